/*
 * Group settings screen. It reads a group id from the launching intent, requests the group's
 * details, and fills the name, member count, invite label, notify text, approval switch and icon
 * from them. Clicks fan out through onClick to the member list, the notify dialog, the approval
 * toggle, gap status, chat clearing, the dissolve confirmation, invitations and logout. Replies
 * arrive on callback objects that are handed this activity. groupInfo, imagePath and uploadField
 * are package-private, so they are reachable from outside this class, and nothing in this class
 * assigns groupInfo. The receiver registered in init is unregistered in onDestroy, and the two
 * must stay paired.
 */
package com.miverix.lulu.ui.aty.group;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.belvaro.lulu.media.bitmap.BitmapUtils;
import com.belvaro.lulu.util.StringDigest;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.belvaro.lulu.widget.alert.ConfirmDialog;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.bean.GroupRequestBean;
import com.miverix.lulu.bean.MemberGroupBean;
import com.miverix.lulu.db.model.DB_GroupMsgSetting;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.ContextLayoutManager;
import com.miverix.lulu.ui.utils.GroupMessageFilter;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.RequestEncoder;
import com.miverix.lulu.ui.widget.dialog.DialogGroupMsgActivity;
import com.miverix.lulu.utils.UserManager;

import java.util.HashMap;
import java.util.List;

public class GroupManagerActivity extends BaseActivity {

    @InjectView(R.id.main_Container)
    protected LinearLayout main_Container;
    @InjectView(R.id.group_icon_show)
    protected RoundImageView group_icon_show;
    @InjectView(R.id.mTvGroupName)
    protected EditText mTvGroupName;
    @InjectView(R.id.checkBtn)
    protected SwitchButton checkBtn;
    @InjectView(R.id.mTvInvite)
    protected TextView mTvInvite;

    /**
     * Stays null until the detail reply is applied from outside this class.
     */
    MemberGroupBean groupInfo;
    String groupId;
    @InjectView(R.id.mTvMemberCount)
    protected TextView mTvMemberCount;

    /**
     * Set by showGroupInfo; when true, the name field is disabled.
     */
    boolean isGuildGroup = false;
    @InjectView(R.id.mTvMsgNotify)
    protected TextView mTvMsgNotify;

    String imagePath;

    private GroupRequestBean requestBean;
    private String checkValue;
    String uploadField;

    LoadingDialog progressDialog;

    /**
     * Built by the field initialiser, so it already exists when init registers it.
     */
    private BroadcastReceiver receiver = new AvatarHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_manager);
        init();
    }

    private void init() {
        // The title bar is built inside main_Container, so that field must already be bound when
        // init runs.
        TitleBarManager.getInstance().setTitle(main_Container, "群管理", "保存",
                new DelayedInitTask(this));
        progressDialog = new LoadingDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        // Listens for GroupMemberListActivity.changeAction; the matching unregister is in
        // onDestroy.
        registerReceiver(receiver, new IntentFilter(GroupMemberListActivity.changeAction));
        Intent intent = getIntent();
        groupId = intent.getStringExtra("GROUP_ID");
        // groupId must be read first, because the detail request is built from it.
        loadGroupInfo();
    }

    @OnClick({R.id.mRlMemberCOntainer, R.id.mRlMsgNotify, R.id.checkBtn, R.id.mRlPhoto,
            R.id.mRlSex, R.id.mRlSign, R.id.mRlBirth, R.id.btUnLogin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRlMemberCOntainer:
                openMemberList();
                break;
            case R.id.mRlMsgNotify:
                // The chosen setting is stored under groupInfo, so nothing opens before it came.
                if (groupInfo == null) {
                    break;
                }
                Intent i = new Intent(mContext, DialogGroupMsgActivity.class);
                i.putExtra("GROUP_ID", groupId);
                // The request code is 100, but onActivityResult tests the result code, not the
                // request code.
                startActivityForResult(i, 100);
                break;
            case R.id.checkBtn:
                updateCheckState();
                break;
            case R.id.mRlBirth:
                openGapStatus();
                break;
            case R.id.mRlPhoto:
                clearChatHistory();
                break;
            case R.id.mRlSex:
                ConfirmDialog dialog = createQuitDialog();
                dialog.showDialog();
                break;
            case R.id.mRlSign: {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // A group_master of "1" opens the invite screen with the guild id and group name.
                // Any other value sends the guild and group ids to the member invite screen.
                if (groupInfo.getGroup_master().equals("1")) {
                    bundle.putString("GUILD_ID", groupInfo.getSociaty_id());
                    bundle.putString("GROUP_NAME", groupInfo.getGroup_name());
                    intent.setClass(mContext, GroupInviteActivity.class);
                } else {
                    bundle.putString("GUILD_ID", groupInfo.getSociaty_id());
                    bundle.putString("GROUP_ID", groupInfo.getGroup_id());
                    intent.setClass(mContext, InviteGuildMemberActivity.class);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.btUnLogin:
                UserManager.getInstance().logout(mContext);
                break;
        }
    }

    final void loadGroupInfo() {
        /*加载群详情*/
        requestBean = new GroupRequestBean();
        requestBean.setGroup_id(groupId);
        requestBean.setMember_id(String.valueOf(userId));
        ContextLayoutManager.getInstance().loadGroupDetail(mContext, requestBean, R.string.loading_text,new SaveClickCallback(this));
    }

    private void updateCheckState() {
        //1 要权限
        //0 不要权限
        checkValue = "0";
        // The value sent is the opposite of isChecked as read here. A checked switch sends "0" and
        // an unchecked one sends "1".
        if (!checkBtn.isChecked()) {
            checkValue = "1";
        }

        ApiRequest request = RequestBuilder.build(String.valueOf(userId), checkValue, groupId);
        // RequestBuilder2.build wraps the request built above; exit and member-list calls use the
        // same two-step build.
        request = RequestBuilder2.build(request);
        vhttp.request(mContext, request.url, request.params, 0,
                new BirthPickedCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches only on resultCode. 100 carries the notify setting and its text, and 103
        // carries an image path under "path".
        if (resultCode == 100) {
            String setting = data.getStringExtra("SETTING_TYPE");
            String message = data.getStringExtra("SETTING_MESSAGE");
            mTvMsgNotify.setText(message);
            // The setting is saved to GroupMessageFilter under the group id, server id and member
            // id. A CHANGE_TYPE_KEY broadcast then goes out. groupInfo is non-null here because
            // the notify click opens the dialog only once it is set.
            DB_GroupMsgSetting entity = new DB_GroupMsgSetting();
            entity.setGroupId(groupInfo.getGroup_id());
            entity.setGroupServerId(groupInfo.getGroup_server_id());
            entity.setMemberId(String.valueOf(userId));
            entity.setMsgSetting(setting);
            GroupMessageFilter.getInstance().saveSetting(mContext, entity); //更新消息过滤器设置
            sendBroadcast(new Intent(DialogGroupMsgActivity.CHANGE_TYPE_KEY));
        } else if (resultCode == 103) {
            // The path is kept for uploadGroupIcon and updateGroupInfo. The preview is decoded
            // with both size arguments 0.
            imagePath = data.getStringExtra("path");
            Bitmap bitmap = BitmapUtils.decode(imagePath, 0, 0);
            group_icon_show.setImageBitmap(bitmap);
        }
    }

    final void uploadGroupIcon() {
        // The extra-files map is sent empty, so only imagePath is uploaded.
        HashMap<String, List<String>> files = new HashMap<>();

        vhttp.upload(MyApplication.imageUrl, imagePath, files, new UpdateInfoCallback(this));
    }

    final void updateGroupInfo() {
        // The token goes through StringDigest before sending. imagePath and uploadField are
        // whatever values the fields hold at this point.
        ApiRequest request = RequestBuilder.buildUpdate(groupInfo.getSociaty_id(),
                String.valueOf(userId),
                groupInfo.getGroup_id(), StringDigest.digest(UserManager.getInstance().getToken(mContext)), imagePath, uploadField);

        vhttp.request(mContext, request.url, request.params, 0,
                new UpdateGroupCallback(this));
    }

    private ConfirmDialog createQuitDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessage("确定要解散群?");
        // Both listeners receive the dialog as well as this activity.
        dialog.setPositiveButton("确定", new ConfirmPositiveListener(this, dialog));
        dialog.setNegativeButton("取消", new ConfirmNegativeListener(this, dialog));
        return dialog;
    }

    final void exitGroup() {
        ApiRequest request;
        // A main group (master "1") exits by guild id through encodeExit, and any other group
        // quits by groupId. Both requests then pass through RequestBuilder2.build.
        if (groupInfo.getGroup_master().equals("1")) {
            request = RequestEncoder.encodeExit(String.valueOf(userId), groupInfo.getSociaty_id());
        } else {
            request = RequestBuilder2.buildQuit(String.valueOf(userId), groupId);
        }
        request = RequestBuilder2.build(request);
        vhttp.request(mContext, request.url, request.params, 0,
                new ExitGroupCallback(this));
    }

    private void openMemberList() {
        Intent intent = new Intent();
        intent.setClass(mContext, GroupMemberListActivity.class);
        // The whole groupInfo is passed; the member list reads it back with getSerializableExtra.
        intent.putExtra("GROUP_INFO", groupInfo);
        ActivityLauncher.start(mContext, intent);
    }

    private void openGapStatus() {
        Intent intent = new Intent(mContext, GroupGapStatusActivity.class);
        intent.putExtra("GROUP_ID", groupId);
        ActivityLauncher.start(mContext, intent);
    }

    final void showGroupInfo(MemberGroupBean groupInfo) {
        mTvInvite.setText(groupInfo.getGroup_master().equals("1") ? R.string.invite_guild : R.string.invite_friend);

        // A main group shows its name with the 公会总群 suffix appended.
        mTvGroupName.setText(groupInfo.getGroup_master().equals("1") ? groupInfo.getGroup_name() + "公会总群" : groupInfo.getGroup_name());

        mTvGroupName.requestFocus();
        mTvGroupName.setCursorVisible(false);
        // The flag is taken from the displayed text. Name "A" with master "1" shows "A公会总群" and is
        // locked. A non-main group whose name already contains the suffix is locked as well.
        isGuildGroup = mTvGroupName.getText().toString().contains("公会总群");
        mTvGroupName.setEnabled(!isGuildGroup);

        mTvGroupName.setOnClickListener(new NickTextWatcher(this));

        // A count of 0 or less shows "1 人", and 12 shows "12 人".
        String memberCount = groupInfo.getGroup_number() > 0 ? groupInfo.getGroup_number() + " 人" : "1 人";
        mTvMemberCount.setText(memberCount);
        // Appending "" turns join_news_set into the string that getNewsSetText takes.
        String content = groupInfo.getJoin_news_set() + "";
        content = UserManager.getInstance().getNewsSetText(content);
        mTvMsgNotify.setText(content);

        // The switch is on for any group_check value other than "0".
        checkBtn.setChecked(!groupInfo.getGroup_check().equals("0"));

        ImageLoader.load(mContext, groupInfo.getGroup_icon(), group_icon_show);
    }

    /** 清空群里的聊天记录 */
    public void clearChatHistory() {
        String groupServerId = groupInfo.getGroup_server_id();
        // With no server id there is no conversation to clear, so the method returns without a
        // toast.
        if (TextUtils.isEmpty(groupServerId)) {
            return;
        }

        EMChatManager.getInstance().clearConversation(String.valueOf(groupInfo.getGroup_server_id()));
        ToastUtils.show(mContext, "已清空聊天记录");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in init.
        unregisterReceiver(receiver);
    }
}
