/*
 * Shows a guild group's detail screen. It reads the IM group id from the intent and loads the
 * group info for the logged-in identity. From there the user can open the member list, change
 * message notifications, clear history or leave. initViews sets the order: views first, then
 * EventBus and IM listener registration together with the id and API, then the load, listeners and
 * the two confirm dialogs. groupBean gates the member-list and quit actions, which do nothing
 * while it is null, and onDestroy undoes both registrations.
 */
package com.miverix.lulu.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yl.imsdk.client.dbs.sp.ConfigurationSp;
import com.prinetra.im.db.sp.LoginSp;
import com.prinetra.im.imservice.event.GroupEvent;
import com.yl.imsdk.service.IMService;
import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.MemberGroupBean;
import com.miverix.lulu.ui.activity.guild.MemberListActivity;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.miverix.lulu.ui.widget.dialog.DialogGroupMsgActivity;
import com.miverix.lulu.utils.ChatUtils;
import com.miverix.lulu.utils.IdJoiner;

import de.greenrobot.event.EventBus;

public class GroupDetailActivity extends BRefreshActivity {

    /**
     * Read as an int; an absent extra gives the id "0", which the notification setting later
     * parses back to 0.
     */
    public final static String EXTRA_GROUP_ID = "IM_GROUP_ID";

    TextView exitText;
    TextView msgSettingText;
    private View msgSettingLayout;
    TextView groupNameText;
    TextView groupCountText;
    private TextView clearMsgText;
    private View memberLayout;

    private GuildApi groupApi;
    private int userId;

    String imGroupId;
    String groupId;

    /**
     * Picks 公会 or 群 in the exit prompt and is passed to the member list as the main-group flag.
     */
    boolean isSociety;

    MemberGroupBean groupBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViews();
        // initIm must precede loadGroupInfo because it sets groupApi and imGroupId, which the
        // request is built from.
        initIm();
        showLoading();
        loadGroupInfo();
        bindListeners();
        setLeftTextAction("群信息");
        // The dialogs are built after the load is started and read isSociety at that moment;
        // nothing here rebuilds the exit dialog later.
        initExitDialog();
        initClearMsgDialog();
    }

    @Override
    protected void onRetry() {
        loadGroupInfo();
    }

    private void initIm() {
        EventBus.getDefault().register(this);
        imListener.register(this);
        userId = UserSession.getInstance().getUserId();
        imGroupId = String.valueOf(getIntent().getIntExtra(EXTRA_GROUP_ID, 0));
        groupApi = GuildApi.getInstance();
    }

    private void findViews() {
        setLeftIcon(-10);
        exitText = (TextView) findViewById(R.id.activity_group_detail_text_view_exit_group);
        msgSettingText = (TextView) findViewById(R.id.activity_group_detail_text_view_msg_setting);
        msgSettingLayout = findViewById(R.id.activity_group_detail_relative_layout_msg_setting);
        groupNameText = (TextView) findViewById(R.id.activity_group_detail_text_view_group_name_show);
        groupCountText = (TextView) findViewById(R.id.activity_group_detail_text_view_group_count);
        clearMsgText = (TextView) findViewById(R.id.activity_group_detail_text_view_clear_msg);
        memberLayout = findViewById(R.id.activity_group_detail_relative_layout_group_member);
    }

    private void bindListeners() {
        exitText.setOnClickListener(new ExitGroupClickListener(this));
        clearMsgText.setOnClickListener(new ClearMsgClickListener(this));
        memberLayout.setOnClickListener(new MemberListClickListener(this));
        msgSettingLayout.setOnClickListener(new MsgSettingClickListener(this));
    }

    private void loadGroupInfo() {
        // Queries by the IM login id rather than userId; LoadGroupCallback receives the reply.
        ApiRequest request = RequestBuilder.build(groupApi.getGroupInfo("" + LoginSp.instance().getLoginIdentity().getLoginId(), String.valueOf(imGroupId)));
        utils.request(context, getPageDelegate(),
                request.url, request.params, "", new LoadGroupCallback(this));
    }

    final void quitGroup() {
        // A null groupBean means no info is available yet, so nothing is sent.
        if (groupBean == null)
            return;
        // A group master flag of "1" dismisses the group by its society id; otherwise the user
        // leaves the group identified by groupId.
        ApiRequest request = RequestBuilder.build(groupBean.getGroup_master().equals("1") ?
            groupApi.dismissGroup("" + userId, groupBean.getSociaty_id()) : groupApi.quitGroup(groupId, "" + userId));
        utils.request(context, getPageDelegate(),
                request.url, request.params, getString(R.string.laoding), new QuitGroupCallback(this));
    }

    ConfirmDialog exitDialog;

    ConfirmDialog clearMsgDialog;

    private void initClearMsgDialog() {
        // Built once and reused on every clear click; confirmation goes to
        // ClearMsgConfirmListener.
        clearMsgDialog =
                new ConfirmDialog(context, "是否要清空聊天记录？", "取消", "确定");
        clearMsgDialog.setOnConfirmListener(new ClearMsgConfirmListener(this));
    }


    final void openMemberList() {
        if (groupBean == null) {
            return;
        }
        Intent intent = new Intent(context, MemberListActivity.class);
        // Passes the loaded society id, group id and member level, plus isSociety as the
        // main-group flag.
        intent.putExtra(MemberListActivity.SOCIATY_ID_KEY, groupBean.getSociaty_id());
        intent.putExtra(MemberListActivity.GROUP_ID_KEY, groupBean.getGroup_id());
        intent.putExtra(MemberListActivity.MEMBER_OPTION_KEY, MemberListActivity.SELECT_ACTION_KEY);
        intent.putExtra(MemberListActivity.MEMBER_LEVEL_KEY, groupBean.getMember_level());
        intent.putExtra(MemberListActivity.IS_MAIN_GROUP_KEY, isSociety);
        startActivity(intent);
    }

    IMService imService;

    final void openMsgSetting() {
        Intent intent = new Intent(context, DialogGroupMsgActivity.class);
        intent.putExtra("GROUP_ID", groupId);
        // The setting screen's result is handled under request code 100 in onActivityResult.
        startActivityForResult(intent, 100);
    }

    public String formatText(String text) {
        // Delegates entirely to IdJoiner's join.
        return IdJoiner.getInstance().join(text);
    }

    private void initExitDialog() {
        // With isSociety false the prompt reads 确定要退出群？, and with it true 确定要退出公会？.
        String type = isSociety ? "公会" : "群";
        exitDialog = new ConfirmDialog(context, "确定要退出" + type + "？", "取消", "确定");
        exitDialog.setOnConfirmListener(new ExitConfirmListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        imListener.unregister(this);
    }

    GroupUpdateListener imListener = new ImUpdateListener(this);

    /**
     * Called by EventBus on the main thread; GROUP_MANAGER_UPDATE reloads the group info and other
     * events are ignored.
     */
    public void onEventMainThread(GroupEvent groupEvent) {
        switch (groupEvent.getEvent()) {
            case GROUP_MANAGER_UPDATE:
                loadGroupInfo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, so the branch below reads extras directly.
        if(data == null) return;
        switch (requestCode) {
            case 100:
                String settingType = data.getStringExtra("SETTING_TYPE");
                String settingMessage = data.getStringExtra("SETTING_MESSAGE");
                msgSettingText.setText(settingMessage);
                if (imService != null) {
                    // Setting type "0" turns notifications off for this group's IM session and any
                    // other value turns them on. The shown text and the broadcast update even when
                    // imService is null.
                    if("0".equals(settingType)) {
                        imService.getConfigSp().setCfg(ChatUtils
                                .getGroupSessionKey(Integer.parseInt(imGroupId)), ConfigurationSp.CfgDimension.NOTIFICATION, false);
                    } else {
                        imService.getConfigSp().setCfg(ChatUtils
                                .getGroupSessionKey(Integer.parseInt(imGroupId)), ConfigurationSp.CfgDimension.NOTIFICATION, true);
                    }
                }
                sendBroadcast(new Intent(DialogGroupMsgActivity.ACTION_MSG_SETTING_CHANGED));
                break;
        }
    }
}
