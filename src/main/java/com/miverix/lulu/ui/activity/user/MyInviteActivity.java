/*
 * Shows the member's invite code and offers click handlers to copy it, open the invite screen and
 * list friends already invited. On start it requests the invite info and, since inviteCode starts
 * empty, the invite code as well. refreshInviteCode shows the code only once the field holds one,
 * and otherwise asks the server. A retry repeats only the invite code step.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prinetra.lib.net.request.ApiRequest;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.utils.DrawableHelper;

public class MyInviteActivity extends BRefreshActivity {

    protected TextView inviteCodeView;
    String inviteCode;
    String inviteLink;
    private ApiRequest inviteCodeRequest;
    private ApiRequest inviteInfoRequest;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inviteCodeView = (TextView) findViewById(R.id.member_key);
        showLoading();
        requestInviteInfo();
        setLeftIcon(0);
        setLeftTextAction("邀请好友");
        refreshInviteCode();
    }

    @Override
    protected void onRetry() {
        refreshInviteCode();
    }

    private void refreshInviteCode() {
        // While no code is held it asks the server; once one is held it shows it without a new
        // request.
        if (TextUtils.isEmpty(inviteCode)) {
            requestInviteCode();
        } else {
            showContent();
            inviteCodeView.setText(inviteCode);
        }
    }

    public void onClickListen(View view) {//复制
           // Copies whatever inviteCode holds at the time, which is null until a code has been
           // stored.
           DrawableHelper.getInstance().copyText(context,inviteCode);
    }

    public void onInviteListen(View view) {//立即邀请
        ActivityLauncher.start(context, InviteFriendsActivity.class);
    }

    private void requestInviteInfo() {
        inviteInfoRequest = ForumApi.getInstance().getInviteInfo();
        // This request runs once at start; onRetry does not repeat it.
        utils.request(context, getPageDelegate(), inviteInfoRequest.method, inviteInfoRequest.params, "", new MyInviteInfoCallback(this));
    }

    public void alreadyListen(View view) {
        ActivityLauncher.start(context, AlreadyInviteActivity.class);
    }
    private void requestInviteCode() {
        inviteCodeRequest = ForumApi.getInstance().getInviteCode();
        utils.request(context, getPageDelegate(), inviteCodeRequest.method, inviteCodeRequest.params, "", new MyInviteCodeCallback(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_invite_friends;
    }
}
