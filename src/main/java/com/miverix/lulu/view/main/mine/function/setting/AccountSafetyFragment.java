/*
 * Runs the account security screen, where the user binds or unbinds WeChat, QQ and Weibo, and
 * which opens the password and phone change screens. afterCreate builds the social-login helper
 * and a shared confirm dialog, starts a loader for ThirdModel, and posts a ThirdStateAction. The
 * first loaded ThirdModel is kept in thirdModel and drives initView's button labels. A bind click
 * with an empty platform id runs third-party login and then UpdateThirdAction. A click with a
 * non-empty id stores that id and type and opens the dialog, whose Submit posts CancelThirdAction.
 */
package com.miverix.lulu.view.main.mine.function.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;
import com.yl.share.util.WebSharedUtils;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.user.CancelThirdAction;
import com.miverix.lulu.data.action.user.ThirdStateAction;
import com.miverix.lulu.data.action.user.UpdateThirdAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.user.ThirdModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import java.util.List;
import java.util.Map;

public class AccountSafetyFragment extends AbsThemeFragment implements DialogTwoChoose.CancelAndSubmitListen{


    @InjectView(R.id.wx_bind_tv)
    protected TextView wxBindTv;
    @InjectView(R.id.qq_bind_tv)
    protected TextView qqBindTv;
    @InjectView(R.id.sina_bind_tv)
    protected TextView sinaBindTv;

    /**
     * Holds the first model the loader returns. It stays null until then, and every Bind* handler
     * returns early while it is null.
     */
    private ThirdModel thirdModel;

    private WebSharedUtils webSharedUtils;
    private DialogTwoChoose twoChoose;
    /**
     * third_id and third_type carry the account picked for unbinding from the Bind* click to
     * Submit.
     */
    private String third_id;
    private String third_type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        setTitle("帐号安全");

        // Created once here and reused by every getThirdLogin call.
        webSharedUtils = new WebSharedUtils(mContext, R.mipmap.ic_launcher);

        // One dialog serves all three platforms; this fragment receives its Cancel and Submit
        // callbacks.
        twoChoose = new DialogTwoChoose(mContext,"是否确定解绑当前帐号?","取消","确定");
        twoChoose.setCancelAndSubmitListen(this);
        initGameData();
        getThirdState();


    }


    @OnClick({R.id.aty_Account_Safety_Change_Pwd_Ll,R.id.aty_Account_Safety_Change_Phone})
    public void updateInfo(View view){
        // Any id other than the two rows does nothing.
        switch (view.getId()){
            case R.id.aty_Account_Safety_Change_Pwd_Ll:
                go(UpdatePwdFragment.class);
                break;
            case R.id.aty_Account_Safety_Change_Phone:
                go(UpdatePhoneFragment.class);
                break;
        }
    }

    private void initGameData() {

        Class<ThirdModel> modelClass = ThirdModel.class;
        ProviderCriteria criteria = ProviderCriteriaFactory.getThirdState(DragonApp.INSTANCE.getUserId_2());

        BasicListLoader<ThirdModel> modelBasicListLoader = new BasicListLoader<ThirdModel>(
                modelClass,
                new IUpdateListener < List < ThirdModel >> () {
                    @Override
                    public void onUpdate(List< ThirdModel > userModels) {
                        // A null or empty result leaves thirdModel and the labels as they were.
                        if (userModels == null || userModels.isEmpty()) {
                            return;
                        }
                        thirdModel = userModels.get(0);
                        initView();
                    }
                },
                criteria
        );

        // Uses restartLoader with mLoaderId, so an earlier loader under that id is dropped and the
        // query runs again.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }


    @OnClick(R.id.qq_bind_tv)
    public void BindQQ(View view) {

        if (thirdModel == null) {
            return;
        }
        // For example, if getQQ() returns "" or null, QQ counts as unbound and login starts; any
        // other value opens the unbind dialog for that id.
        if(TextUtils.isEmpty(thirdModel.getQQ())){
            getThirdLogin(SHARE_MEDIA.QQ,"QQ");
        }else{
            third_id = thirdModel.getQQ();
            third_type = "QQ";
            twoChoose.showDialog();

        }


    }

    @OnClick(R.id.wx_bind_tv)
    public void BindWeixin(View view) {

        if (thirdModel == null) {
            return;
        }
        if(TextUtils.isEmpty(thirdModel.getWeiXin())){
            getThirdLogin(SHARE_MEDIA.WEIXIN,"WeiXin");
        }else{
            third_id = thirdModel.getWeiXin();
            third_type = "WeiXin";
            twoChoose.showDialog();
        }

    }

    @OnClick(R.id.sina_bind_tv)
    public void BindSina(View view) {

        if (thirdModel == null) {
            return;
        }
        if(TextUtils.isEmpty(thirdModel.getWeiBo())){
            getThirdLogin(SHARE_MEDIA.SINA,"Weibo");
        }else{
            third_id = thirdModel.getWeiBo();
            third_type = "Weibo";
            twoChoose.showDialog();
        }

    }

    /**
     * Starts the platform login and then registers the listener. The listener passes the captured
     * thirdType on to updateThirdStatus. Loading is shown only once login completes; error and
     * cancel show a toast and hide the loading.
     */
    public void getThirdLogin(SHARE_MEDIA share_media, final String thirdType){

        webSharedUtils.SoftWareLogin(share_media);
        webSharedUtils.setSoftwareLoginListen(new WebSharedUtils.SoftwareLoginListen() {
            @Override
            public void onLoginStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onLoginError(SocializeException e, SHARE_MEDIA share_media) {
                ToastUtils.show(mContext, "第三方登录出现错误");
                hideLoading();
            }

            @Override
            public void onLoginComplete(Bundle bundle, SHARE_MEDIA share_media, String third_id) {
                showLoading("绑定中...");
                updateThirdStatus(third_id, thirdType);
            }

            @Override
            public void onLoginCancel(SHARE_MEDIA share_media) {
                ToastUtils.show(mContext, "取消第三方登录");
                hideLoading();
            }

            @Override
            public void onGettingInfoStart() {

            }

            @Override
            public void onGettingInfoSuccess(int i, Map<String, Object> map) {


            }
        });
    }

    private void updateThirdStatus(String third_id,String third_type){

        // Sends the user id, the platform id and the type string ("QQ", "WeiXin" or "Weibo").
        UpdateThirdAction action = new UpdateThirdAction(DragonApp.INSTANCE.getUserId_2(), third_id, third_type);

        postAction(action, new RequestCallback < BaseEntry < ThirdModel >> () {
            @Override
            public void onSuccess(BaseEntry < ThirdModel > thirdModelBaseEntry) {

                // On success the toast shows the message text carried in the returned entry.
                ToastUtils.show(mContext,thirdModelBaseEntry.getErrorMessge());
                hideLoading();
            }
            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext,
                        TextUtils.isEmpty(errorType.getMessage()) ? "第三方账号可能已被绑定" : errorType.getMessage());
            }
        });

    }

    private void CancelThirdStatus(String third_id,String third_type){

        CancelThirdAction action = new CancelThirdAction(DragonApp.INSTANCE.getUserId_2(), third_id, third_type);
        // Loading is shown before the post, and both callbacks hide it.
        showLoading("解绑中...");
        postAction(action, new RequestCallback < BaseEntry < ThirdModel >> () {
            @Override
            public void onSuccess(BaseEntry < ThirdModel > thirdModelBaseEntry) {
                ToastUtils.show(mContext,thirdModelBaseEntry.getErrorMessge());
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
              ToastUtils.show(mContext,errorType.getMessage());
            }
        });
    }

    /**
     * For each platform, an empty id gives a "bind" label in white on the send shape, and a set id
     * gives an "unbind" label in blue text. It is reached only after thirdModel is set.
     */
    private void initView() {

        if(TextUtils.isEmpty(thirdModel.getWeiXin())){
            wxBindTv.setText("绑定");
            wxBindTv.setBackgroundResource(R.drawable.shape_chat_send);
            wxBindTv.setTextColor(0xffffffff);
        }else{
            wxBindTv.setText("解绑");
            wxBindTv.setBackgroundResource(R.drawable.bg_cancle_bind);
            wxBindTv.setTextColor(mContext.getResources().getColor(R.color.blue_text));
        }

        if(TextUtils.isEmpty(thirdModel.getQQ())){
            qqBindTv.setText("绑定");
            qqBindTv.setBackgroundResource(R.drawable.shape_chat_send);
            qqBindTv.setTextColor(0xffffffff);
        }else{
            qqBindTv.setText("解绑");
            qqBindTv.setBackgroundResource(R.drawable.bg_cancle_bind);
            qqBindTv.setTextColor(mContext.getResources().getColor(R.color.blue_text));
        }

        if(TextUtils.isEmpty(thirdModel.getWeiBo())){
            sinaBindTv.setText("绑定");
            sinaBindTv.setBackgroundResource(R.drawable.shape_chat_send);
            sinaBindTv.setTextColor(0xffffffff);
        }else{
            sinaBindTv.setText("解绑");
            sinaBindTv.setBackgroundResource(R.drawable.bg_cancle_bind);
            sinaBindTv.setTextColor(mContext.getResources().getColor(R.color.blue_text));
        }

    }

    private void getThirdState(){

        // On success this only hides the loading and does not read the entry body. On failure it
        // also shows the error message.
        ThirdStateAction action = new ThirdStateAction(DragonApp.INSTANCE.getUserId_2());

        postAction(action, new RequestCallback < BaseEntry < ThirdModel >> () {
            @Override
            public void onSuccess(BaseEntry < ThirdModel > thirdModelBaseEntry) {

                hideLoading();

            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext,errorType.getMessage());
            }
        });

    }

    @Override
    public void Cancel(View view) {
        // Closing the dialog leaves third_id and third_type as they were; the next Bind* click
        // overwrites them.
        twoChoose.dismiss();
    }

    @Override
    public void Submit(View view) {

        // Uses the id and type stored by the most recent Bind* click that found an existing
        // binding.
        CancelThirdStatus(third_id,third_type);

        twoChoose.dismiss();

    }
}
