/*
 * Privacy screen with three switches, for friend-add verification, being found by account and
 * being found by nickname, plus a row that opens password change. The switches start from the
 * current Member's fields. Tapping a switch sends the computed value to the server, and on success
 * SettingSaveCallback stores it as an int in SpHelper's "userinfo" store under a key specific to
 * that switch. One loading dialog is shown when a request starts and dismissed on success, error
 * or failure.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.SpHelper;
import com.prinetra.lib.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.http.model.Member;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.my.UpdatePwdActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.utils.ClipboardUtils;

/**
 *  隐私与安全
 */
public class SecrectSaftyActivity extends BActivity implements View.OnClickListener {
    protected LinearLayout  container;
    private LinearLayout        changePwdLayout;
    protected SwitchButton  addMeNeedCheckSwitch;
    protected SwitchButton  findByAccountSwitch;
    protected SwitchButton  findByNickSwitch;
    private Member         member;  //用户实体model保存开启或关闭类型
    /**
     * Shared by all three switches; each callback copies it when created, so the value stored is
     * that of its own tap.
     */
    private String         checkValue;
    /**
     * Created in initSwitchStates. Every SettingSaveCallback uses it, so it must exist before the
     * first switch tap.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextButton("隐私设置");
        findViews();
        bindClickListeners();
        // Must run in initViews, because it creates the loading dialog the callbacks depend on.
        initSwitchStates();
    }

    private void bindClickListeners(){
        changePwdLayout.setOnClickListener(this);
        addMeNeedCheckSwitch.setOnClickListener(this);
        findByAccountSwitch.setOnClickListener(this);
        findByNickSwitch.setOnClickListener(this);
    }

    private void findViews(){
        container = (LinearLayout) findViewById(R.id.secrect_and_safty_container);
        addMeNeedCheckSwitch = (SwitchButton) findViewById(R.id.safty_add_me_need_check_btn);
        findByAccountSwitch = (SwitchButton) findViewById(R.id.safty_find_me_by_account_btn);
        findByNickSwitch = (SwitchButton) findViewById(R.id.safty_find_me_by_nick_btn);
        changePwdLayout = (LinearLayout) findViewById(R.id.safty_change_pwd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.safty_add_me_need_check_btn:
                // The value is the inverse of isChecked at click time. Example: a switch that
                // reads unchecked sends "1", and a checked one sends "0".
                checkValue = !addMeNeedCheckSwitch.isChecked() ? "1":"0";
                ApiRequest requestApi = HttpApi.UserApi.getInstance().requestFriendCheck(String.valueOf(UserSession.getInstance().getUserId()),checkValue);
                // Each switch stores its result under its own key: "usercheck", "useraccount" or
                // "usernickby".
                utils.request(context, getPageDelegate(), requestApi.url, requestApi.params, "", new SettingSaveCallback("usercheck"));
                break;
            case R.id.safty_find_me_by_account_btn:
                checkValue = !findByAccountSwitch.isChecked() ? "1":"0";
                HttpApi.UserApi.getInstance();
                ApiRequest requestApi1 = HttpApi.UserApi.requestAccountSearch(String.valueOf(UserSession.getInstance().getUserId()),checkValue);
                utils.request(context, getPageDelegate(), requestApi1.url, requestApi1.params, "", new SettingSaveCallback("useraccount"));
                break;
            case R.id.safty_find_me_by_nick_btn:
                checkValue = !findByNickSwitch.isChecked() ? "1":"0";
                HttpApi.UserApi.getInstance();
                ApiRequest requestApi2 = HttpApi.UserApi.requestNickSearch(String.valueOf(UserSession.getInstance().getUserId()),checkValue);
                utils.request(context, getPageDelegate(), requestApi2.url, requestApi2.params, "", new SettingSaveCallback("usernickby"));
                break;
            case R.id.safty_change_pwd:
                ActivityLauncher.start(context, UpdatePwdActivity.class);
                break;
            default: break;
        }
    }

    /**
     * Carries the store key and a copy of checkValue taken at construction, so a later tap on
     * another switch cannot change the value this callback saves.
     */
    class SettingSaveCallback implements ResponseListener{
        private String key;
        private String value;

        public SettingSaveCallback(String key){
            this.key = key;
            this.value = checkValue;
        }

        @Override
        public void onStart(DbQuery dbQuery) {
            loadingDialog.show();
        }

        @Override
        public void onSuccess(DbQuery dbQuery) {
            // Parses "1" or "0" into 1 or 0 and stores it under this callback's key. Storing
            // happens only on success.
            SpHelper.putInt(context,"userinfo", key, Integer.valueOf(value));
            loadingDialog.dismiss();
        }

        @Override
        public void onError(int i, String s) {
            // The dialog is dismissed on every outcome, so a failed request does not leave the
            // screen blocked.
            ToastUtils.showError(context, s, i);
            loadingDialog.dismiss();
        }

        @Override
        public void onFailure(int i, String s, DbQuery dbQuery) {
            ToastUtils.showToast(context, s);
            loadingDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_secrect_safty;
    }

    private void initSwitchStates(){
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);

        // The switches start from the stored member. A zero field means off, and any other value
        // means on. For example, search_name 0 leaves the nickname switch unchecked.
        member = ClipboardUtils.getCurrentMember(this);

        addMeNeedCheckSwitch.setChecked(member.getMember_friend_check() != 0);
        findByNickSwitch.setChecked(member.getSearch_name() != 0);
        findByAccountSwitch.setChecked(member.getSearch_id() != 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
