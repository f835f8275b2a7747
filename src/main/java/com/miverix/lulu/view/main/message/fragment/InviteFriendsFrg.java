/*
 * Recolours the host activity's title bar, loads the current user's invite code through a list
 * loader and shows it. It also offers entries to copy the code, share it and see the invited list.
 * The loader callback is the only place userCodeModel is set, so copy and share do nothing until
 * it has delivered a record. Sharing opens InviteFragment in a TitleBarActivity and passes the
 * model under the USER_CODE key that InviteFragment restores from.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.user.InviteCodeAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.user.UserCodeModel;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;

import java.util.List;

public class InviteFriendsFrg extends AbsThemeFragment {

    @InjectView(R.id.member_key)
    protected TextView memberKey;

    private UserCodeModel userCodeModel;
    /**
     * Title bar views looked up from the host activity in onAttach and cached after the first
     * lookup.
     */
    private ImageView iv_back;
    private TextView right_tv_text;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Recolours the activity's own title bar, so these ids must exist in every activity that
        // hosts this fragment.
        activity.findViewById(R.id.re_title).setBackgroundResource(R.color.invite_title);
        activity.findViewById(R.id.rl_title).setBackgroundResource(R.color.invite_title);
        activity.findViewById(R.id.top_view).setBackgroundResource(R.color.invite_title);

        if (iv_back == null) {
            iv_back = (ImageView) activity.findViewById(R.id.iv_back);
        }
        if (right_tv_text == null) {
            right_tv_text = (TextView) activity.findViewById(R.id.right_tv_text);
        }
        // Opaque white text and the backward icon replace the title bar's default look.
        right_tv_text.setTextColor(0xFFFFFFFF);
        iv_back.setImageResource(R.mipmap.backward);
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);
        setTitle("");
        setRightTitle("什么是邀请码?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ToTips(mContext);
            }
        });
        initSocietyCircleData();
        getUserCode();
    }

    @OnClick(R.id.copy_ll)
    public void copyInviteCode() {
        String str = memberKey.getText().toString();
        // Before the loader fills memberKey the text is empty and nothing is copied.
        if (!TextUtils.isEmpty(str)) {
            GameUtils.copyGiftKey(mContext, str);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_friend;
    }

    @OnClick(R.id.invite_ll)
    public void ToInviteFrg() {
        // Does nothing until the loader has delivered a UserCodeModel.
        if (userCodeModel != null) {
            Bundle bundle = new BundleWidth().with("targetClass", InviteFragment.class)
                    .with("USER_CODE", userCodeModel).get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }


    @OnClick(R.id.view_already_invite_friends_ll)
    public void ToInviteList() {
        go(MyInviteListFragment.class);
    }

    private void initSocietyCircleData() {
        // The criteria select the invite code rows for the current user id.
        ProviderCriteria pc = ProviderCriteriaFactory.getUserCode(DragonApp.INSTANCE.getUserId_2());
        BasicListLoader<UserCodeModel> modelBasicListLoader = new BasicListLoader<UserCodeModel>(UserCodeModel.class, new IUpdateListener<List<UserCodeModel>>() {
            @Override
            public void onUpdate(List<UserCodeModel> memberModels) {
                // Only the first record is used; an empty or null result keeps the previous model
                // and text.
                if (memberModels != null && memberModels.size() > 0) {
                    userCodeModel = memberModels.get(0);
                    memberKey.setText(userCodeModel.getInviteCode());
                }
            }
        }, pc);
        // restartLoader with mLoaderId replaces any earlier loader under that id, so calling this
        // again starts a fresh query.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    private void getUserCode() {
        final InviteCodeAction action = new InviteCodeAction(DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<UserCodeModel>>() {
            @Override
            public void onSuccess(BaseEntry<UserCodeModel> data) {

            }

            @Override
            public void onFail(ErrorType errorType) {

            }
        });
    }
}
