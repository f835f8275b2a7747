/*
 * Collects a new group's icon, name, invited members, review setting and description, then submits
 * them. With no icon picked, create goes straight to createGroup. Otherwise the icon is uploaded
 * first, with IconUploadCallback holding this activity. The picked icon path and the invited
 * member ids come back through onActivityResult. uploadIcon shows the loading dialog itself, which
 * is why createGroup(true) does not show it again.
 */
package com.miverix.lulu.ui.aty.group;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.image.bitmap.BitmapUtils;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.ui.adapters.SociatyInviteAdapter;
import com.miverix.lulu.ui.aty.sociaty.SociatyInviteActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.HashMap;
import java.util.List;

/**
 * 新增群组
 */
@SuppressLint("HandlerLeak")
public class AddGroupActivity extends BaseActivity {

	@InjectView(R.id.main_container)
	protected LinearLayout main_container;
	// 群图像
	@InjectView(R.id.group_icon)
	protected RoundImageView groupIcon;
	// 群名字
	@InjectView(R.id.group_name)
	protected EditText groupName;
	// 已邀请X人
	@InjectView(R.id.group_count)
	protected TextView groupCount;
	// 是否需要验证
	@InjectView(R.id.group_need_check)
	protected SwitchButton needCheck;
	// 群介绍
	@InjectView(R.id.group_desc)
	protected EditText myDesc;
	
	/**
	 * Sent as the review flag, "1" when review is on and "0" otherwise; onClick keeps it in step
	 * with isNeedCheck.
	 */
	private String needCheckFlag = "0";

	String iconPath;
	String iconUrl;

	public LoadingDialog loadingDialog;

	private boolean isNeedCheck;
	private String groupNameValue, descText;
	private String sociatyId;
	// 选择要邀请的成员的集合
	public String selectedMemberIds;
	private int gameId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_group);
		loadingDialog = new LoadingDialog(mContext);
		loadingDialog.setMessage("数据提交中");
		loadingDialog.setCanceledOnTouchOutside(false);
		TitleBarManager.getInstance().setTitle(main_container, "创建群组");

		Bundle bundle = getIntent().getExtras();
		// getExtras is used without a null check, so the intent must carry these extras. sociatyId
		// goes to both the invite screen and the create request.
		gameId = bundle.getInt("game_id");
		sociatyId = bundle.getString("sociaty_id");
	}

	@OnClick({ R.id.creategroup_img_invite, R.id.creategroup_tv_invite, R.id.creategroup_btn_create, R.id.group_need_check })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.creategroup_img_invite:
			UserManager.getInstance().pickImage(mContext);
			break;
		case R.id.creategroup_tv_invite:
			Intent intent = new Intent(mContext, SociatyInviteActivity.class);
			intent.putExtra("GUILD_ID", sociatyId);
			// onActivityResult switches on the result code, not this request code, so the invite
			// screen must finish with result code 999 for its ids to be read.
			startActivityForResult(intent, 999);
			break;
		case R.id.creategroup_btn_create:
			// With no icon the group is created at once; otherwise the name check and loading
			// dialog happen in uploadIcon before the upload.
			if (TextUtils.isEmpty(iconPath)) {
				createGroup(false);
			} else {
				uploadIcon(iconPath);
			}

			break;
		case R.id.group_need_check:
			// 需要审核选项
			isNeedCheck = !isNeedCheck;
			needCheckFlag = isNeedCheck ? "1" : "0";
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 103 carries an image path under "path", and 999 carries comma-separated ids
		// under "ids". data is dereferenced in both cases.
		switch (resultCode) {
		case 103:
			iconPath = data.getStringExtra("path");
			if (!TextUtils.isEmpty(iconPath)) {
				Bitmap bitmap = BitmapUtils.decodeBitmap(iconPath, 0, 0);
				groupIcon.setImageBitmap(bitmap);
			}
			break;
		case 999:
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				selectedMemberIds = bundle.getString("ids");
				// Example: "3,8,15" splits into 3 parts and shows 已邀请 3 人; an empty string shows
				// nothing. A null "ids" value throws at split.
				String[] str = selectedMemberIds.split(",");
				groupCount.setText(!TextUtils.isEmpty(selectedMemberIds) ? ("已邀请 " + str.length + " 人") : "");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 上传图标
	 * 
	 * @param avatarPath
	 *            头像路径
	 */
	private void uploadIcon(String avatarPath) {
		groupNameValue = groupName.getText().toString().trim();
		if (TextUtils.isEmpty(groupNameValue)) {
			ToastUtils.show(mContext, "群名称不能为空");
		} else {
			loadingDialog.show();
			// The params map is empty, so the only thing uploaded is the file at avatarPath.
			HashMap<String, List<String>> params = new HashMap<String, List<String>>();
			vhttp.uploadFile(MyApplication.uploadUrl, avatarPath, params, new IconUploadCallback(AddGroupActivity.this));
		}
	}

	/**
	 * 上传群信息
	 * 
	 * @param hasImage
	 *            为 true 时不再显示加载框
	 */
	public void createGroup(boolean hasImage) {
		groupNameValue = groupName.getText().toString().trim();
		// The name is checked before the member ids; the first failure shows a toast and no
		// request is sent.
		if (TextUtils.isEmpty(groupNameValue)) {
			ToastUtils.show(mContext, "群名称不能为空");
		} else if (TextUtils.isEmpty(selectedMemberIds)) {
			ToastUtils.show(mContext, "请选择群成员");
		} else {
			if (!hasImage) {
				loadingDialog.show();
			}
			// Appending "" turns the Editable into a String; unlike the name, the description is
			// not trimmed.
			descText = myDesc.getText() + "";
			HashMap<String, String> params = RequestBuilder2.buildCreateGroupParams(String.valueOf(userId), sociatyId,
					String.valueOf(gameId), iconUrl, groupNameValue, needCheckFlag, descText, selectedMemberIds);
			ApiRequest request = RequestBuilder2.buildRequest(params);
			vhttp.request(request.url, request.params, 0, new CreateGroupCallback(AddGroupActivity.this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// checkedStates is static on SociatyInviteAdapter and outlives this activity, so it is
		// cleared here.
		SociatyInviteAdapter.checkedStates.clear();
	}
}
