/*
 * Edits the user's signature and returns it to the launching screen. Setup reads the old value
 * from the "sign" extra, shows a default string when it is blank or "0", and puts the cursor at
 * the end. It then posts the current text length to a handler that holds this activity, and only
 * after that attaches a text watcher. Submitting trims the text and rejects empty or all-digit
 * input with a toast. Accepted text is returned under "result" with result code 102.
 */
package com.miverix.lulu.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BActivity;

/**
 * 修改签名
 */
public class UpdateSignActivity extends BActivity implements View.OnClickListener {

    private LinearLayout middleLayout;
    EditText signEdit;
    TextView limitText;

    private Button submitButton;

    /**
     * Given to setResult, so the launching screen must look for 102 to recognise a signature
     * result.
     */
    public static final int SIGN_RESULT_CODE = 102;

    private String sign;
    private String originalSign;


    Handler handler = new SignLimitHandler(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_update_sign;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        initViews();
        bindListeners();
        initData();
    }

    private void initViews() {
        middleLayout = (LinearLayout) findViewById(R.id.update_sign_middle);
        signEdit = (EditText) findViewById(R.id.update_user_sign_et);
        limitText = (TextView) findViewById(R.id.update_User_Sign_Limit_Tv);
        submitButton = (Button) findViewById(R.id.update_user_sign_submit_btn);
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_user_sign_submit_btn:
                // All submit validation lives in onClickListen.
                onClickListen();

        }
    }

    /**
     * 提交新签名
     */
    public void onClickListen(){
        // Trimmed first, so a signature of only spaces is rejected as empty.
        sign = signEdit.getText().toString().trim();

        if (TextUtils.isEmpty(sign)) {
            ToastUtils.show(context, "签名不能为空");
        }else if(TextUtils.isDigitsOnly(sign)){
            ToastUtils.show(context,"签名不能为纯数字");
        }else {
            Intent intent=new Intent();
            intent.putExtra("result",sign);
            this.setResult(SIGN_RESULT_CODE, intent);
            this.finish();
        }
    }

    private void initData() {
        // Requires extras on the intent. A missing "sign" key gives null, which the blank check
        // below handles.
        originalSign = getIntent().getExtras().getString("sign");

        // 用户原签名
        signEdit.setText(TextUtils.isEmpty(originalSign) || originalSign.equals("0") ? getResources().getString(R.string.default_sign) : originalSign);

        signEdit.setSelection(signEdit.getText().toString().length());

        // The message's what field is the text length. For example, a 12-character signature posts
        // what 12. This covers the initial text, because the watcher is only added afterwards and
        // so setText above did not reach it.
        handler.sendEmptyMessage(signEdit.getText().toString().length());

        TextWatcher textWatcher= new SignTextWatcher(this);
        signEdit.addTextChangedListener(textWatcher);
    }
}
