/*
 * Lets the user choose a password for the phone number handed over by the previous screen, checks
 * it locally, then sends the phone and password in a MemberRegisterRequest. When the response
 * carries a member, the phone and password pair is stored through UserLoginInfoDao, and a chat
 * login runs through HxLoginHelper. A successful login closes every activity tracked by AppManager
 * and opens MainNewActivity. A progress dialog is shown before each network step, and each failure
 * path closes it.
 */
package com.miverix.lulu.ui.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.miverix.lulu.AppManager;
import com.miverix.lulu.R;
import com.miverix.lulu.db.UserLoginInfoDao;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.UserLoginInfo;
import com.miverix.lulu.ocs_volley.luluRequst.users.MemberRegisterRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.MainNewActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.HxLoginHelper;
import com.miverix.lulu.util.Util;

import java.sql.SQLException;

/**
 * 注册密码界面
 */
public class RegisterPasswordActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Read from the "phone" extra in onCreate. It is shown in the read-only number field and sent
     * as the registration phone.
     */
    private String phone;

    public RegisterPasswordActivity() {
        super(R.layout.layout_register_onekey_confirm);
    }

    private EditText mEtPhoneNum;

    private Button mBtnSubmit;

    /**
     * 密码
     */
    private EditText mEtPassWord;

    private String mPassWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with AppManager lets finishAllActivity after login close this screen
        // together with the earlier registration screens.
        AppManager.getAppManager().addActivity(this);
        setTitle("设置密码");
        setBack("");
        // The launching screen is expected to put the number under "phone". RegisterPhoneActivity
        // does this after the SMS code is accepted.
        Bundle bundle = getIntent().getExtras();
        phone = bundle.getString("phone");
        initView();
    }

    private void initView() {
        mEtPhoneNum = (EditText) findViewById(R.id.register_pwd_tv_phone_num);
        mBtnSubmit = (Button) findViewById(R.id.register_btn_register);
        mEtPassWord = (EditText) findViewById(R.id.register_tv_password);
        mEtPhoneNum.setText(phone);
        mBtnSubmit.setOnClickListener(this);
    }

    /**
     * The checks run in order and only the first failure is shown: empty, then a length outside 6
     * to 30, then Util.isNumOrChar. For example, "abc12" has length 5, so it gets the length
     * message.
     */
    private void Register() {
        this.mPassWord = mEtPassWord.getText().toString();
        if (TextUtils.isEmpty(mPassWord)) {
            Util.showToast("请输入密码");
        } else if (mPassWord.length() < 6 || mPassWord.length() > 30) {
            Util.showToast("密码长度应为6-30位");
        } else if (!Util.isNumOrChar(mPassWord)) {
            Util.showToast("密码由数字或是字母组成");
        } else {
            // The dialog stays open through the chat login. It is closed only on an error or when
            // the login finishes.
            showPDialog("正在注册...");
            MemberRegisterRequest memberRegisterRequest = new MemberRegisterRequest();
            MemberRegisterRequest.GetMemberRegisterReq loginReq = new MemberRegisterRequest.GetMemberRegisterReq();
            loginReq.phone = this.phone;
            loginReq.password = this.mPassWord;
            memberRegisterRequest.setResquestBean(loginReq);
            memberRegisterRequest
                    .setOnResquestListener(new NetHelper.IRequestListener<MemberRegisterRequest.GetMemberRegisterRes>() {

                        @Override
                        public void onComplete(MemberRegisterRequest.GetMemberRegisterRes response) {
                            // A null data field means the server refused the registration, so its
                            // errorMessge is shown instead.
                            Member member = response.data;
                            if (member == null) {
                                closePDialog();
                                Util.showToast(response.errorMessge);
                            } else {
                                UserLoginInfoDao udao;
                                try {
                                    udao = new UserLoginInfoDao(
                                            RegisterPasswordActivity.this);
                                    UserLoginInfo userLoginInfo = new UserLoginInfo(
                                            phone, mPassWord);
                                    udao.insertUserLogin(userLoginInfo);
                                    // The button is disabled only after the local save succeeds. A
                                    // SQLException is just printed.
                                    mBtnSubmit.setClickable(false);
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                // The chat login runs even when the local save failed.
                                hxLogin(member);
                            }
                        }

                        @Override
                        public void onException(VolleyError volleyError) {
                            closePDialog();
                            Util.showToast(volleyError.getMessage());
                        }
                    });
            // Sends the request. The result comes back through the listener set above.
            memberRegisterRequest.excute();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_btn_register:
                Register();
                break;
        }
    }

    @SuppressLint("ShowToast")
    public void hxLogin(Member m) {
        showPDialog("登录中...");
        // The chat login uses the id and password returned by the server, not the text the user
        // typed.
        String user_id = m.getMember_id();
        String user_password = m.getMember_password();
        HxLoginHelper.getInstance(this).hxLogin(user_id, user_password,
                new HxLoginHelper.HXLoginCallback() {

                    @Override
                    public void loginSuccess() {
                        closePDialog();
                        // The tracked activities are closed before MainNewActivity starts, so Back
                        // from the main screen does not return to registration.
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(
                                RegisterPasswordActivity.this,
                                MainNewActivity.class));
                        finish();
                    }

                    @Override
                    public void loginError(String error) {
                        closePDialog();
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(getApplicationContext(),
                                "登录失败: " + error, 0).show();
                    }
                });
    }
}
