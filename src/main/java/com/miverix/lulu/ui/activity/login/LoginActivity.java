/*
 * Shows the login screen. initViews makes sure a login-server setting exists, starts a version
 * check, and wires links to password reset and registration, the password-visibility toggle and
 * the login button; it then pre-fills the account from the session. update fetches version
 * metadata and shows an update dialog once it has been parsed. doLogin validates input, encrypts
 * the password and sends the login. The reply either opens BasicInfoActivity for an incomplete
 * user or stores the encrypted password and logs in.
 */
package com.miverix.lulu.ui.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinetra.im.db.entity.IMUser;
import com.prinetra.im.utils.Logger;
import com.prinetra.im.db.sp.SystemConfigSp;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.data.DeviceInfo;
import com.prinetra.lib.net.HttpResponseHandler;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.util.BitmapUtils;
import com.prinetra.lib.util.ToastUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.AppVersion;
import com.miverix.lulu.http.api.account.AccountApi;
import com.miverix.lulu.http.api.server.ServerApi;
import com.miverix.lulu.ui.base.BNoBarActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

import org.json.JSONObject;

public class LoginActivity extends BNoBarActivity {

    public static final String CUSTOMER_MODE_KEY = "IS_CUSTOMER_MODE";
    InputMethodManager inputMethodManager;
    String account;
    private String password;

    private EditText accountEt;
    RoundImageView photoView;
    EditText passwordEt;
    ImageView eyeImg;
    private Button loginBtn;
    private TextView findPwdTv,managerTv;
    private TextView registerTv;

    Logger logger = Logger.getLogger(LoginActivity.class);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        logger.info("login#onCreate");

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setContentView(R.layout.activity_login);
        // Initialised with the application context here, before the LOGINSERVER read just below.
        SystemConfigSp.instance().init(getApplicationContext());
        // The default server is written only when nothing is stored, so a previously saved value
        // is kept.
        if (TextUtils.isEmpty(SystemConfigSp.instance().getStrConfig(
                SystemConfigSp.SysCfgDimension.LOGINSERVER))) {
            SystemConfigSp.instance().setStrConfig(
                    SystemConfigSp.SysCfgDimension.LOGINSERVER,
                    "http://203.0.113.1:8080/msg_server");
        }

         // 更新
        update();

        accountEt = (EditText) findViewById(R.id.login_et_account);
        passwordEt = (EditText) findViewById(R.id.login_et_user_pwd);
        eyeImg = (ImageView) findViewById(R.id.login_iv_psd_img);
        loginBtn = (Button) findViewById(R.id.login_btn);
        photoView = (RoundImageView) findViewById(R.id.login_riv_photo);
        findPwdTv=(TextView)findViewById(R.id.login_findpwd_tv);
         findPwdTv.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 ActivityLauncher.start(context,FindPwdActivity.class,null);
             }
         });
        managerTv=(TextView)findViewById(R.id.call_manager_tv);
        // ORs the underline bit into the paint's existing flags, keeping the others.
        managerTv.getPaint().setFlags(managerTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        registerTv=(TextView)findViewById(R.id.login_reg_tv);
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(context,RegisterActivity.class,null);

            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });

        eyeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selected means the password is shown, so the tap masks it. Otherwise the tap
                // reveals it. The state then flips, so taps alternate between the two.
                if (eyeImg.isSelected()) {
                    passwordEt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                } else {
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                }
                eyeImg.setSelected(!eyeImg.isSelected());
            }
        });
        // Any change to the account text resets the avatar to the default head image; the setText
        // at the end of initViews fires this as well.
        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                photoView.setImageResource(R.drawable.ic_login_uchead);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 设置用户名
        accountEt.setText(!UserSession.getInstance().isAccountCleared()?UserSession.getInstance().getAccount():"");

    }

    /**
     * Asks the server for version info. onSuccess stores the force flag and the parsed AppVersion
     * in handler fields, and onFinish shows the dialog from them.
     */
    private void update() {
        ApiRequest request= RequestBuilder.build(ServerApi.getInstance().checkVersion());
        AppUtils.getInstance().request(context,getPageDelegate(),request.url, request.params,null,new HttpResponseHandler() {
            boolean forceUpdate;
            AppVersion version;
            @Override
            protected void onSuccess(String jsonData) {
                JSONObject data=getMetaDataFromResponse(jsonData);
                // With no metadata, version stays null and onFinish shows nothing.
                if(data==null)return;
                try{
                    // forceUpdate is true only for the value 1. getInt and getJSONObject throw
                    // when a key is missing; the catch logs it and version stays null.
                    forceUpdate=data.getInt("android_update_force")==1;
                    JSONObject versionJson=data.getJSONObject("android_metadata");

                            if(versionJson!=null)
                                version= JSON.parseObject(versionJson.toString(), AppVersion.class);

                }catch (Exception e){
                    logger.error("AppUtils#checkUpdate"+e.getMessage());
                }
            }

            @Override
            protected void onFinish() {
                // The dialog appears only when a version was parsed, and forceUpdate is passed on
                // with it.
                if(version!=null){
                AppUtils.getInstance().showMsgDialog(context,getPageDelegate(),version,forceUpdate,null);
            }
            }
        });
    }

    /**
     * Both fields are trimmed, and account emptiness is checked first, so a blank account gets its
     * toast even if the password is also blank.
     */
    final void doLogin() {
        account = accountEt.getText().toString().trim();
        password = passwordEt.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(context, "请输入账号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(context, "请输入密码");
            return;
        }

        // Only this encrypted form is sent to the server and later saved to the session.
        final String secPwd = BitmapUtils.encrypt(password,
                "ENCRYPTION_KEY_PLACEHOLDER");

        ApiRequest request= AccountApi.getInstance().login(account,secPwd,DeviceInfo.getInstance().getDeviceId());
        utils.request(context, getPageDelegate(), request.url, request.params, "登录中...",new HttpResponseHandler() {
            IMUser u;
            @Override
            protected void onSuccess(String jsonData) {
                u=getIMUser(jsonData);
                // The user is routed to BasicInfoActivity, carrying u (possibly null), when no
                // user was parsed or when headId, teacher or newLogin is below 1. For example,
                // headId 3 and teacher 0 goes there. Only when all three are at least 1 does the
                // login continue.
                if(u==null||u.getHeadId()<1||u.getTeacher()<1||u.getNewLogin()<1){
                        Bundle bundle=new Bundle();
                        bundle.putParcelable(BasicInfoActivity.IMUSER_KEY,u);
                    ActivityLauncher.start(context,BasicInfoActivity.class,bundle);
                }else{
                    // The encrypted password is stored before login(u) runs.
                    UserSession.getInstance().setPassword(secPwd);
                    login(u);
                }

            }
        });
    }

    /**
     * Dials the tapped TextView's text as a phone number, pre-filled in the dialer but not called.
     * A view that is not a TextView would fail the cast.
     */
    public void callMananger(View v){
        TextView tv=(TextView)v;
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tv.getText().toString()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }
}
