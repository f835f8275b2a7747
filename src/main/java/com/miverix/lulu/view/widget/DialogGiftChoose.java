/*
 * Shows a centred confirm dialog that has one submit button and an optional title, and forwards
 * the submit tap to a listener. onCreate strips the window title, inflates the layout, finds the
 * two views, fills in the text and attaches the click handler. showDialog calls show and then
 * resizes the live window to two thirds of the display width. The dialog does not dismiss itself
 * when submit is tapped.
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

/**
 * 选择礼品确定与取消的Dialog
 */
public class DialogGiftChoose extends Dialog
{

    private TextView dialog_Tv_Title;
    private TextView submitBtn;
    private CancelAndSubmitListen cancelAndSubmitListen;
    private String title;
    /**
     * Kept so that showDialog can reach the Activity's WindowManager; it must therefore be an
     * Activity, or the cast in showDialog throws ClassCastException.
     */
    private Context mContext;
    /**
     * Submit button label; null or empty falls back to the default "确定" (OK).
     */
    private String submitBtnTips;

    public void setCancelAndSubmitListen(CancelAndSubmitListen cancelAndSubmitListen)
    {
        this.cancelAndSubmitListen = cancelAndSubmitListen;
    }

    public DialogGiftChoose(Context context)
    {
        super(context, R.style.design_dialog);
        mContext = context;
    }

    //title  按钮上的文字
    public DialogGiftChoose(Context context, String title, String submitBtnTips)
    {
        super(context, R.style.design_dialog);
        mContext = context;
        this.title = title;
        this.submitBtnTips = submitBtnTips;
    }

    public DialogGiftChoose(Context context, String title)
    {
        super(context, R.style.design_dialog);
        mContext = context;
        this.title = title;
    }

    /**
     * 显示
     */
    public void showDialog()
    {
        // show() comes first, so onCreate has already run and the window exists; the width set
        // afterwards then applies to the visible window. Example: a 1080-pixel-wide display gives
        // (int)(1080 / 1.5) = 720.
        show();
        final WindowManager windowManager = ((Activity) mContext).getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (display.getWidth() / 1.5);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The title feature has to be requested before setContentView; requesting it after content
        // is added throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_gift_manager);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        initView();
        setData();
        setListen();
    }

    private void initView()
    {
        dialog_Tv_Title = (TextView) findViewById(R.id.dialog_Tv_Title);
        submitBtn = (TextView) findViewById(R.id.dialog_btn_one);
    }

    private void setData()
    {
        // An empty or null title leaves whatever text the layout sets on the title view.
        if (!TextUtils.isEmpty(title))
            dialog_Tv_Title.setText(title);
        submitBtn.setText(TextUtils.isEmpty(submitBtnTips) ? "确定" : submitBtnTips);
    }


    private void setListen()
    {
        submitBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The listener decides what a submit tap does; without a listener the tap is
                // ignored and the dialog stays open.
                if (cancelAndSubmitListen != null)
                    cancelAndSubmitListen.Submit(view);
            }
        });
    }


    public interface CancelAndSubmitListen
    {
        void Submit(View v);
    }
}
