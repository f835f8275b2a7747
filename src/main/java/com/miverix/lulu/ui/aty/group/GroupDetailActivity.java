/*
 * Shows one group's details and its actions. onCreate reads the group id from the GROUP_ID extra,
 * sets the title and a loading dialog, and sends the detail request. Clicks are dispatched by view
 * id in onClick, and the exit, clear-history, member-list and message-setting actions each do
 * nothing while group is null. A message setting picked in DialogGroupMsgActivity comes back
 * through onActivityResult, which shows its text and stores it per group and user.
 */
package com.miverix.lulu.ui.aty.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.alert.ConfirmDialog;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GroupRequestBean;
import com.miverix.lulu.bean.MemberGroupBean;
import com.miverix.lulu.db.model.DB_GroupMsgSetting;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ContextLayoutManager;
import com.miverix.lulu.ui.utils.GroupMessageFilter;
import com.miverix.lulu.ui.widget.dialog.DialogGroupMsgActivity;

/**
 * 群详细资料界面
 */
public class GroupDetailActivity extends BaseActivity {

	// 屏幕view
	@InjectView(R.id.msg_setting) // 消息设置
	public View mMsgSetting;
	// 消息设置 文本描述
	@InjectView(R.id.tv_msg_setting)
	public TextView mTvMsgSetting;
	@InjectView(R.id.btn_exit)
	public View mBtnExit;

	@InjectView(R.id.base_container)
	public ViewGroup mContainer;

	@InjectView(R.id.tv_group_name)
	public TextView mTvGroupName;

	@InjectView(R.id.group_member_count)
	public ViewGroup mGroupMember;

	@InjectView(R.id.tv_group_count)
	public TextView mTvGroupCount;

	/**
	 * Group detail for groupId. Clear-history, member list, exit and message settings each check
	 * it for null before using it.
	 */
	MemberGroupBean group;
	LoadingDialog loadingDialog;
	private String groupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_group_detail);
		TitleBarManager.getInstance().setTitle(mContainer, "群资料");
		// Sent as group_id in the detail and exit requests and as GROUP_ID to the settings dialog;
		// a missing extra leaves it null.
		groupId = getIntent().getStringExtra("GROUP_ID");
		loadingDialog = new LoadingDialog(mContext);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadGroupDetail();
	}

	private void loadGroupDetail() {
		GroupRequestBean request = new GroupRequestBean();
		// 请求参数： 成员id
		request.setMember_id(String.valueOf(userId));
		// 群id
		request.setGroup_id(groupId);
		ContextLayoutManager.getInstance().requestGroupDetail(mContext, request, 2131427764, new GroupDetailCallback(this));
	}


	@OnClick({ R.id.btn_exit, R.id.msg_setting, R.id.group_member_count, R.id.ll_clear_history })
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.msg_setting:
				openMsgSetting();
				break;
			case R.id.btn_exit:// 退出
				// showExitDialog must run first because it builds a fresh ConfirmDialog into
				// exitDialog on every click. Swapping the two calls would hit a null exitDialog on
				// the first click.
				showExitDialog();
				exitDialog.showDialog();
				break;
			case R.id.group_member_count:// 点击 显示群成员列表
				openMemberList();
				break;
			case R.id.ll_clear_history:// 清空记录
				clearChatHistory();
				break;
		}
	}

	/**
	 * Rebuilt on each exit click and null before the first one.
	 */
	ConfirmDialog exitDialog;

	private void showExitDialog() {
		exitDialog = new ConfirmDialog(mContext);
		exitDialog.setMessage("确定退出群?");
		exitDialog.setPositiveButton("确定", new ConfirmExitListener(this));
		exitDialog.setNegativeButton("取消", new CancelExitListener(this));
	}

	/**
	 * Does nothing until the group detail has come, since the request needs group. Sociaty id is
	 * added to the request only when it is non-empty.
	 */
	final void exitGroup() {
		if (group == null) {
			return;
		}
		GroupRequestBean request = new GroupRequestBean();
		request.setGroup_id(groupId);
		request.setMember_id(String.valueOf(userId));

		String groupServerId = group.getSociaty_id();
		if (!TextUtils.isEmpty(groupServerId)) {
			request.setSociaty_id(groupServerId);
		}
		// 群主
		request.setGroupMaster(group.getGroup_master());
		ContextLayoutManager.getInstance().requestExitGroup(mContext, 0, request, new ExitGroupCallback(this));

	}

	/**
	 * 清空聊天记录
	 */
	private void clearChatHistory() {
		if (group != null) {
			// The conversation is keyed by group_server_id, not by groupId, and the toast shows
			// right after the call.
			EMChatManager.getInstance().clearConversation(group.getGroup_server_id());
			ToastUtils.showToast(mContext, "已清空聊天记录！");
		}
	}

	/**
	 * 进入群成员列表
	 */
	private void openMemberList() {
		if (group != null) {
			Intent memberList = new Intent();
			memberList.setClass(this, GroupMemberListActivity.class);
			// The whole bean goes as GROUP_INFO, so MemberGroupBean must be Serializable or
			// Parcelable for this putExtra to compile.
			memberList.putExtra("GROUP_INFO", group);
			startActivity(memberList);
		}
	}

	/**
	 * 进入消息设置选项
	 */
	private void openMsgSetting() {
		// Nothing happens while group is null, since the chosen setting is stored under the group.
		if (group == null) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("GROUP_ID", groupId);
		intent.setClass(mContext, DialogGroupMsgActivity.class);
		// Request code 0 is sent, but onActivityResult checks only the result code, never the
		// request code.
		startActivityForResult(intent, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 is handled; any other result leaves the label and the stored
		// setting unchanged. That result must carry "SETTING_TYPE" and "SETTING_MESSAGE"; group is
		// set, as openMsgSetting opens the dialog only then.
		if (resultCode == 100) {
			String setting = data.getStringExtra("SETTING_TYPE");
			String txtDescription = data.getStringExtra("SETTING_MESSAGE");
			mTvMsgSetting.setText(txtDescription);
			// One record ties the group id, the server id and the current user to the chosen
			// setting.
			DB_GroupMsgSetting msgSetting = new DB_GroupMsgSetting();
			msgSetting.setGroupId(group.getGroup_id());
			msgSetting.setGroupServerId(group.getGroup_server_id());
			msgSetting.setMemberId(String.valueOf(userId));
			msgSetting.setMsgSetting(setting);
			GroupMessageFilter.getInstance().saveMsgSetting(mContext, msgSetting);
		}
	}

}
