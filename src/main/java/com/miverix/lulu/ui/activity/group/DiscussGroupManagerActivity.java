/*
 * Shows and edits one discussion group. initViews registers for EventBus and IM group updates,
 * reads the group id from the intent, and sends the group-info request; showGroupInfo copies a
 * loaded IMDiscussGroup into the views. The member level from that info decides what the user may
 * do: -1 gets dismiss and a save button, while 10 or 20 get exit with avatar and name locked. The
 * click handlers read discussGroup, so it must be set before they run. The clear-history and
 * dismiss rows each build a fresh ConfirmDialog into the shared dialog field before showing it,
 * and onDestroy undoes both registrations.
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
import com.prinetra.im.imservice.entity.cmd.IMDiscussGroup;
import com.yl.imsdk.service.IMService;
import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.BitmapUtils;
import com.prinetra.lib.widget.ConfirmDialog;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.http.api.discuss.DiscussApi;
import com.miverix.lulu.ui.activity.guild.MemberListActivity;
import com.miverix.lulu.ui.helper.AvatarPreviewHelper;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.ui.widget.dialog.DialogGroupMsgActivity;
import com.miverix.lulu.utils.ChatUtils;
import com.miverix.lulu.utils.ImageLoader2;

import de.greenrobot.event.EventBus;

public class DiscussGroupManagerActivity extends BRefreshActivity implements View.OnClickListener {

    /**
     * Read as an int; an absent extra yields the group id "0".
     */
    public final static String EXTRA_DISCUSS_GROUP_ID = "IM_DISCUSS_GROUP_ID";

    private RelativeLayout avatarLayout;
    private RoundImageView avatarView;
    EditText nameEdit;
    private TextView idText;
    private TextView ownerNameText;
    private RelativeLayout membersLayout;
    private TextView memberCountText;
    private RelativeLayout settingLayout;
    private TextView typeText;
    private TextView clearMsgText;
    private TextView dismissText;

    LoadingDialog loadingDialog;
    /**
     * Shared by both confirm flows; each click replaces it with a newly built dialog, so only the
     * latest one is referenced.
     */
    ConfirmDialog dialog;

    String iconPath;
    String groupDesc;

    private String groupId;
    private String userId;
    private String loginId;
    /**
     * Stays 0 until info is shown, and 0 matches no case in showGroupInfo, so before loading the
     * dismiss row leads to the exit confirmation.
     */
    private int memberLevel = 0;

    IMDiscussGroup discussGroup;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViews();
        // Paired with the unregister in onDestroy; onEventMainThread needs this registration to
        // reload on group updates.
        EventBus.getDefault().register(this);
        showLoading();
        // initData must run before loadGroupInfo, since it sets the userId and groupId the request
        // is built from.
        initData();
        loadGroupInfo();
        bindListeners();
    }

    private void findViews() {
        avatarLayout = (RelativeLayout) findViewById(R.id.activity_discuss_group_manager_rl_avatar);
        avatarView = (RoundImageView) findViewById(R.id.activity_discuss_group_manager_riv_avatar);
        nameEdit = (EditText) findViewById(R.id.activity_discuss_group_manager_edt_name);
        idText = (TextView) findViewById(R.id.activity_discuss_group_manager_txt_show_id);
        ownerNameText = (TextView) findViewById(R.id.activity_discuss_group_manager_txt_owner_name);
        membersLayout = (RelativeLayout) findViewById(R.id.activity_discuss_group_manager_rl_menmbers);
        memberCountText = (TextView) findViewById(R.id.activity_group_manager_text_view_group_member_count);
        settingLayout = (RelativeLayout) findViewById(R.id.activity_discuss_group_manager_rl_setting);
        typeText = (TextView) findViewById(R.id.activity_discuss_group_manager_txt_type);
        clearMsgText = (TextView) findViewById(R.id.activity_discuss_group_manager_txt_msg_clear);
        dismissText = (TextView) findViewById(R.id.activity_discuss_group_manager_txt_dismiss);
    }

    private void initData() {
        setLeftIcon(0);
        setLeftTextAction("讨论组管理");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // imListener is created in its field initializer, so it already exists here; onDestroy
        // unregisters it.
        imListener.register(this);
        groupId = String.valueOf(getIntent().getIntExtra(EXTRA_DISCUSS_GROUP_ID, 0));
        userId = String.valueOf(UserSession.getInstance().getUserId());
        loginId = String.valueOf(LoginSp.instance().getLoginIdentity().getLoginId());
    }

    IMService imService;

    private void loadGroupInfo() {
        // Requests the group as seen by the current user; LoadDiscussGroupCallback receives the
        // reply.
        ApiRequest request = RequestBuilder.build(DiscussApi.getInstance().getDiscussGroupInfo(userId, groupId));
        utils.request(context, getPageDelegate(),
                request.url, request.params, "", new LoadDiscussGroupCallback(this));
    }

    void showGroupInfo(IMDiscussGroup discussGroup) {
        ImageLoader2.loadImage(context, discussGroup.getDiscuss_image(), avatarView);
        nameEdit.setText(discussGroup.getDiscuss_name());
        idText.setText(String.valueOf(discussGroup.getId()));
        ownerNameText.setText(discussGroup.getDiscuss_owner_name());
        memberCountText.setText(String.valueOf(discussGroup.getDiscuss_member_count()));
        memberLevel = discussGroup.getJoin_group_level();
        // join_message 0 means receive with notification; any other value means receive without
        // notification.
        typeText.setText(discussGroup.getJoin_message() == 0 ? "接收消息且提醒" : "接收消息但不提醒");

        // Levels 10 and 20 get the exit action with avatar and name editing disabled. -1, the
        // creator, gets the dismiss action and a save button. Any other level leaves the layout
        // defaults.
        switch (memberLevel) {
            case 10:
            case 20:
                dismissText.setText(R.string.exit_discuss);
                avatarLayout.setEnabled(false);
                nameEdit.setEnabled(false);
                break;
            case -1://创建者
                dismissText.setText(R.string.dismiss_discuss);
                setRightText("保存");
                break;
        }
    }

    private void bindListeners() {
        // The save button's clicks go to RightClickListener, not to onClick.
        rightTvText.setOnClickListener(new RightClickListener(this));
        avatarLayout.setOnClickListener(this);
        membersLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        clearMsgText.setOnClickListener(this);
        dismissText.setOnClickListener(this);
    }

    @Override
    protected void onRetry() {
        // Retry from the base refresh screen repeats the same info request.
        loadGroupInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_discuss_group_manager;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_discuss_group_manager_rl_avatar:
                AvatarPreviewHelper.getInstance().showPicker(context);
                break;
            case R.id.activity_discuss_group_manager_rl_menmbers:
                openMembers();
                break;
            case R.id.activity_discuss_group_manager_rl_setting:
                Intent intent = new Intent(context, DialogGroupMsgActivity.class);
                // Reads discussGroup, so the info must have loaded first; the result returns under
                // request code 100.
                intent.putExtra("GROUP_ID", String.valueOf(discussGroup.getId()));
                intent.putExtra("IS_DISCUSS", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.activity_discuss_group_manager_txt_msg_clear://清空聊天记录
                showClearHistoryDialog();
                // The dialog field is built by the call above, so show must come after it.
                dialog.show();
                break;
            case R.id.activity_discuss_group_manager_txt_dismiss://解散或退出讨论组
                // Uses memberLevel as last shown: -1 asks to dismiss, any other value asks to
                // exit.
                showDismissOrExitDialog(memberLevel);
                dialog.show();
                break;
        }
    }

    final void uploadAvatar() {
        // Uploads the file at iconPath; UploadAvatarCallback receives the result.
        utils.uploadFile(context, MyApplication.UPLOAD_URL, iconPath, new UploadAvatarCallback(this));
    }

    private void openMembers() {
        Intent intent = new Intent(context, MemberListActivity.class);
        // Opens the member list in select mode for this discussion group, passing the viewer's
        // join level as a string.
        intent.putExtra(MemberListActivity.GROUP_ID_KEY, String.valueOf(discussGroup.getId()));
        intent.putExtra(MemberListActivity.MEMBER_OPTION_KEY, MemberListActivity.SELECT_ACTION_KEY);
        intent.putExtra(MemberListActivity.IS_DISCUSS_GROUP_KEY, true);
        intent.putExtra(MemberListActivity.MEMBER_LEVEL_KEY, String.valueOf(discussGroup.getJoin_group_level()));
        intent.putExtra(MemberListActivity.IS_MAIN_GROUP_KEY, true);
        startActivity(intent);
    }

    void dismissOrExit(int level) {
        // -1 sends the dismiss request and any other level sends the exit request; both use the
        // loaded group's id and report to DismissOrExitCallback.
        ApiRequest request = RequestBuilder.build(level == -1 ?
        DiscussApi.getInstance().dismissDiscussGroup(userId, String.valueOf(discussGroup.getId()))
        : DiscussApi.getInstance().exitDiscussGroup(userId, String.valueOf(discussGroup.getId())));
        utils.request(context, getPageDelegate(),
                request.url, request.params, "", new DismissOrExitCallback(this));
    }

    private void showDismissOrExitDialog(int level) {
        dialog = new ConfirmDialog(context);
        dialog.setMessage(level == -1 ? "确定要解散讨论组?" : "确定要退出讨论组?");
        dialog.setPositiveButton("是", new DismissConfirmListener(this, level));
        dialog.setNegativeButton("否", new CancelListener(this));
    }

    public void showClearHistoryDialog() {
        dialog = new ConfirmDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("是否要清空聊天记录？");
        dialog.setPositiveButton("是", new ClearHistoryConfirmListener(this));
        dialog.setNegativeButton("否", new ClearHistoryCancelListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, so both branches below read extras directly.
        if(data == null) return;
        switch (requestCode) {
            case 103:
                // Request 103 carries the local path of a chosen avatar. The path is decoded and
                // shown at once and kept in iconPath for a later upload or update.
                iconPath = data.getStringExtra("path");
                Bitmap bitmap = BitmapUtils.decodeFile(iconPath, 0, 0);
                avatarView.setImageBitmap(bitmap);
                break;
            case 100:
                String settingType = data.getStringExtra("SETTING_TYPE");
                String settingMessage = data.getStringExtra("SETTING_MESSAGE");
                typeText.setText(settingMessage);
                // The IM preference is written only when imService is set, but the text update and
                // the broadcast below happen either way.
                if (imService != null) {
                    // Setting type "1" turns notifications off for the group's IM session and any
                    // other value turns them on; the session key comes from the group's IM id.
                    if("1".equals(settingType)) {
                        imService.getConfigSp().setCfg(ChatUtils
                        .getGroupSessionKey(discussGroup.getDiscuss_im_id()), ConfigurationSp.CfgDimension.NOTIFICATION, false);
                    } else {
                        imService.getConfigSp().setCfg(ChatUtils
                                .getGroupSessionKey(discussGroup.getDiscuss_im_id()), ConfigurationSp.CfgDimension.NOTIFICATION, true);
                    }
                }
                sendBroadcast(new Intent(DialogGroupMsgActivity.ACTION_MSG_SETTING_CHANGED));
                break;
        }
    }

    final void updateGroup() {
        // Sends the current iconPath and groupDesc, so both must hold the wanted values before
        // this call.
        ApiRequest request = RequestBuilder.build(DiscussApi.getInstance().updateDiscussGroup(userId, String.valueOf(discussGroup.getId()), iconPath, groupDesc));
        utils.request(context, getPageDelegate(),
                request.url, request.params, "", new UpdateGroupCallback(this));
    }

    GroupSyncHelper syncHelper = new GroupSyncHelper();

    /**
     * EventBus calls methods with this name on the main thread; only GROUP_MANAGER_UPDATE is acted
     * on, by reloading the info.
     */
    public void onEventMainThread(GroupEvent groupEvent) {
        switch (groupEvent.getEvent()) {
            case GROUP_MANAGER_UPDATE:
                loadGroupInfo();
                break;
        }
    }

    GroupUpdateListener imListener = new GroupUpdateCallback(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Undoes both registrations made during initViews.
        imListener.unregister(this);
    }

}
