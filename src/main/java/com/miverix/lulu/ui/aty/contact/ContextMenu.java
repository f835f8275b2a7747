/*
 * Shows a long-press menu for a chat message. The layout is chosen by the message type passed as
 * an EMMessage.Type ordinal in the "type" extra. Each action finishes with a result code naming
 * the action and returns the "position" extra it received. Touching an area that no view handles
 * closes the menu without a result.
 */
package com.miverix.lulu.ui.aty.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMMessage.Type;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

/**
 * @ Description:     聊天消息长按菜单，通过setResult返回所选操作和消息位置
 */
public class ContextMenu extends BaseActivity {

    /*
     * 长按的消息位置
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1, which matches no ordinal. That case, and any type not listed
        // here, leaves the activity with no content view.
        int type = getIntent().getIntExtra("type", -1);
        if (type == Type.TXT.ordinal()) {
            setContentView(R.layout.context_menu_for_text);
        } else if (type == Type.LOCATION.ordinal()) {
            setContentView(R.layout.context_menu_for_location);
        } else if (type == Type.IMAGE.ordinal()) {
            setContentView(R.layout.context_menu_for_image);
        } else if (type == Type.VOICE.ordinal()) {
            setContentView(R.layout.context_menu_for_voice);
        } else if (type == Type.VIDEO.ordinal()) {
            setContentView(R.layout.context_menu_for_video);
        }
        // -1 when absent; it is returned unchanged with every action.
        position= getIntent().getIntExtra("position", -1);
    }


    /**
     * 点击菜单外面可以返回
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only for touches that no view consumes, so the activity finishes with no result set
        // and the caller sees RESULT_CANCELED.
        finish();
        return true;
    }

    /**
     * 复制 ，允许返回 一个 当前的item 位置（position）
     */
    public void copy(View view){
        // The clicked view is ignored; the caller tells the actions apart by result code and finds
        // the message by position.
        setResult(ChatActivity.RESULT_CODE_COPY, new Intent().putExtra("position", position));
        finish();
    }

    /**
     * 删除 ，允许返回 一个 当前的item 位置（position）
     */
    public void delete(View view){
        setResult(ChatActivity.RESULT_CODE_DELETE, new Intent().putExtra("position", position));
        finish();
    }

    /**
     * 转发
     * */
    public void forward(View view){
        setResult(ChatActivity.RESULT_CODE_FORWARD, new Intent().putExtra("position", position));
        finish();
    }

    /**
     * 打开文件
     */
    public void open(View view){
        // Open, download and save-to-group-files return the plain codes 4, 5 and 6 instead of
        // ChatActivity constants, so the caller must check for those exact values.
        setResult(4, new Intent().putExtra("position", position));
        finish();
    }

    /**
     * 下载文件
     */
    public void download(View view){
        setResult(5, new Intent().putExtra("position", position));
        finish();
    }

    /**
     * 存入群文件
     */
    public void toCloud(View view){
        setResult(6, new Intent().putExtra("position", position));
        finish();
    }
}
