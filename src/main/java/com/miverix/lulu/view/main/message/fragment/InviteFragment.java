/*
 * Shows the invite text for the UserCodeModel passed in under USER_CODE and shares it through the
 * social share library. afterCreate builds the tips text and a WebSharedUtils from the model's
 * content, title, download URL and share icon. Tapping the share button prepares that helper,
 * opens the share panel and reports the outcome in a toast.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.data.Restore;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.yl.share.util.WebSharedUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.UserCodeModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;

public class InviteFragment extends AbsThemeFragment {


    @InjectView(R.id.invite_tips_tv)
    protected TextView inviteTipsTv;

    private WebSharedUtils sharedUtils;

    @Restore("USER_CODE")
    protected UserCodeModel userCodeModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);

        setTitle("邀请圈内好友");

        inviteTipsTv.setText(getNote());

        sharedUtils = new WebSharedUtils(mContext, userCodeModel.getContent(),
                userCodeModel.getTitle(), userCodeModel.getDownUrl(), R.mipmap.share); // 分享参数设置
    }

    private CharSequence getNote() {
        // The text is the model's content, a fixed sentence, then the download URL, with only the
        // URL in the text_blue colour; e.g. a 20-character URL gets the span from 0 to 20.
        SpannableStringBuilder sss = new SpannableStringBuilder(userCodeModel.getContent());
        sss.append(" 即可直接加我为好友。\n\n 下载请猛戳 : ");
        SpannableString url = new SpannableString(userCodeModel.getDownUrl());
        url.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_blue)), 0, url.length(), 33);
        sss.append(url);
        return sss;
    }

    @OnClick(R.id.invite_share_btn)
    public void sharedTo(){
        // initShared runs on every tap, before the panel opens.
        sharedUtils.initShared();
        sharedUtils.getController().openShare(getActivity(), new SocializeListeners.SnsPostListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode,
                                   SocializeEntity entity) {
                // Code 200 shows a success toast and 40000 a cancelled toast; any other code shows
                // nothing.
                if (eCode == 200) {
                    ToastUtils.show(mContext,"分享成功");
                } else if (eCode == 40000) {
                    ToastUtils.show(mContext,"已取消");
                }
            }
        });
    }

}
