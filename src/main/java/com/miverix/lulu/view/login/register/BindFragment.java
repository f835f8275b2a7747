/*
 * Tells the user that their phone number is already bound to an existing account and that the
 * third-party login will join it, then sends them to the main navigator. The phone number,
 * LoginModel, third-party type and openid are restored from the arguments. Only phoneNum, model
 * and thirdType are read here.
 */
package com.miverix.lulu.view.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.event.CloseEvent;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.NavigatorActivity;

/**
 * 第三方账号绑定至已有账号界面
 */

public class BindFragment extends AbsThemeFragment {


    @InjectView(R.id.bind_tv)
    protected TextView bindTv;


    @Restore("phone_number")
    protected String phoneNum;


    @Restore("MEMBER_INFO")
    protected LoginModel model;

    private String mTypeName;

    @Restore("third_type")
    protected String thirdType;

    @Restore("openid")
    protected String openId;


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        setTitle("第三方登录");

        // Needs model to be restored. The account name comes from getUserRealName, and getTypeName
        // maps the type, for example "WeiXin" becomes 微信.
        String tips = phoneNum + "已被绑定至账号" + model.getUserRealName() + "，绑定" + getTypeName() + "至该账号，一键登录更无忧";
        bindTv.setText(tips);


    }

    @OnClick(R.id.bind_btn)
    public void ToMainListen() {
        // Hides any loading indicator before leaving.
        hideLoading();

        //关闭login界面等
        EventBus.getDefault().post(new CloseEvent());
        // CloseEvent is posted first, so open login screens can close before NavigatorActivity
        // starts.
        startActivity(new Intent(mContext, NavigatorActivity.class));

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind;
    }

    /**
     * equals is case-sensitive, so any type other than exactly "QQ" or "WeiXin" maps to 微博; "qq",
     * for example, does too. The result is also stored in mTypeName.
     */
    private String getTypeName() {

        if (thirdType.equals("QQ")) {
            mTypeName = "QQ";
        } else if (thirdType.equals("WeiXin")) {
            mTypeName = "微信";
        } else {
            mTypeName = "微博";
        }
        return mTypeName;
    }
}
