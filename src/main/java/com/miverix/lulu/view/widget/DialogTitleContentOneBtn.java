/*
 * Shows a centered dialog whose title, content text, single button and close icon each appear only
 * when supplied. onCreate removes the title bar, sets the layout, centers the window, finds the
 * views and then lets setData hide whatever the constructor left null or disabled, before wiring
 * the button click to an optional listener. showDialog shows it and sets its width to the screen
 * width divided by 1.3.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miverix.lulu.R;

public class DialogTitleContentOneBtn extends Dialog {


    private String title;
    private String content;
    private String oneBtnTips;
    private Context mContext;
    /**
     * When true the close icon is shown and hides the dialog on tap; when false the icon is
     * removed.
     */
    private boolean close;

    private TextView dialogTvTitle;
    private TextView dialogTvContent;
    private TextView oneBtn;
    private ImageView dialogClose;
    private LinearLayout dialogBtnGroup;

    /**
     * 声明一个用来监听的接口
     */
    public interface CancelAndSubmitListen {
        public void Submit(View view);
    }

    private CancelAndSubmitListen cancelAndSubmitListen;


    public void setOneBtnListen(CancelAndSubmitListen cancelAndSubmitListen) {
        this.cancelAndSubmitListen = cancelAndSubmitListen;
    }

    public DialogTitleContentOneBtn(Context context, String title, String content, String oneBtnTips, boolean needClose) {
        super(context, R.style.design_dialog);
        mContext = context;

        this.content = content;
        this.title = title;
        this.oneBtnTips = oneBtnTips;
        this.close = needClose;
    }

    /**
     * Title-only form: with content and button text null, setData hides the content view and the
     * whole button group, and the close icon is removed, so the dialog shows just the title.
     */
    public DialogTitleContentOneBtn(Context context, String title) {
        super(context, R.style.design_dialog);
        mContext = context;
        this.content = null;
        this.title = title;
        this.oneBtnTips = null;
        this.close = false;
    }

    /**
     * mContext must be an Activity since it is cast; show() runs first so the window exists, e.g.
     * a 1440-pixel display yields (int)(1440 / 1.3) = 1107.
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
        setContentView(R.layout.dialog_title_content_one_btn);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        initView();
        setData();
        setListen();
    }

    private void initView() {
        dialogTvTitle = (TextView) findViewById(R.id.dialog_tv_title);
        dialogTvContent = (TextView) findViewById(R.id.dialog_tv_content);
        oneBtn = (TextView) findViewById(R.id.dialog_btn_one);
        dialogClose = (ImageView) findViewById(R.id.dialog_btn_close);
        dialogBtnGroup = (LinearLayout) findViewById(R.id.dialog_btn_group);
    }

    private void setData() {
        // Null and empty differ here: null hides the view, while an empty string keeps it visible
        // with blank text; content below follows the same rule.
        if (title != null) {
            dialogTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        } else {
            dialogTvTitle.setVisibility(View.GONE);
        }


        // A null label hides the whole button group, not just the button; an empty label shows the
        // default 确定.
        if (oneBtnTips != null) {
            oneBtn.setVisibility(View.VISIBLE);
            oneBtn.setText(TextUtils.isEmpty(oneBtnTips) ? "确定" : oneBtnTips);
        } else {
            dialogBtnGroup.setVisibility(View.GONE);
        }

        if (content != null) {
            dialogTvContent.setText(TextUtils.isEmpty(content) ? "" : content);
        } else {
            dialogTvContent.setVisibility(View.GONE);
        }

        if (close) {
            dialogClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses hide(), which takes the dialog off screen while keeping it for a later
                    // show().
                    hide();
                }
            });
        } else {
            dialogClose.setVisibility(View.GONE);
        }
    }

    private void setListen() {
        // The button only reports the click; it does not close the dialog itself, and with no
        // listener it does nothing.
        oneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAndSubmitListen != null) {
                    cancelAndSubmitListen.Submit(v);
                }
            }
        });
    }


}
