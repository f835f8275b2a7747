/*
 * Lets a visitor choose between registering and logging in. The optional LOGIN_OR_REGISTER_EXTRA
 * flag hides the message text when true. Login opens CustomerLoginActivity with its customer-mode
 * extra set.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.activity.login.RegisterActivity;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

public class CustomerModeActivity extends BActivity implements View.OnClickListener {
    public static final String LOGIN_OR_REGISTER_EXTRA = "ARGS_BOOLEAN_LOGIN_OR_REGISTER";
    private Button registerButton;
    private Button loginButton;
    private TextView messageView;
    /**
     * Stays false when the intent has no extras, so the message is shown.
     */
    private boolean loginOrRegister = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViews();
        setListeners();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_mode;
    }

    private void findViews() {
        setLeftIcon(0);
        Bundle bundle = getIntent().getExtras();
        if(null != bundle) {
            loginOrRegister = bundle.getBoolean(LOGIN_OR_REGISTER_EXTRA, false);
        }
        messageView = (TextView) findViewById(R.id.activity_messgae);
        messageView.setVisibility(loginOrRegister ? View.GONE : View.VISIBLE);
        registerButton = (Button) findViewById(R.id.custom_Mode_Btn_Reg);
        loginButton  = (Button) findViewById(R.id.custom_Mode_Btn_Login);
    }

    private void setListeners() {
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_Mode_Btn_Reg://注册
                ActivityLauncher.start(context, RegisterActivity.class);
                break;
            case R.id.custom_Mode_Btn_Login://登录
                Bundle bundle = new Bundle();
                // Tells CustomerLoginActivity that it was opened from this screen.
                bundle.putBoolean(CustomerLoginActivity.CUSTOMER_MODE_EXTRA, true);
                ActivityLauncher.start(context,
                        CustomerLoginActivity.class, bundle);
                break;
        }
    }
}
