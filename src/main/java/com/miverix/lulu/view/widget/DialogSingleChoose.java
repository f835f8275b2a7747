/*
 * Shows a centered dialog with a title and a single button, forwarding the button click to an
 * optional listener. The title comes from either a String or a CharSequence depending on the
 * constructor, and onCreate sets the layout, centers the window, finds the views, fills them and
 * wires the click in that order. showDialog shows the dialog and then sets its width to the screen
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
import android.widget.TextView;

import com.miverix.lulu.R;

public class DialogSingleChoose extends Dialog {
    /**
     * Set only by the CharSequence constructor, letting callers pass styled text; used as the
     * title only when title is empty.
     */
    private CharSequence charSequence;
    private String title;
    private Context mContext;

    private TextView dialog_Tv_Title;
    private TextView closeBtn;

    private String btnString;

    public DialogSingleChoose(Context context, String title, String btnString) {
        super(context, R.style.design_dialog);
        this.mContext = context;
        this.title = title;
        this.btnString = btnString;
    }

    public DialogSingleChoose(Context context, CharSequence charSequence, String btnString) {
        super(context, R.style.design_dialog);
        this.mContext = context;
        this.charSequence = charSequence;
        this.btnString = btnString;
    }

    /**
     * 声明一个用来监听的接口
     */
    public interface SingleChooseListen {
        public void CloseDialog(View view);
    }

    private SingleChooseListen singleChooseListen;


    public void setSingleChooseListen(SingleChooseListen singleChooseListen) {
        this.singleChooseListen = singleChooseListen;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_choose);
        initDialog();
        initView();
        setData();
        setListen();
    }

    private void initDialog() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * mContext must be an Activity since it is cast; show() runs first so the window exists, and
     * for a 720-pixel display the width becomes (int)(720 / 1.3) = 553.
     */
    public void showDialog() {
        show();
        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (d.getWidth() / 1.3);
        getWindow().setAttributes(lp);
    }

    private void initView() {
        dialog_Tv_Title = (TextView) findViewById(R.id.dialog_Tv_Title);
        closeBtn = (TextView) findViewById(R.id.dialog_btn_two);
    }

    private void setData() {
        // A non-empty String title wins; otherwise the CharSequence is used, and if both are
        // absent the layout's own text stays.
        if (!TextUtils.isEmpty(title)) {
            dialog_Tv_Title.setText(title);
        } else if (charSequence != null) {
            dialog_Tv_Title.setText(charSequence);
        }
        if (!TextUtils.isEmpty(btnString)) {
            closeBtn.setText(btnString);
        } else {
            closeBtn.setText("确定");
        }
    }

    private void setListen() {
        // The click does not dismiss the dialog; the listener decides, and with none set the
        // button does nothing.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleChooseListen != null) {
                    singleChooseListen.CloseDialog(v);
                }
            }
        });
    }
}
