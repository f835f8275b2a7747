/*
 * Shows a group's latest notice in one TextView. A caller uses the static launch helper to put
 * member level, group id and notice text into the Intent under the three key constants. onCreate
 * sets the layout and then calls loadIntentData, which reads the same keys back and writes the
 * text into the injected mNotice. Tapping the background or the close button finishes the screen.
 * showAllNotice passes the stored level and group id on to GroupAllNoticeActivity.
 */
package com.miverix.lulu.ui.aty.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * 显示通知Activity
 */
public class GroupNoticeActivity extends BaseActivity {

    /**
     * These keys are shared by launch, which writes the extras, and loadIntentData, which reads
     * them, so a change to one must match the other.
     */
    public static String MEMBER_LEVEL_EXTRA = "memberLevel";
    public static String GROUP_ID_EXTRA = "mGroupId";
    public static String LAST_NOTICE_EXTRA = "lastNotice";

    @InjectView(R.id.mNotice)

    protected TextView mNotice;

    private String notice;

    private int groupId, memberLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载内容视图
        setContentView(R.layout.act_group_notice_note);
        // 数据加载
        loadIntentData();
    }

    /**
     * Missing int extras default to 0, and a missing notice leaves notice null before it is handed
     * to setText.
     */
    private void loadIntentData() {
        memberLevel = getIntent().getIntExtra(MEMBER_LEVEL_EXTRA, 0);
        groupId = getIntent().getIntExtra(GROUP_ID_EXTRA, 0);
        notice = getIntent().getStringExtra(LAST_NOTICE_EXTRA);
        mNotice.setText(notice);
    }

    @OnClick({R.id.mNoticeDrawerLayout, R.id.mClose})
    public void closeNotice(View v) {
        finish();
    }

    /**
     * Passes a null notice, so the next screen gets only the level and group id, and then finishes
     * this screen so it does not stay underneath.
     */
    public void showAllNotice(View v) {
        launch(mContext, GroupAllNoticeActivity.class, memberLevel, groupId, null);
        finish();
    }


    /**
     * target lets the same extras start either this screen or GroupAllNoticeActivity, and the
     * actual start is delegated to ActivityLauncher.
     */
    public static void launch(Context context, Class<? extends Activity> target, int memberLevel, int groupId,
                              String notice) {
        Intent intent = new Intent(context, target);
        intent.putExtra(MEMBER_LEVEL_EXTRA, memberLevel);
        intent.putExtra(GROUP_ID_EXTRA, groupId);
        intent.putExtra(LAST_NOTICE_EXTRA, notice);
        ActivityLauncher.start(context, intent);
    }

}
