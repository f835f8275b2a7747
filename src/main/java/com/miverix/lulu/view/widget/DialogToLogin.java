/*
 * Shows a centered dialog with a title and up to two buttons, forwarding the first to the
 * listener's Cancel and the second to Submit. onCreate removes the title bar, sets the layout,
 * centers the window, finds the views and enables closing on an outside touch, then fills text and
 * wires clicks. showDialog shows it and sets its width to the screen width divided by 1.3.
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

public class DialogToLogin extends Dialog {


    private String title;
    private String oneBtnTips;
    private String twoBtnTips;
    private Context mContext;

    private TextView dialog_Tv_Title;
    private TextView oneBtn;
    private TextView twoBtn;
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

    public DialogToLogin(Context context, String title, String oneBtnTips, String twoBtnTips) {
        super(context, R.style.design_dialog);
        mContext = context;

        this.title = title;
        this.oneBtnTips = oneBtnTips;
        this.twoBtnTips = twoBtnTips;
    }

    /**
     * Leaves both button labels null, so the second button is hidden and the first keeps whatever
     * visibility and text the layout gives it.
     */
    public DialogToLogin(Context context, String title) {
        super(context, R.style.design_dialog);
        mContext = context;
        this.title = title;
    }

    /**
     * mContext must be an Activity since it is cast; show() runs first so the window exists, and a
     * 1080-pixel display gives a width of (int)(1080 / 1.3) = 830.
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
        setContentView(R.layout.dialog_to_login);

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

        oneBtn = (TextView) findViewById(R.id.dialog_btn_one);
        twoBtn = (TextView) findViewById(R.id.dialog_btn_two);
        // Lets a touch outside the dialog cancel it without going through either button callback.
        setCanceledOnTouchOutside(true);
    }

    private void setData() {
        dialog_Tv_Title.setText(TextUtils.isEmpty(title) ? "" : title);
        // Only a non-null label changes the first button: it is made visible, with empty text
        // replaced by 取消; null leaves the layout's state untouched.
        if (oneBtnTips != null) {
            oneBtn.setVisibility(View.VISIBLE);
            oneBtn.setText(TextUtils.isEmpty(oneBtnTips) ? "取消" : oneBtnTips);
        }
        // Unlike the first button, null and empty both hide the second button, since it has no
        // default label.
        if (!TextUtils.isEmpty(twoBtnTips)) {
            twoBtn.setText(twoBtnTips);
        } else{
            twoBtn.setVisibility(View.GONE);
        }
    }

    private void setListen() {
        // Neither click closes the dialog; the listener must do so.
        oneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAndSubmitListen != null) {
                    cancelAndSubmitListen.Cancel(v);
                }
            }
        });
        twoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAndSubmitListen != null) {
                    cancelAndSubmitListen.Submit(v);
                }
            }
        });
    }


}
