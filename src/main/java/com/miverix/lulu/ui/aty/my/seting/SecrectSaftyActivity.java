/*
 * Shows privacy and security settings: a row that opens the password screen, and three switches
 * for friend verification, search by account and search by nickname. initData sets each switch
 * from the current Member, checked when that member field is nonzero. Each switch click sends a
 * request through vhttp with a SettingCallback tagged "usercheck", "useraccount" or "usernickby".
 * The flag sent is "0" when the switch reads checked at click time and "1" otherwise.
 */
package com.miverix.lulu.ui.aty.my.seting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.utils.UserManager;

public class SecrectSaftyActivity extends BaseActivity {
	
	@InjectView(R.id.addme_by_account_layout)
	protected SwitchButton addMeByAccount;
	@InjectView(R.id.addme_by_testme_layout)
	protected SwitchButton addMeByNick;
	@InjectView(R.id.addme_by_checkme_layout)
	protected SwitchButton addMeCheck;
	@InjectView(R.id.secrectsaftytitlelay)
	protected LinearLayout secrectTopContainer;

	/**
	 * Holds the last flag sent. Each click overwrites it before building its request, so it
	 * reflects only the most recent switch.
	 */
	String flag;
	private Member member;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_secrect_and_safty);
		initData();
	}

	@OnClick({ R.id.password_set_layout, R.id.addme_by_checkme_layout,
			R.id.addme_by_account_layout, R.id.addme_by_testme_layout })
	public void onClickListen(View v) {
		switch (v.getId()) {
		case R.id.password_set_layout:
			// 跳转到修改密码的页面
			ActivityLauncher.start(mContext, UpdatePwdActivity.class);
			break;
		case R.id.addme_by_checkme_layout:
			// 验证加我
			flag = addMeCheck.isChecked() ? "0" : "1";
			ApiRequest request = RequestBuilder.buildFriendCheck(String.valueOf(userId), flag);
			vhttp.request(mContext, request.url,request.params, 0, new SettingCallback(this, "usercheck"));
			break;
		case R.id.addme_by_account_layout:
			// 通过账号找到我
			flag = addMeByAccount.isChecked() ? "0" : "1";
			ApiRequest ra = RequestBuilder.buildSearchByAccount(String.valueOf(userId), flag);
			vhttp.request(mContext, ra.url,ra.params, 0, new SettingCallback(this, "useraccount"));
			break;
		case R.id.addme_by_testme_layout:
			// 通过昵称找到我
			flag = addMeByNick.isChecked() ? "0" : "1";
			ApiRequest re = RequestBuilder.buildSearchByNick(String.valueOf(userId), flag);
			vhttp.request(mContext, re.url,re.params, 0, new SettingCallback(this, "usernickby"));
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化成员变量
	 */
	private void initData() {
		TitleBarManager.getInstance().setTitle(secrectTopContainer, "隐私与安全");
		loadingDialog = new LoadingDialog(mContext);
		loadingDialog.setCanceledOnTouchOutside(false);
		// The switches start from the member UserManager returns for this context. A value of 0
		// means off, and any other number, such as 1 or 2, means on.
		member = UserManager.getInstance().getCurrentMember(mContext);
		addMeCheck.setChecked(member.getMember_friend_check() == 0 ? false : true);
		addMeByAccount.setChecked(member.getSearch_id() == 0 ? false : true);
		addMeByNick.setChecked(member.getSearch_name() == 0 ? false : true);
	}
}
