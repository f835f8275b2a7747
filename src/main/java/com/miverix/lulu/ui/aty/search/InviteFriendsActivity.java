/*
 * Shows the user's invite text, which holds the invite code and a download link, both highlighted
 * in one color, and copies that text when the copy control is tapped. onCreate reads both values
 * from UserManager and asks the server through InviteTipsCallback when either one is empty. It
 * then builds the text straight away from the values it holds. copyTips reads the text back from
 * showTips, so it copies what is on screen.
 */
package com.miverix.lulu.ui.aty.search;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.GiftManager;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

/**
 * Description: 好友邀请
 */
public class InviteFriendsActivity extends BaseActivity {

    @InjectView(R.id.main_Conains)
    protected LinearLayout main_Conains;
    @InjectView(R.id.showTips)
    protected TextView showTips;
    private ApiRequest request;
    String inviteCode ;
    private String downloadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903122);
        TitleBarManager.getInstance().setTitle(main_Conains, "邀请圈内好友");
        inviteCode = UserManager.getInstance().getInviteCode(mContext,userId) ;
        downloadUrl = UserManager.getInstance().getDownloadUrl(mContext) ;
        if(TextUtils.isEmpty(inviteCode) || TextUtils.isEmpty(downloadUrl)){
            requestInviteCode();
        }
        // Linkify.ALL already covers the other three masks. LinkMovementMethod makes the detected
        // links respond to taps.
        showTips.setAutoLinkMask(Linkify.WEB_URLS|Linkify.EMAIL_ADDRESSES|Linkify.PHONE_NUMBERS|Linkify.ALL);
        showTips.setMovementMethod(LinkMovementMethod.getInstance()) ;
        // Built from the values read above, right after any invite request is sent.
        showTips.setText(buildTipsText());
    }

    @OnClick(R.id.copyTips)
    public void copyTips(){
        // trim drops leading and trailing whitespace from the shown text before it is copied.
        GiftManager.getInstance().copyText(mContext,showTips.getText().toString().trim());
    }

    private void requestInviteCode() {

        // Kept in the field; the built request1 carries the URL and params that are actually sent.
        request = RequestBuilder.inviteInfo(userId) ;

        ApiRequest request1 = RequestBuilder2.build(request);
        vhttp.request(mContext, request1.url, request1.params, 0, new InviteTipsCallback(this));
    }

    private CharSequence buildTipsText() {

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(
        getResources().getString(2131427796));

        // The leading space separates the code from the resource text. Code AB12 is appended as "
        // AB12" in the highlight color, and a null code reads " null".
        SpannableString ss1=new SpannableString(" "+ inviteCode);
        ForegroundColorSpan span1=new ForegroundColorSpan(getResources().getColor(2131165467));
        ss1.setSpan(span1, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(ss1);

        stringBuilder.append(" 即可直接加我为好友。\n \n下载请猛戳 : ");

        // The span runs from 0 to the URL's length and is exclusive at both ends, so text appended
        // later does not take the color.
        SpannableString ss2=new SpannableString(downloadUrl);
        ForegroundColorSpan span2=new ForegroundColorSpan(getResources().getColor(2131165467));
        ss2.setSpan(span2, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(ss2);

        return stringBuilder ;
    }
}
