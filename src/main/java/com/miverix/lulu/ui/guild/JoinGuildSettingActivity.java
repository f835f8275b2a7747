/*
 * Shows a joined guild's profile and member strip, and lets the user leave the guild. Work runs
 * through ActionTask: onActionChanges does the network and cache calls for the key it is given and
 * returns a key matching the branches in onLoaded. onLoaded then updates the views from the
 * responseGuild, responseMember and responseBase fields that the first step stored. Leaving asks
 * for confirmation and calls the server. It then removes the local group cache and the chat group,
 * closes all activities and returns to the main screen.
 */
package com.miverix.lulu.ui.guild;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.AppManager;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GuildMemberAdapter;
import com.miverix.lulu.db.UserGroupDao;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGuild;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.ui.MainNewActivity;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.ZhaizjAlert;
import com.belvaro.lulu.widget.CircularImageView;
import com.miverix.lulu.view.widget.HorizontalListView;
import com.miverix.lulu.widget.MarqueeText;

public class JoinGuildSettingActivity extends BaseEditActivity {
	private TextView guildMemberCount;
	private TextView guildName;
	private MarqueeText tv_guild_desc;
	private TextView tv_guild_notice;
	private TextView tv_guild_member_count;
	private Button tv_logout_guild;
	private CircularImageView iv_guild_logo;
	private RelativeLayout layout_guild_member;
	private RelativeLayout layout_logout_guild;
	private HorizontalListView mMemberListView;
	/**
	 * Held so that the confirm button's listener can dismiss the alert it belongs to.
	 */
	private Dialog dialog;
	private ResponseGuild responseGuild;
	private String sociaty_id;
	private ResponseMember responseMember;
	private ResponseBase responseBase;
	private UserGroupDao userGroupDao = null;// 用户群组缓存
	/**
	 * Request code for the member list screen opened from the members row.
	 */
	public static final int MEMBERLIST = 20;

	public JoinGuildSettingActivity() {
		super(R.layout.guild_after_info);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering with AppManager lets finishAllActivity close this screen after the guild is
		// left.
		AppManager.getAppManager().addActivity(this);
		setTitle("公会资料");
		setBack("");
		Bundle b = getIntent().getExtras();
		if (b != null) {
			sociaty_id = b.getString("sociaty_id");
		}
		initView();
		// Must exist before any exit_guild step runs, since that step deletes through it.
		userGroupDao = new UserGroupDao(this);
		// guild_detail fetches both the profile and the member list in one step, so onLoaded can
		// fill them together.
		new ActionTask(this, "正在努力获取数据").execute("guild_detail");
		new ActionTask(this, "正在努力获取数据").execute("");
	}

	private void initView() {
		guildMemberCount = (TextView) findViewById(R.id.guild_member_count);
		guildName = (TextView) findViewById(R.id.guild_name);
		tv_guild_member_count = (TextView) findViewById(R.id.tv_guild_member_count);
		iv_guild_logo = (CircularImageView) findViewById(R.id.iv_guild_logo);
		tv_logout_guild = (Button) findViewById(R.id.tv_logout_guild);
		tv_guild_desc = (MarqueeText) findViewById(R.id.guild_desc);
		tv_guild_notice = (TextView) findViewById(R.id.tv_guild_notice);
		tv_logout_guild.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog = ZhaizjAlert.showAlert(JoinGuildSettingActivity.this.context, "提示", "您确定要退出["
						+ guildName.getText().toString() + "]公会吗？", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						new ActionTask(JoinGuildSettingActivity.this, "正在提交数据")
								.execute("exit_guild");
					}
				});
			}
		});
		layout_guild_member = (RelativeLayout) findViewById(R.id.layout_guild_member);
		layout_guild_member.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(JoinGuildSettingActivity.this, GuildMemberListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("sociaty_id", sociaty_id);
				i.putExtras(bundle);
				startActivityForResult(i, MEMBERLIST);
			}
		});

		mMemberListView = (HorizontalListView) findViewById(R.id.guild_member_list);
	}

	@Override
	public void onLoaded(String... result) {
		if (result[0] == "guild_detail") {
			// Without a guild profile nothing is shown, including the member strip.
			if (responseGuild == null || responseGuild.getGuild() == null) {
				return;
			}else {
				Guild model = responseGuild.getGuild();
				// Example: a count of 12 shows as [12]人.
				guildMemberCount.setText("[" + model.getSociaty_count() + "]人");
				guildName.setText(model.getSociaty_name());
				tv_guild_desc.setText(model.getSociaty_desc());
				tv_guild_notice.setText(model.getSociaty_notice());
				String guild_logo = model.getSociaty_image();
				// A blank logo URL skips the image load and leaves the view's current image.
				if (!TextUtils.isEmpty(guild_logo)) {
					ImageLoader.getInstance().displayImage(guild_logo, iv_guild_logo);
				}
				GuildMemberAdapter adapter = new GuildMemberAdapter(this, responseMember.getListMember());
				mMemberListView.setAdapter(adapter);
			}
		} else if (result[0].equals("exit_guild")) {

			// Only error code 0 counts as a successful leave; a null response shows nothing.
			if (responseBase != null && responseBase.getErrorCode() == 0) {
				AppManager.getAppManager().finishAllActivity();
				Bundle b = new Bundle();
				b.putInt("currentTabIndex", 1);
				// A Guild carrying only the id is passed to LuluApplication.removeGuild for the
				// guild just left.
				Guild guild = new Guild();
				guild.setSociaty_id(sociaty_id);
				LuluApplication.getInstance().removeGuild(guild);
				// The main screen opens on tab index 1.
				openActivity(MainNewActivity.class, b);
			}else if (responseBase != null) {
				ShowToast(responseBase.getErrorMessge());
			}
		}
	}

	@Override
	public String onActionChanges(String... args) {
		// Any other key, such as the empty one, does no work and returns an empty string.
		String result = "";
		if (args[0].equals("guild_detail")) {
			responseGuild = guildHttp.getInfoBySociatyId(sociaty_id);
			responseMember = guildHttp.getMemberIdBySociatyId(sociaty_id);
			result = "guild_detail";
		} else if (args[0].equals("exit_guild")) {
			// emchat 退群
			ResponseUserGroup rug = guildHttp.getGroupByCondition(sociaty_id, null, null, null);
			responseBase = guildHttp.leaveSociaty(GlobalData.getInstance().getMemberId(), sociaty_id);
			// The local cache and the chat group are removed only after the server confirms the
			// leave.
			if (responseBase!=null&& responseBase.getErrorCode() == 0) {
				userGroupDao.getGroupBySociaty(sociaty_id);
				userGroupDao.deleteBySociatyId(sociaty_id);
				try {
					if (rug!=null&&rug.getListUserGroup()!=null&&!rug.getListUserGroup().isEmpty()) {
						UserGroup ug = rug.getListUserGroup().get(0);
						EMGroupManager.getInstance().exitFromGroup(ug.getGroup_server_id());
					}
				} catch (EaseMobException e) {
					e.printStackTrace();
				}
			}
			// exit_guild is returned even on failure, so onLoaded can show the server's error
			// message.
			result = "exit_guild";
		}
		return result;

	}
}
