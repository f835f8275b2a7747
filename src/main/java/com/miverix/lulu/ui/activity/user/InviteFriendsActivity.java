/*
 * Builds a shareable invite message from a string resource, the user's invite code and a download
 * URL, and lets the user copy it. loadInviteInfo reads both values from UserSession and fetches
 * whichever is missing through ForumApi, passing a callback that holds this activity. onRetry
 * reruns the same load, and onResume shows the content once both fields hold values. buildTipsText
 * colours the two values so they stand out inside the plain surrounding text.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.ui.helper.GuildRequestManager;
import com.miverix.lulu.ui.base.BRefreshActivity;

public class InviteFriendsActivity extends BRefreshActivity {
    protected TextView tipsView;
    String inviteCode;
    String downloadUrl;
    private ApiRequest inviteRequest;
    private ApiRequest downloadRequest;

    @Override protected int getLayoutResId() {
        return R.layout.aty_invite_info;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextAction("邀请圈内好友");
        loadInviteInfo();//设置提示信息
        showLoading();
    }

    @Override protected void onRetry() {
        loadInviteInfo();
    }

    private void loadInviteInfo() {
        tipsView = (TextView) findView(R.id.invite_tips_tv);
        inviteCode = UserSession.getInstance().getInviteCode(context);
        downloadUrl = UserSession.getInstance().getDownloadUrl(context);
        // The invite code is checked first, so when both values are empty only the invite-code
        // request is sent here.
        if (TextUtils.isEmpty(inviteCode)) {
            requestInviteInfo();
        } else if (TextUtils.isEmpty(downloadUrl)) {
            requestDownloadUrl();
        } else {
            showContent();
        }
        // The auto-link mask is set before setText because auto-linking runs on the text as it is
        // set, so the download URL becomes tappable.
        tipsView.setAutoLinkMask(Linkify.ALL);
        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
        tipsView.setText(buildTipsText());
    }

    @Override protected void onResume() {
        super.onResume();
        //如果切换页面后重新加载数据：
        if (!TextUtils.isEmpty(inviteCode) && !TextUtils.isEmpty(downloadUrl)) {
            showContent();
        }
    }

    /**
     * Copies the message exactly as displayed, trimmed of surrounding whitespace; the View
     * parameter matches the signature of a click handler.
     */
    public void copyTips(View v) {
        GuildRequestManager.getInstance().copyText(context, tipsView.getText().toString().trim());
    }

    /**
     * 网络请求，获取内容（inviteCode）
     */
    private void requestInviteInfo() {
        inviteRequest = ForumApi.getInstance().getInviteInfo();
        utils.request(context, getPageDelegate(), inviteRequest.url, inviteRequest.params, "", new InviteInfoCallback(this));
    }

    /**
     * 网络请求，获取内容（downloadUrl）
     */
    private void requestDownloadUrl() {
        downloadRequest = ForumApi.getInstance().getDownloadRequest();
        utils.request(context, getPageDelegate(), downloadRequest.url, downloadRequest.params, "", new DownloadUrlCallback(this));
    }

    /**
     * 处理相关内容
     */
    final CharSequence buildTipsText() {
        SpannableStringBuilder sbb = new SpannableStringBuilder(getResources()
                .getString(R.string.invite_friens_tips));
        // The leading space keeps the code apart from the resource text. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps the blue from spreading to text appended after the code.
        SpannableString s2 = new SpannableString(" " + inviteCode);
        s2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.brilliant_blue)), 0,
                s2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbb.append(s2);
        sbb.append(" 即可直接加我为好友。\n \n下载请猛戳 : ");
        // The URL gets the same exclusive blue span, so only the link itself is coloured.
        SpannableString spannableString = new SpannableString(downloadUrl);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.brilliant_blue)), 0,
                spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbb.append(spannableString);
        return sbb;
    }
}
