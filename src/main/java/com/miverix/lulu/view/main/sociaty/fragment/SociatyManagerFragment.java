/*
 * Shows a society's admin menu whose rows appear according to the current user's permission codes.
 * afterCreate sets the title and calls getPower, which posts a PowerCodesAction for the member and
 * society. On success it passes the returned code string to bindPower, which makes the matching
 * rows visible; on failure it shows an error page whose retry runs getPower again. Each row click
 * except gift opens TitleBarActivity with a bundle naming the target fragment class under
 * targetClass plus the ids it needs. societyModel starts from the arguments and is replaced when a
 * SociatyUpdateEvent with a model arrives.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.PowerCodesAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.widget.DialogGiftChoose;

/**
 * 公会管理
 */
public class SociatyManagerFragment extends AbsThemeFragment {

    /**
     * Society id read back from the arguments under the key sociaty_id and forwarded to the
     * member, game, shield and photo screens.
     */
    @Restore("sociaty_id")
    protected long sociaty_id;

    @InjectView(R.id.ll_manager_info)
    protected LinearLayout ll_manager_info;

    @InjectView(R.id.ll_manager_member)
    protected LinearLayout ll_manager_member;

    @InjectView(R.id.ll_manager_game)
    protected LinearLayout ll_manager_game;

    @InjectView(R.id.ll_manager_group)
    protected LinearLayout ll_manager_group;

    @InjectView(R.id.ll_manager_shield)
    protected LinearLayout ll_manager_shield;

    @InjectView(R.id.ll_manager_gift)
    protected LinearLayout ll_manager_gift;

    /**
     * Group id restored under ARGS_GROUP_ID and passed on only to the member screen.
     */
    @Restore("ARGS_GROUP_ID")
    protected long mGroupId;

    /**
     * Model stored under keyString and handed to the info screen under that same key; onEvent may
     * replace it after creation.
     */
    @Restore("keyString")
    protected SocietyModel societyModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sociaty_manager;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("管理");
        getPower();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses the app-wide user and society ids rather than the restored sociaty_id, so the codes
     * fetched belong to the society the app currently holds. The loading page goes up first and is
     * hidden on both outcomes.
     */
    public void getPower() {
        showPageLoading();
        long member_id = DragonApp.INSTANCE.getUserId_2();
        long sociatyId = DragonApp.INSTANCE.getSociatyId();
        PowerCodesAction powerCodesAction = new PowerCodesAction(member_id, sociatyId);
        postAction(powerCodesAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // A null or unsuccessful reply leaves every row as the layout set it, while the
                // loading page still goes away.
                if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                    bindPower(stringBaseEntry.getMdata());
                }
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hidePage();
                // The retry click calls getPower again, which shows the loading page anew before
                // the next request.
                showErrorPage(errorType, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPower();
                    }
                });
            }
        });
    }

    /**
     * Each code is matched with contains on the one string, so any text holding it as a substring
     * counts. For example, a value of Sociaty_Member_Remove,Sociaty_Gift_Manage makes the member
     * and gift rows visible and leaves the others as they were. The method only ever shows rows,
     * never hides them, and power must not be null.
     */
    public void bindPower(String power) {
        if (power.contains("Socitay_Info_Manage")) {
            ll_manager_info.setVisibility(View.VISIBLE);
        }
        if (power.contains("Sociaty_Member_Remove")) {
            ll_manager_member.setVisibility(View.VISIBLE);
        }
        if (power.contains("Socitay_Join_Game")) {
            ll_manager_game.setVisibility(View.VISIBLE);
        }
        if (power.contains("Sociaty_Group_Manage_DissolveGameMember")) {
            ll_manager_group.setVisibility(View.VISIBLE);
        }
        if (power.contains("Sociaty_Circle_Shield")) {
            ll_manager_shield.setVisibility(View.VISIBLE);
        }
        if (power.contains("Sociaty_Gift_Manage")) {
            ll_manager_gift.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes societyModel to the info screen, which gets null if neither the arguments nor an
     * update event supplied one.
     */
    @OnClick(R.id.ll_manager_info)
    public void JumpToInformationManager() {
        Bundle bundle = new BundleWidth().with("targetClass", SociatyManagerFrg.class)
                .with("keyString", societyModel).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    /**
     * The keys ARGS_GROUP_ID and sociaty_id match the Restore keys declared in
     * SociatyMemberFragment, which reads them back there.
     */
    @OnClick(R.id.ll_manager_member)
    public void JumpToMemberManager() {
        Bundle bundle = new BundleWidth().with("targetClass", SociatyMemberFragment.class)
                .with("ARGS_GROUP_ID", mGroupId).with("sociaty_id", sociaty_id).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    @OnClick(R.id.ll_manager_game)
    public void JumpToGameManager() {
        Bundle bundle = new BundleWidth().with("targetClass", EntryGameFragment.class).with("sociaty_id", sociaty_id).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    /**
     * Opens a gift choice dialog instead of a new screen; the submit callback only dismisses the
     * dialog.
     */
    @OnClick(R.id.ll_manager_gift)
    public void JumpToGiftManager() {
        final DialogGiftChoose giftChoose = new DialogGiftChoose(mContext);
        giftChoose.setCancelAndSubmitListen(new DialogGiftChoose.CancelAndSubmitListen() {
            @Override
            public void Submit(View view) {
                giftChoose.dismiss();
            }
        });
        giftChoose.showDialog();
    }

    @OnClick(R.id.ll_manager_group)
    public void JumpToGroupManager() {
        // Takes the society id from the app rather than from the restored field, and starts the
        // activity from getActivity instead of mContext.
        Bundle bundle = new BundleWidth().with("targetClass", SocietyGroupFrg.class)
                .with("sociaty_id", DragonApp.INSTANCE.getSociatyId()).get();
        JumpToActivity.jumpTo(getActivity(), TitleBarActivity.class, bundle);
    }

    @OnClick(R.id.ll_manager_shield)
    public void JumpToShieldManager() {
        Bundle bundle = new BundleWidth().with("targetClass", CircleShieldListFragment.class)
                .with("sociaty_id", sociaty_id).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    /**
     * The photo row has no field and bindPower never touches it, so its visibility is whatever the
     * layout gives.
     */
    @OnClick(R.id.ll_manager_photo)
    public void JumpToPhotoManager() {
        Bundle bundle = new BundleWidth().with("targetClass", SociatyPhotoFragment.class)
                .with("sociaty_id", sociaty_id).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    /**
     * Carries an updated society model to onEvent; a null model is allowed here but ignored there.
     */
    public static class SociatyUpdateEvent {
        public SocietyModel model = null;

        public SociatyUpdateEvent(SocietyModel model) {
            this.model = model;
        }
    }

    /**
     * When an event with a non-null model arrives, that model replaces the stored one, so the next
     * tap on the info row passes the newer model.
     */
    public void onEvent(SociatyUpdateEvent event) {
        if (event.model != null) {
            this.societyModel = event.model;
        }
    }
}
