/*
 * Shows a centred two-button confirm dialog whose title and button labels come from the
 * constructor, and forwards each tap to a listener. onCreate strips the window title, inflates the
 * layout, finds the views, fills in the text and wires both buttons. showDialog shows the dialog
 * and then sets its width to two thirds of the display. The dialog never dismisses itself, so the
 * listener must do that.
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
 * 普通的两个按钮的确定与取消的Dialog
 */
public class DialogNomalChoose extends Dialog
{

    private TextView dialog_Tv_Title;
    private TextView cancelBtn;
    private TextView submitBtn;
    private CancelAndSubmitListen cancelAndSubmitListen;
    private String title;
    /**
     * Null leaves the cancel button as the layout defines it; any non-null value makes it visible,
     * and an empty string shows the default "取消" (Cancel).
     */
    private String cancelBtnTips;
    private String submitBtnTips;
    /**
     * showDialog casts this to Activity to reach its WindowManager, so a dialog built on any other
     * context throws ClassCastException there.
     */
    private Context mContext;

    public void setCancelAndSubmitListen(CancelAndSubmitListen cancelAndSubmitListen)
    {
        this.cancelAndSubmitListen = cancelAndSubmitListen;
    }

    public DialogNomalChoose(Context context)
    {
        super(context, R.style.design_dialog);
        mContext = context;
    }

    //title  按钮上的文字
    public DialogNomalChoose(Context context, String title, String cancelBtnTips, String submitBtnTips)
    {
        super(context, R.style.design_dialog);
        mContext = context;
        this.title = title;
        this.cancelBtnTips = cancelBtnTips;
        this.submitBtnTips = submitBtnTips;
    }

    public DialogNomalChoose(Context context, String title)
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
        // show() runs onCreate before the window is resized, so the width applies to the live
        // window. Example: a 720-pixel display gives (int)(720 / 1.5) = 480.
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

        // The title feature is requested before setContentView, because asking for it after
        // content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_join_society);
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
        cancelBtn = (TextView) findViewById(R.id.dialog_btn_one);
        submitBtn = (TextView) findViewById(R.id.dialog_btn_two);
    }

    private void setData()
    {
        // A null title becomes an empty string, so any title text from the layout is always
        // overwritten.
        dialog_Tv_Title.setText(TextUtils.isEmpty(title) ? "" : title);
        // The null check is the only way to control the cancel button's visibility; passing ""
        // shows it with the default label.
        if (cancelBtnTips != null)
        {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(TextUtils.isEmpty(cancelBtnTips) ? "取消" : cancelBtnTips);
        }
        // Null or empty submit text falls back to "确定" (OK).
        submitBtn.setText(TextUtils.isEmpty(submitBtnTips) ? "确定" : submitBtnTips);
    }


    private void setListen()
    {
        cancelBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Neither handler dismisses the dialog; with no listener set, both buttons do
                // nothing.
                if (cancelAndSubmitListen != null)
                    cancelAndSubmitListen.Cancel(view);
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (cancelAndSubmitListen != null)
                    cancelAndSubmitListen.Submit(view);
            }
        });
    }


    public interface CancelAndSubmitListen
    {
        void Cancel(View v);

        void Submit(View v);
    }
}
