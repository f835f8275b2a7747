/*
 * Lets the user edit a society's badge, banner, description, level page and join settings, and
 * dissolve the society. afterCreate fills the views from societyModel. After that, switch changes
 * and uploaded badges go through ChangeInfo, which sends one update carrying every current value
 * (url1, desc, verify, group_check, url2) and flips the touched switch back if the request fails
 * or is refused. The check field links these steps: 1 or 2 marks the switch awaiting a reply, 3
 * marks a picked badge that onResume uploads before calling ChangeInfo, and -1 means nothing is
 * pending. Dissolving is checked against the member count both before the confirm dialog is shown
 * and again when it is confirmed.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.transfer.TransferTask;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.Multimedia;
import com.yl.imsdk.common.entity.SessionWindow;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.action.sociaty.DestroySociatyAction;
import com.miverix.lulu.data.action.sociaty.UpdateSociatyInfoAction;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ImageBucket;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.event.AddGameEvent;
import com.miverix.lulu.event.BackEvent;
import com.miverix.lulu.event.CloseEvent;
import com.miverix.lulu.event.SociatyBannerEvent;
import com.miverix.lulu.event.StringEvent;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.helper.AlbumHelper;
import com.miverix.lulu.view.main.NavigatorActivity;
import com.miverix.lulu.view.main.message.PickPhotoActivity;
import com.miverix.lulu.view.main.message.fragment.EditContextFragment;
import com.miverix.lulu.view.main.message.fragment.EditInviteSocitayFrg;
import com.miverix.lulu.view.web.WebViewFragment;
import com.miverix.lulu.view.widget.DialogSigleRedBtn;
import com.miverix.lulu.view.widget.DialogTwoChoose;
import com.miverix.lulu.view.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class SociatyManagerFrg extends AbsThemeFragment implements
        DialogTwoChoose.CancelAndSubmitListen {

    @InjectView(R.id.img_society_badge)
    protected SimpleDraweeView badgeImg;
    @InjectView(R.id.img_society_bg)
    protected SimpleDraweeView bgImg;
    @InjectView(R.id.lay_uuapprove)
    protected RelativeLayout uuapproveLay;
    @InjectView(R.id.swb_isjoin)
    protected SwitchButton mIsjoinSwb;
    @InjectView(R.id.swb_isverify)
    protected SwitchButton mIsverifySwb;
    @InjectView(R.id.tv_sociatydesc)
    protected TextView tvSociatydesc;
    @InjectView(R.id.tv_sociatylv)
    protected SimpleDraweeView tvSociatylv;
    @InjectView(R.id.tv_uuapprove)
    protected TextView uuapproveTv;

    /**
     * Pending change: -1 none, 1 join switch, 2 verify switch, 3 badge picked but not yet
     * uploaded. revertSwitch reads it, so the request callbacks reset it only after reverting.
     */
    private int check = -1;

    private AlbumHelper albumHelper;
    private List<ImageBucket> albumList;

    /**
     * Values sent by ChangeInfo. verify is "2" when the join switch is off and "0" when it is on,
     * and a stored "1" is rewritten to "0" before sending. group_check is "1" or "0", following
     * the verify switch.
     */
    private String verify;
    private String group_check;
    /**
     * Local path of the picked badge, set by a type-2 StringEvent and uploaded in onResume.
     */
    private String takePhotoSavePath = "";
    /**
     * url1 holds the uploaded badge's download URL and is cleared after a successful update so
     * later updates do not resend it. url2 (banner URL) and desc (edited text) are resent with
     * every update once set.
     */
    private String url1 = "";
    private String url2 = "";
    private String desc = "";

    /**
     * Created with an empty message in initView and replaced by a new confirm dialog on each
     * dissolve tap; Cancel and Submit dismiss whichever instance is current.
     */
    private DialogTwoChoose mDialog;

    private static final int codeZoom = 102;

    @Restore("keyString")
    protected SocietyModel societyModel;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_sociatymanger;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // initData reads societyModel and the injected views, so both must be set by the time
        // afterCreate runs; the page loader stays up through this synchronous setup.
        super.afterCreate(savedInstanceState);
        showPageLoading();
        initView();
        initAlbumHelper();
        initData();
        hidePage();
    }

    /**
     * The authentication, verify and group-check values must be non-null, because equals is called
     * on them directly.
     */
    private void initData() {
        if (societyModel.getSociaty_image() != null) {
            FrescoImageLoader.setImageUrl(societyModel.getSociaty_image(),
                    badgeImg);
        }
        if (societyModel.getSociaty_banner() != null) {
            FrescoImageLoader.setImageUrl(societyModel.getSociaty_banner(),
                    bgImg);
        }
        if (societyModel.getSociaty_desc() != null) {
            tvSociatydesc.setText(societyModel.getSociaty_desc());
        }
        String level = societyModel.getSociaty_level_name();
        if (!TextUtils.isEmpty(level)) {
            // Only the last character is parsed as the level. For "Lv3" it is "3", which selects
            // the three gif. A trailing "0", "8" or "9" keeps the default one gif, and a non-digit
            // makes parseInt throw.
            level = level.substring(level.length() - 1, level.length());
            String levelName = "ic_society_level_one.gif";
            switch (Integer.parseInt(level)) {
                case 1:
                    levelName = "ic_society_level_one.gif";
                    break;
                case 2:
                    levelName = "ic_society_level_two.gif";
                    break;
                case 3:
                    levelName = "ic_society_level_three.gif";
                    break;
                case 4:
                    levelName = "ic_society_level_four.gif";
                    break;
                case 5:
                    levelName = "ic_society_level_five.gif";
                    break;
                case 6:
                    levelName = "ic_society_level_six.gif";
                    break;
                case 7:
                    levelName = "ic_society_level_seven.gif";
                    break;
            }
            FrescoImageLoader.setImageUrlLocalGif(levelName, tvSociatylv);
        }
        // An authenticated ("1") society shows the authenticated text, and its row stops accepting
        // taps.
        if (societyModel.getSociaty_authentication().equals("1")) {
            uuapproveTv.setText(R.string.authentication);
            uuapproveLay.setEnabled(false);
        }

        String verify_ = societyModel.getSociaty_verify();
        String check_ = societyModel.getGroup_check();
        verify = verify_;
        group_check = check_;
        // The join switch is off only for "2"; "0", "1" or any other value shows it on. The verify
        // switch is on only for "1".
        if (verify_.equals("2")) {
            mIsjoinSwb.setChecked(false);
        } else {
            mIsjoinSwb.setChecked(true);
        }
        if (check_.equals("1")) {
            mIsverifySwb.setChecked(true);
        } else {
            mIsverifySwb.setChecked(false);
        }
        // Listeners are attached after the initial setChecked calls so that filling the screen
        // sends no update requests. The verify switch is usable only while joining is on.
        mIsjoinSwb.setOnCheckedChangeListener(checkedChangeListener);
        mIsverifySwb.setOnCheckedChangeListener(checkedChangeListener);
        mIsverifySwb.setEnabled(mIsjoinSwb.isChecked());
    }

    private void initAlbumHelper() {
        // albumList is read once here; takePhoto uses its size to decide whether any album exists.
        albumHelper = AlbumHelper.getHelper(mContext);
        albumList = albumHelper.getImagesBucketList(false);
    }

    private void initView() {
        setTitle("公会信息管理");
        mDialog = new DialogTwoChoose(mContext, "");
    }

    @OnClick({R.id.lay_society_badge, R.id.lay_society_bg,
            R.id.lay_sociatydesc, R.id.lay_sociatylv, R.id.lay_uuapprove,
            R.id.lay_edit_invite, R.id.lay_sociatyglory,
            R.id.tv_dissolve})
    public void onClick(View view) {
        // Each branch either opens a child screen with its arguments or starts a dialog flow.
        switch (view.getId()) {
            case R.id.lay_society_badge:
                takePhoto();
                break;
            case R.id.lay_society_bg:
                // Opens SociatyBannerFrg with keyString 2 and the model; onEventMainThread handles
                // a type-2 SociatyBannerEvent as the new banner URL.
                JumpToActivity.jumpToTitle(
                        this,
                        SociatyBannerFrg.class,
                        new BundleWidth().with("targetClass",
                                SociatyBannerFrg.class)
                                .with("keyString", 2)
                                .with("object", societyModel).get());
                break;
            case R.id.swb_isjoin:
                check = 1;
                verify = mIsjoinSwb.isChecked() ? "2" : "0";
                mIsverifySwb.setEnabled(!mIsjoinSwb.isChecked());
                showLoading();
                ChangeInfo();
                break;
            case R.id.swb_isverify:
                check = 2;
                group_check = mIsverifySwb.isChecked() ? "1" : "0";
                showLoading();
                ChangeInfo();
                break;
            case R.id.lay_sociatydesc:
                JumpToActivity.jumpToTitle(this, EditContextFragment.class,
                        new BundleWidth()
                                .with("targetClass", EditContextFragment.class)
                                .with("title", "编辑公会宣言").with("keyString", 0)
                                .get());
                break;
            case R.id.lay_sociatylv:
                // The level page URL is Config.LV_URL with the current society id appended.
                JumpToActivity
                        .jumpToTitle(
                                this,
                                WebViewFragment.class,
                                new BundleWidth()
                                        .with("targetClass",
                                                WebViewFragment.class)
                                        .with("url",
                                                Config.LV_URL
                                                        + DragonApp.INSTANCE
                                                        .getSociatyId())
                                        .get());
                break;
            case R.id.lay_edit_invite:
                JumpToActivity.jumpToTitle(this, EditInviteSocitayFrg.class,
                        new BundleWidth()
                                .with("targetClass", EditInviteSocitayFrg.class)
                                .with("title", "编辑公会宣言").with("keyString", 0)
                                .get());
                break;
            case R.id.lay_sociatyglory:
                JumpToActivity.jumpToTitle(this, SociatyGloryFrg.class);
                break;
            case R.id.lay_uuapprove:
                JumpToActivity.jumpToTitle(this, EditContextFragment.class,
                        new BundleWidth()
                                .with("targetClass", EditContextFragment.class)
                                .with("title", "公会认证").with("keyString", 3)
                                .get());
                break;
            case R.id.tv_dissolve:
                // When there are more than 100 members, only an informational dialog appears,
                // closed by its button or an outside tap, and the method returns without building
                // a confirm dialog. parseInt throws if the count is not numeric.
                if (Integer.parseInt(societyModel.getSociaty_member_count()) > 100) {
                    final DialogSigleRedBtn dialog = new DialogSigleRedBtn(
                            mContext, "公会人数超过100人，禁止解散。", "知道了");
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelAndSubmitListen(new DialogSigleRedBtn.CancelAndSubmitListen() {
                        @Override
                        public void Submit(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.showDialog();

                    return;
                }
                // A fresh confirm dialog is built with this fragment as its listener, so a confirm
                // reaches Submit below.
                mDialog = new DialogTwoChoose(mContext, "是否确定解散当前公会?",
                        "取消", "确定");
                mDialog.setCancelAndSubmitListen(this);
                mDialog.showDialog();
                break;
        }
    }

    /***
     * 解散公会
     */
    private void destroySociaty() {
        // Sends the dissolve request. On success, local group data for the current user is wiped
        // before the screen closes.
        showLoading();
        DestroySociatyAction action = new DestroySociatyAction(
                DragonApp.INSTANCE.getUserId_2(),
                DragonApp.INSTANCE.getSociatyId());
        postAction(action, new RequestCallback<BaseEntry>() {
            @Override
            public void onSuccess(BaseEntry entry) {
                if (entry != null && entry.isSuccess()) {

                    final long uid = DragonApp.INSTANCE.getUserId_2();
                    final DBModelDao<GroupModel> groupModel = new DBModelDao<GroupModel>(
                            GroupModel.class);
                    final DBModelDao<ItemModel> itemModel = new DBModelDao<ItemModel>(
                            ItemModel.class);
                    final List<String> keys = new ArrayList<>();
                    // Both DAOs receive the group session type as the key list, together with the
                    // user id, against their own column names.
                    keys.add(String.valueOf(SessionKeyUtils.GROUP));
                    groupModel.removes(keys, "type", String.valueOf(uid));
                    itemModel.removes(keys, "itemType", String.valueOf(uid));

                    // Group session ids are gathered in one pass and handled in a second. For
                    // each, the session is deleted, a sticky BackEvent with its key is posted, and
                    // the matching IMGroup, if found, is saved with state 1.
                    final List<SessionWindow> sessionWindows = IMSessionManager.getInstance().getAllChatWindows();
                    List<Long> deleteList = new ArrayList<>();
                    for (int i = 0; i < sessionWindows.size(); i++) {
                        String sessionKey = sessionWindows.get(i).getSessionKey();
                        if (SessionKeyUtils.getSessionType(sessionKey) == SessionKeyUtils.GROUP) {
                            deleteList.add(Long.valueOf(SessionKeyUtils.getSessionId(sessionKey)));
                        }
                    }
                    for (int i = 0; i < deleteList.size(); i++) {
                        IMSessionManager.getInstance().deleteSessionBySessionKey(SessionKeyUtils.getGroupTypeSessionKey(deleteList.get(i)));
                        EventBus.getDefault().postSticky(new BackEvent(SessionKeyUtils.getGroupTypeSessionKey(deleteList.get(i))));
                        IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(deleteList.get(i));
                        if (group != null) {
                            group.setGroupState(1);
                            IMGroupManager.getInstance().updataGroup(group);
                        }
                    }

                    // The society id is set to 0, then CloseEvent is posted before jumping back to
                    // NavigatorActivity and closing this screen.
                    DragonApp.INSTANCE.setSociatyId(0L);
                    EventBus.getDefault().post(new CloseEvent());
                    JumpToActivity.jumpToClose(getActivity(),
                            NavigatorActivity.class);
                }
                // The server's message is shown whenever an entry arrives, on success as well as
                // on refusal.
                if (entry != null) {
                    ToastUtils.show(mContext, entry.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    private void updataImg() {
        // When the upload task completes, its download URL goes into url1 and ChangeInfo sends it.
        // Interruption or error only hides the loader and leaves url1 unchanged.
        IMTransferManager.getInstance().uploadImage(takePhotoSavePath, new TransferListenerAdapter() {
            @Override
            public void onTaskComplete(TransferTask task, boolean suc) {
                super.onTaskComplete(task, suc);
                url1 = IMClient.getInstance().getDownloadUrl(task.getMd5(), false);
                ChangeInfo();
            }

            @Override
            public void onTaskInterrupt(TransferTask task) {
                super.onTaskInterrupt(task);
                hideLoading();
            }

            @Override
            public void onError(Multimedia transferFile, Exception e) {
                super.onError(transferFile, e);
                hideLoading();
            }
        });
    }

    private void takePhoto() {
        // If no album is found, a toast replaces the picker. Otherwise PickPhotoActivity starts
        // with extra cs=1 and request code 5.
        if (albumList.size() < 1) {
            ToastUtils.show(mContext, getResources().getString(R.string.not_found_album));
        } else {
            Intent intent = new Intent(mContext, PickPhotoActivity.class);
            intent.putExtra("cs", 1);
            startActivityForResult(intent, 5);
        }
    }

    public void compressImage() {
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // A type-0 event sets desc and the shown text; it is not sent until the next ChangeInfo. A
        // type-2 event stores the badge path and sets check to 3 so onResume uploads it, showing a
        // preview only for a non-empty path.
        if (object instanceof StringEvent) {
            switch (((StringEvent) object).getType()) {
                case 0:
                    desc = ((StringEvent) object).getContext();
                    tvSociatydesc.setText(((StringEvent) object).getContext());
                    break;
                case 2:
                    check = 3;
                    takePhotoSavePath = ((StringEvent) object).getContext();
                    if (!takePhotoSavePath.equals("")) {
                        ImageLoader.disLocalplay(takePhotoSavePath, badgeImg);
                    }
                    break;
            }
        }

        // The banner URL is kept in url2 and displayed; it goes out with the next ChangeInfo call.
        if (object instanceof SociatyBannerEvent) {
            switch (((SociatyBannerEvent) object).getType()) {
                case 2:
                    url2 = ((SociatyBannerEvent) object).getUrl();
                    if (!url2.equals("")) {
                        ImageLoader.display(url2, bgImg);
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The upload starts on resume after a badge pick. check returns to -1 at once so later
        // resumes do not repeat it, and ChangeInfo runs from the upload callback.
        if (check == 3) {
            showLoading();
            updataImg();
            check = -1;
        }
    }

    /***
     * 修改公会信息
     */
    private void ChangeInfo() {
        // A stored "1" is sent as "0", the same value the join switch produces when on.
        verify = "1".equals(verify) ? "0" : verify;
        UpdateSociatyInfoAction action = new UpdateSociatyInfoAction(
                DragonApp.INSTANCE.getUserId_2(),
                DragonApp.INSTANCE.getSociatyId(), url1, desc, verify,
                group_check, url2);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> entry) {
                // On success the badge is shown from its URL, or from the local path when url1 is
                // empty. url1 is then cleared so it is not sent again.
                if (entry != null && entry.isSuccess()) {
                    if (url1.equals("")) {
                        ImageLoader.disLocalplay(takePhotoSavePath, badgeImg);
                    } else {
                        ImageLoader.display(url1, badgeImg);
                    }
                    url1 = "";
                } else {
                    // A refused update flips the switch back. This must run before check is reset
                    // below, because revertSwitch uses check to pick the switch.
                    revertSwitch();
                }
                // The model takes verify and group_check after any revert, so a switch change that
                // failed is not written into it.
                societyModel.setSociaty_verify(verify);
                societyModel.setGroup_check(group_check);
                EventBus.getDefault().post(
                        new SociatyManagerFragment.SociatyUpdateEvent(
                                societyModel));
                check = -1;
                if (entry != null) {
                    ToastUtils.show(mContext, entry.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                // A failed request is handled like a refusal: the switch flips back, and only then
                // is check reset.
                revertSwitch();
                check = -1;
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * Flips the switch named by check back without re-sending, and restores the value it set.
     */
    private void revertSwitch() {
        // Example: turning the join switch off sends verify "2". If that fails, the switch is set
        // on again, verify becomes "0" and the verify switch is re-enabled.
        if (check == 1) {
            mIsjoinSwb.setOnCheckedChangeListener(null);
            mIsjoinSwb.setChecked(!mIsjoinSwb.isChecked());
            mIsjoinSwb.setOnCheckedChangeListener(checkedChangeListener);
            verify = mIsjoinSwb.isChecked() ? "0" : "2";
            mIsverifySwb.setEnabled(mIsjoinSwb.isChecked());
        } else if (check == 2) {
            mIsverifySwb.setOnCheckedChangeListener(null);
            mIsverifySwb.setChecked(!mIsverifySwb.isChecked());
            mIsverifySwb.setOnCheckedChangeListener(checkedChangeListener);
            group_check = mIsverifySwb.isChecked() ? "1" : "0";
        }
    }

    /**
     * Shared by both switches, which are told apart by id. Each change records the moved switch in
     * check, sets that switch's value and sends the update at once under the loader.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.swb_isjoin:
                    check = 1;
                    // Join on gives "0" and off gives "2"; the verify switch stays enabled only
                    // while joining is on.
                    verify = isChecked ? "0" : "2";
                    mIsverifySwb.setEnabled(mIsjoinSwb.isChecked());
                    showLoading();
                    ChangeInfo();
                    break;
                case R.id.swb_isverify:
                    check = 2;
                    group_check = mIsverifySwb.isChecked() ? "1" : "0";
                    showLoading();
                    ChangeInfo();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The AddGameEvent is posted sticky, so a subscriber that registers later still receives
        // it.
        EventBus.getDefault().postSticky(new AddGameEvent());
    }

    @Override
    public void Cancel(View view) {
        mDialog.dismiss();
    }

    @Override
    public void Submit(View view) {
        mDialog.dismiss();
        // The member limit is checked again here, so more than 100 members never leads to
        // destroySociaty.
        if (Integer.parseInt(societyModel.getSociaty_member_count()) <= 100) {
            destroySociaty();
        }
    }
}
