/*
 * Group settings screen that fetches one group's member-side details from the guild API and fills
 * the form with them. It lets the user rename the group, change its avatar, toggle join approval
 * and set message notifications, and it opens member, invite, clear-history and dismiss actions.
 * initViews fixes the order: views are bound, then intent and session ids are read, then the
 * member info request is sent. Results return through callback classes that receive this activity.
 * A GROUP_MANAGER_UPDATE event or a retry repeats that request.
 */
package com.miverix.lulu.ui.activity.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetra.im.ui.helper.GroupSyncHelper;
import com.yl.imsdk.client.dbs.sp.ConfigurationSp;
import com.prinetra.im.db.sp.LoginSp;
import com.prinetra.im.imservice.event.GroupEvent;
import com.yl.imsdk.service.IMService;
import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.session.tracking.PageTracker;
import com.prinetra.lib.util.ToastUtils;
import com.prinetra.lib.util.BitmapUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.MemberGroupBean;
import com.miverix.lulu.ui.activity.guild.MemberListActivity;
import com.miverix.lulu.ui.helper.AvatarPreviewHelper;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.miverix.lulu.ui.widget.dialog.DialogGroupMsgActivity;
import com.miverix.lulu.utils.ChatUtils;
import com.miverix.lulu.utils.IdJoiner;
import com.miverix.lulu.utils.ImageLoader2;

import de.greenrobot.event.EventBus;

/**
 * @desc 群管理
 */
public class GroupManagerActivity extends BRefreshActivity implements
        View.OnClickListener {

    /**
     * Request code for the invite result; onActivityResult reads the comma-separated "ids" extra
     * for it.
     */
    public static final int REQUEST_INVITE = 999;

    EditText groupNameEdit;
    private RoundImageView avatarImage;
    private RelativeLayout avatarLayout;
    private RelativeLayout messageSettingLayout, memberLayout;

    private TextView clearMessageView, inviteView, memberCountView,
            messageTypeView;
    private TextView dismissView;
    LoadingDialog loadingDialog;
    SwitchButton needCheckSwitch;
    /**
     * Server-side group id taken from the fetched bean in showGroupInfo, distinct from imGroupId,
     * which comes from the launching intent.
     */
    String groupId;
    MemberGroupBean groupBean;
    String avatarPath;
    String groupDesc;
    String checkFlag;
    ConfirmDialog dismissDialog, clearDialog;

    private String loginId;
    String selfId;

    /**
     * ======================================================== IM需要
     * ========================================================
     */
    public static final String EXTRA_GROUP_ID = "IM_GROUP_ID";
    /**
     * Intent extra read as an int, defaulting to 0, and kept as a string for API calls;
     * onActivityResult parses it back to an int for the session key.
     */
    String imGroupId;

    /**
     * Guarded against null before notification settings are written.
     */
    IMService imService;

    //判断是否为公会群
    boolean isSociety = false;

    //判断是否为公会总群
    boolean isCompanyGroup = false;

    /**
     * Any group manager update reloads the whole member info from the server instead of patching
     * fields.
     */
    public void onEventMainThread(GroupEvent event) {
        switch (event.getEvent()) {
            case GROUP_MANAGER_UPDATE:
                loadMemberInfo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Both registrations made in initData are released here so neither source keeps calling
        // this activity after it is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        imListener.unregister(this);
    }

    GroupSyncHelper imConfig = new GroupSyncHelper();
    GroupUpdateListener imListener = new GroupManagerUpdateListener(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_group_manager;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        bindViews();
        // The loading state stays up until a member info callback answers the request below.
        showLoading();
        // Must run before loadMemberInfo, since that request uses loginId and imGroupId set here.
        initData();
        loadMemberInfo();
        bindListeners();

        // This dialog is built before the group is known, so isCompanyGroup is still false;
        // onClick rebuilds it before showing.
        initDismissDialog();
        initClearDialog();

    }

    @Override
    protected void onRetry() {
        // A failed or empty load retries with the same member info request.
        loadMemberInfo();
    }//end onRetry

    /************************************************************************
     * Init Method
     **********************************************************************/

    private void bindViews() {

        messageTypeView = (TextView) findViewById(R.id.activity_group_manager_text_view_group_message_type);
        memberCountView = (TextView) findViewById(R.id.activity_group_manager_text_view_group_member_count);
        groupNameEdit = (EditText) findViewById(R.id.activity_group_manager_edit_text_group_name);
        needCheckSwitch = (SwitchButton) findViewById(R.id.activity_group_manager_switch_button_need_check);
        avatarImage = (RoundImageView) findViewById(R.id.activity_group_manager_image_view_group_avatar);

        memberLayout = (RelativeLayout) findViewById(R.id.activity_group_manager_relative_layout_group_member);
        messageSettingLayout = (RelativeLayout) findViewById(R.id.activity_group_manager_relative_layout_group_message_setting);

        clearMessageView = (TextView) findViewById(R.id.activity_group_manager_text_view_message_clear);
        dismissView = (TextView) findViewById(R.id.activity_group_manager_text_view_dismiss);
        inviteView = (TextView) findViewById(R.id.activity_group_manager_text_view_invite);

        avatarLayout = (RelativeLayout) findViewById(R.id.activity_group_manager_relative_layout_group_avatar);

    }//end bindViews

    private void initData() {
        EventBus.getDefault().register(this);
        setLeftIcon(0);
        setLeftTextAction("群管理");
        setRightText("保存");
        imListener.register(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        /**
         * ========================IM需要===============================
         */
        imGroupId = String.valueOf(getIntent().getIntExtra(EXTRA_GROUP_ID, 0));
        // selfId is the session member id used for group edits, while loginId is the IM login
        // identity used to fetch member info.
        selfId = String.valueOf(UserSession.getInstance().getMemberId());
        loginId = String
                .valueOf(LoginSp.instance().getLoginIdentity().getLoginId());

    }//end initData

    private void bindListeners() {
        //保存修改
        rightTvText.setOnClickListener(new GroupSaveClickListener(this));

        memberLayout.setOnClickListener(this);
        messageSettingLayout.setOnClickListener(this);
        needCheckSwitch.setOnClickListener(this);
        clearMessageView.setOnClickListener(this);
        dismissView.setOnClickListener(this);
        inviteView.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
    }


    /************************************************************************
     * Biz Method
     **********************************************************************/


    void loadMemberInfo() {
        // Member info is keyed by the IM login id and the IM group id; GroupMemberInfoCallback
        // handles the answer.
        ApiRequest request = RequestBuilder.build(
                GuildApi.getInstance().getMemberGroup(loginId, imGroupId));
        utils.request(context, getPageDelegate(),
                request.url, request.params,
                "", new GroupMemberInfoCallback(this));
    }//end loadMemberInfo

    void showGroupInfo(MemberGroupBean bean) {

        groupId = bean.getGroup_id();
        // Group master "1" marks the guild's main group, which gets the friend invite text and the
        // guild suffix on its name.
        inviteView.setText(bean.getGroup_master().equals("1")
                ? R.string.invite_friend_join_group
                : R.string.invite_guild_member_join_group);


        groupNameEdit.setText(bean.getGroup_master().equals("1")
                ? bean.getGroup_name() + "公会总群"
                : bean.getGroup_name());
        // Focus is taken with the cursor hidden, so the field is not visibly in edit mode until it
        // is clicked.
        groupNameEdit.requestFocus();
        groupNameEdit.setCursorVisible(false);


        // Company status is read back from the displayed name, so any name containing the
        // main-group suffix also locks editing and switches the dismiss wording to dissolving the
        // guild.
        isCompanyGroup = groupNameEdit.getText().toString().contains("公会总群");
        groupNameEdit.setEnabled(!isCompanyGroup);

        groupNameEdit.setOnClickListener(new GroupNameClickListener(this));


        dismissView.setText(isCompanyGroup ? "解散公会" : "解散该群");

        // A count of 0 or below still shows "1 人", counting at least the viewer; 25 shows "25 人".
        memberCountView
                .setText(bean.getGroup_number() > 0 ? bean.getGroup_number()
                        + " 人" : "1 人");

        messageTypeView.setText(IdJoiner.getInstance().join(
                String.valueOf(bean.getJoin_news_set())));

        // Only "0" leaves the approval switch off; any other value turns it on.
        needCheckSwitch.setChecked(!bean.getGroup_check().equals("0"));

        ImageLoader2.load(context,
                bean.getGroup_icon(), avatarImage);

    }//end showGroupInfo

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 群头像
            case R.id.activity_group_manager_relative_layout_group_avatar: {
                AvatarPreviewHelper.getInstance().showPicker(context);
                break;
            }

            // 群成员选择
            case R.id.activity_group_manager_relative_layout_group_member: {
                openMemberList();
                break;
            }
            // 邀请群成员
            case R.id.activity_group_manager_text_view_invite: {
                Intent it = new Intent(context,
                        MemberListActivity.class);
                it.putExtra(MemberListActivity.SOCIATY_ID_KEY,
                        groupBean.getSociaty_id());

                it.putExtra(MemberListActivity.GROUP_ID_KEY,
                        isSociety ? groupBean.getGroup_id() : (PageTracker.getInstance().getCurrentGroupId() + ""));
                it.putExtra(MemberListActivity.MEMBER_OPTION_KEY,
                        MemberListActivity.INVITE_ACTION_KEY);
                it.putExtra(MemberListActivity.MEMBER_LEVEL_KEY,
                        groupBean.getMember_level());
                it.putExtra(MemberListActivity.IS_MAIN_GROUP_KEY, isSociety);
                if (!isSociety) PageTracker.getInstance().setCurrentGroupId(Integer.parseInt(groupId));
                startActivity(it);
                break;
            }
            // 消息设置
            case R.id.activity_group_manager_relative_layout_group_message_setting: {
                Intent it = new Intent(context, DialogGroupMsgActivity.class);
                it.putExtra("GROUP_ID", groupId);
                // Request code 100 is the one onActivityResult handles for the message setting
                // result.
                startActivityForResult(it, 100);
                break;
            }


            case R.id.activity_group_manager_switch_button_need_check: {
                toggleNeedCheck();
                break;
            }

            // This id is not among the views bindListeners attaches this listener to.
            case R.id.group_manager_set_gap: {
                onSettingGap();
                break;
            }

            case R.id.activity_group_manager_text_view_message_clear: {
                clearDialog.show();
                break;
            }

            case R.id.activity_group_manager_text_view_dismiss: {
                // Rebuilt on each tap so the prompt matches the isCompanyGroup value set once info
                // has loaded.
                initDismissDialog();
                dismissDialog.show();
                break;
            }
        }

    }

    private void openMemberList() {
        Intent it = new Intent(context, MemberListActivity.class);
        it.putExtra(MemberListActivity.SOCIATY_ID_KEY, groupBean.getSociaty_id());
        it.putExtra(MemberListActivity.GROUP_ID_KEY, groupBean.getGroup_id());
        it.putExtra(MemberListActivity.MEMBER_OPTION_KEY, MemberListActivity.SELECT_ACTION_KEY);
        it.putExtra(MemberListActivity.MEMBER_LEVEL_KEY, groupBean.getMember_level());
        it.putExtra(MemberListActivity.IS_MAIN_GROUP_KEY, isSociety);
        startActivity(it);
    }//end openMemberList

    private void toggleNeedCheck() {
        // A checked switch sends "0" and an unchecked one sends "1", along with selfId and
        // groupId; GroupCheckCallback handles the reply.
        checkFlag = (needCheckSwitch.isChecked()) ? "0" : "1";
        ApiRequest request = RequestBuilder.build(GuildApi.getInstance()
                .setGroupCheck(selfId, checkFlag, groupId));
        utils.request(context, getPageDelegate(),
                request.url, request.params,
                "", new GroupCheckCallback(this));
    }

    private void onSettingGap() {

    }

    private void initDismissDialog() {
        // The main group asks whether to dissolve the guild, and any other group asks whether to
        // dissolve the group.
        dismissDialog = new ConfirmDialog(context, isCompanyGroup ? "确定要解散公会?" : "确定要解散群?",
                "取消", "确定");
        dismissDialog.setListener(new GroupDismissDialogListener(this));
    }

    /**
     * 初始化提示清空聊天记录对话框
     */
    public void initClearDialog() {
        clearDialog = new ConfirmDialog(context, "是否要清空聊天记录？",
                "取消", "确定");
        // The same confirm dialog is reused for every tap because its text never changes.
        clearDialog.setListener(new GroupClearDialogListener(this));
    }


    final void fetchGroupDetail() {
        // Guild groups are looked up by guild id, and other groups by groupId, with selfId in both
        // cases.
        ApiRequest request = RequestBuilder.build(
                isSociety ? GuildApi.getInstance().getGuildDetail(selfId, groupBean.getSociaty_id())
                        : GuildApi.getInstance().getGroupDetail(groupId, selfId));
        utils.request(context, getPageDelegate(),
                request.url, request.params,
                "", new GroupDetailCallback(this));
    }


    final void uploadGroupAvatar() {

        // avatarPath is the image path that request code 103 in onActivityResult stores.
        utils.uploadFile(context, MyApplication.UPLOAD_URL, avatarPath,
                new GroupAvatarUploadCallback(this));
    }

    final void saveGroupInfo() {

        // Sends the current avatarPath and groupDesc with the guild id, group id, selfId and the
        // session member name.
        ApiRequest request = RequestBuilder.build(GuildApi.getInstance()
                .updateGroupInfo(groupBean.getSociaty_id(),
                        selfId,
                        groupBean.getGroup_id(),
                        UserSession.getInstance().getMemberName(),
                        avatarPath,
                        groupDesc));
        utils.request(context, getPageDelegate(),
                request.url, request.params,
                "", new GroupInfoSaveCallback(this));
    }


    /************************************************************************
     * System Method
     **********************************************************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without data are ignored, so cancelled pickers leave the screen unchanged.
        if (data != null) {
            switch (requestCode) {

                case 100:
                    String settingType = data.getStringExtra("SETTING_TYPE");
                    String settingMessage = data.getStringExtra("SETTING_MESSAGE");

                    // The label shows whatever text the settings dialog returned.
                    messageTypeView.setText(settingMessage);
                    if (imService != null) {
                        // Setting type "1" turns notifications off for this group's session key,
                        // and any other value turns them on. The broadcast below is sent even when
                        // imService is null.
                        if ("1".equals(settingType)) {
                            imService.getConfigSp().setCfg(ChatUtils.getGroupSessionKey(Integer.parseInt(imGroupId)),
                                    ConfigurationSp.CfgDimension.NOTIFICATION, false);
                        } else {
                            imService.getConfigSp().setCfg(ChatUtils.getGroupSessionKey(Integer.parseInt(imGroupId)),
                                    ConfigurationSp.CfgDimension.NOTIFICATION, true);
                        }
                    }
                    sendBroadcast(new Intent(DialogGroupMsgActivity.ACTION_MSG_SETTING_CHANGED));
                    break;
                case REQUEST_INVITE:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String ids = bundle.getString("ids");
                        // The count is the number of comma-separated parts, so "3,7,9" reports 3
                        // invited.
                        String[] idsArr = ids.split(",");
                        ToastUtils.show(context, "已邀请 " + idsArr.length + " 人");
                    }
                    break;

                case 103:
                    // The chosen image is shown at once, while avatarPath keeps the file for a
                    // later upload and save.
                    avatarPath = data.getStringExtra("path");
                    Bitmap image = BitmapUtils.decodeFile(avatarPath, 0, 0);
                    avatarImage.setImageBitmap(image);
                    break;
            }
        }

    }


}
