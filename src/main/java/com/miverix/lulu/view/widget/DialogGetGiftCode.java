/*
 * Shows a centred dialog with a title, a text field and two text buttons, and hands the close tap
 * to a caller-supplied listener. The constructors only store the strings, and onCreate then
 * inflates the layout, looks up the views, fills in the text and wires the close button, in that
 * order. The dialog never dismisses itself, so the listener decides what a close tap does.
 */
package com.miverix.lulu.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.miverix.lulu.R;

public class DialogGetGiftCode extends Dialog
{

    private TextView mDialogTitle;
    /**
     * Optional title; null when the two-argument constructor is used, and setData then keeps the
     * layout's own title text.
     */
    private CharSequence charSequence;
    private EditText mDialogEdit;
    private TextView mDialogCopy;
    private TextView mDialogClose;
    /**
     * Receives close taps; while it is null, the close button does nothing.
     */
    private SingleChooseListen singleChooseListen;
    /**
     * Text placed on the copy button by setData; null or empty leaves the layout's default text.
     */
    private String giftCode;

    public void setSingleChooseListen(SingleChooseListen singleChooseListen)
    {
        this.singleChooseListen = singleChooseListen;
    }

    public DialogGetGiftCode(Context context,String giftCode)
    {
        super(context, R.style.design_dialog);
        this.giftCode = giftCode;
    }

    //title  按钮上的文字
    public DialogGetGiftCode(Context context, CharSequence title, String btnString)
    {
        super(context, R.style.design_dialog);
        charSequence = title;
        // The button text is stored in giftCode, the same field the other constructor fills, so
        // both paths reach the copy button through setData.
        this.giftCode = btnString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content must be set before initView, because findViewById searches this layout and
        // would return null without it.
        setContentView(R.layout.dialog_single_choose);
        initDialog();
        initView();
        // setData and setListen read the view fields that initView has just assigned, so they must
        // run after it.
        setData();
        setListen();
    }

    /**
     * 设置显示的属性
     */
    private void initDialog()
    {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    private void initView()
    {
        mDialogTitle = (TextView) findViewById(R.id.tv_dialog_title);
        mDialogEdit = (EditText) findViewById(R.id.et_dialog_edit);
        mDialogCopy = (TextView) findViewById(R.id.tv_dialog_btn);
        mDialogClose = (TextView) findViewById(R.id.tv_dialog_close);
    }

    private void setData()
    {
        // TextUtils.isEmpty covers both null and "", so either one keeps the text that the layout
        // defines.
        if (!TextUtils.isEmpty(giftCode))
            mDialogCopy.setText(giftCode);
        if (!TextUtils.isEmpty(charSequence))
            mDialogTitle.setText(charSequence);
    }

    private void setListen()
    {
        mDialogClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The dialog is not dismissed here; a caller wanting it closed must call dismiss
                // inside CloseDialog.
                if (singleChooseListen != null)
                    singleChooseListen.CloseDialog(view);
            }
        });
    }

    public interface SingleChooseListen
    {
        void CloseDialog(View v);
    }
}
