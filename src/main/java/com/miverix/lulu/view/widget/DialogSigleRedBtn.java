/*
 * Shows a centered dialog with a title and one submit button whose click is forwarded to an
 * optional listener. onCreate removes the title bar, sets the layout and centers the window, then
 * finds the views, fills their text and wires the click, in that order since each step uses the
 * views the one before found. showDialog shows the dialog and then narrows it to the screen width
 * divided by 1.3. A click does not close the dialog; the listener has to.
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

public class DialogSigleRedBtn extends Dialog {


    private String title;
    /**
     * Null with the two-argument constructor, which makes the button fall back to 确定.
     */
    private  String submitBtnTips;
    private Context mContext;
    private TextView dialog_Tv_Title;
    private TextView submitBtn;

    /**
     * 声明一个用来监听的接口
     */
    public interface CancelAndSubmitListen {
        public void Submit(View view);

    }

    private CancelAndSubmitListen cancelAndSubmitListen;


    public void setCancelAndSubmitListen(CancelAndSubmitListen cancelAndSubmitListen) {
        this.cancelAndSubmitListen = cancelAndSubmitListen;
    }

    public DialogSigleRedBtn(Context context, String title,String submitBtnTips) {
        super(context, R.style.design_dialog);
        mContext = context;
        this.title = title;
        this.submitBtnTips = submitBtnTips;
    }

    public DialogSigleRedBtn(Context context, String title) {
        super(context, R.style.design_dialog);
        mContext = context;
        this.title = title;
    }

    /**
     * Call this instead of show() to get the narrowed width; mContext must be an Activity because
     * it is cast to one. show() runs first so onCreate has built the window before the width is
     * set, e.g. a 1080-pixel-wide display gives (int)(1080 / 1.3) = 830.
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
        setContentView(R.layout.dialog_sigle_red_btn);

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

        submitBtn = (TextView) findViewById(R.id.dialog_btn_two);
    }

    private void setData() {
        // A null or empty title shows as blank text.
        dialog_Tv_Title.setText(TextUtils.isEmpty(title) ? "" : title);
        submitBtn.setText(TextUtils.isEmpty(submitBtnTips) ? "确定" : submitBtnTips);

    }

    private void setListen() {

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
