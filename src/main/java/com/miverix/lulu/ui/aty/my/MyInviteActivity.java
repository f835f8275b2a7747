/*
 * Shows the user's invite code, with actions to copy it, invite friends or view friends already
 * invited. The code comes from UserManager's stored value. It is requested from the server through
 * InviteCodeResponseHandler only when that stored value is empty.
 */
package com.miverix.lulu.ui.aty.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.aty.search.InviteFriendsActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.GiftManager;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

public class MyInviteActivity extends BaseActivity {
    @InjectView(R.id.invite_friend)
    protected LinearLayout invite_friend;
    @InjectView(R.id.invite_Key)
    protected TextView invite_Key;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_myinvite);
        TitleBarManager.getInstance().setTitle(invite_friend, "邀请好友");
        // A stored code is shown at once; an empty one triggers a network load instead.
        inviteCode = UserManager.getInstance().getInviteCode(mContext, userId);
        if (TextUtils.isEmpty(inviteCode)) {
            loadInviteCode();
        } else {
            invite_Key.setText(inviteCode);
        }
    }

    @OnClick(R.id.invite_Copy)
    public void onClickListen() {
        // Copies whatever inviteCode holds at the moment of the click.
        GiftManager.getInstance().copyToClipboard(mContext, inviteCode);

    }


    @OnClick(R.id.invite_myInvite)
    public void onInviteListen() {
        ActivityLauncher.start(mContext, InviteFriendsActivity.class);

    }

    @OnClick(R.id.invite_my_already)
    public void alreadyListen() {
        ActivityLauncher.start(mContext, AlreadyInviteActivity.class);

    }

    private ApiRequest inviteRequest;
    String inviteCode;

    private void loadInviteCode() {
        // inviteRequest is kept in a field, while the built form supplies the url and params sent.
        inviteRequest = RequestBuilder.inviteCodeRequest(userId);
        ApiRequest request = RequestBuilder2.build(inviteRequest);
        vhttp.request(mContext, request.url, request.params, 0, new InviteCodeResponseHandler(this));
    }
}
