/*
 * Shows a centered confirm dialog with a title, an optional cancel button and a submit button,
 * passing each click to the matching method of an optional listener. onCreate removes the title
 * bar, sets the layout and centers the window, then finds the views, applies labels and wires the
 * clicks in that order. showDialog shows it and widens it to the screen width divided by 1.3.
 */
package com.miverix.lulu.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miverix.lulu.R;

public class DialogTwoChoose extends Dialog {


    private String title;
    private String cancelBtnTips;
    private String submitBtnTips;
    private Context mContext;

    private TextView dialog_Tv_Title;
    private TextView cancelBtn;
    private TextView submitBtn;
    /**
     * 声明一个用来监听的接口
     */
    public interface CancelAndSubmitListen {
        public void Cancel(View view);

        public void Submit(View view);
    }

    private CancelAndSubmitListen cancelAndSubmitListen;


    public void setCancelAndSubmitListen(CancelAndSubmitListen cancelAndSubmitListen) {
        this.cancelAndSubmitListen = cancelAndSubmitListen;
    }

    public DialogTwoChoose(Context context, String title, String cancelBtnTips, String submitBtnTips) {
        super(context, R.style.design_dialog);
        mContext = context;

        this.title = title;
        this.cancelBtnTips = cancelBtnTips;
        this.submitBtnTips = submitBtnTips;
    }

    /**
     * With both labels null, the cancel button is hidden and submit shows 确定, giving a
     * single-button dialog.
     */
    public DialogTwoChoose(Context context, String title) {
        super(context, R.style.design_dialog);
        mContext = context;
        this.title = title;
    }

    /**
     * mContext must be an Activity since it is cast. show() runs first so onCreate has set up the
     * window; a 1080-pixel display then gives (int)(1080 / 1.3) = 830 pixels.
     */
    public void showDialog() {
        show();
        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (d.getWidth() / 1.3);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_both);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        initView();
        setData();
        setListen();
    }

    private void initView() {
        dialog_Tv_Title = (TextView) findViewById(R.id.dialog_Tv_Title);
        cancelBtn = (TextView) findViewById(R.id.dialog_btn_one);
        submitBtn = (TextView) findViewById(R.id.dialog_btn_two);
    }

    private void setData() {
        dialog_Tv_Title.setText(TextUtils.isEmpty(title) ? "" : title);
        // Null hides the cancel button, while an empty string keeps it and uses the default 取消.
        if (cancelBtnTips != null) {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(TextUtils.isEmpty(cancelBtnTips) ? "取消" : cancelBtnTips);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }

        // Submit is always shown; null or empty text falls back to 确定.
        submitBtn.setText(TextUtils.isEmpty(submitBtnTips) ? "确定" : submitBtnTips);
    }

    private void setListen() {
        // Clicks only notify the listener; neither button dismisses the dialog, and with no
        // listener they do nothing.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAndSubmitListen != null) {
                    cancelAndSubmitListen.Cancel(v);
                }
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAndSubmitListen != null) {
                    cancelAndSubmitListen.Submit(v);
                }
            }
        });
    }


}
