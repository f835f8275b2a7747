/*
 * Lists recommended guilds, each with a join button that asks for confirmation and then runs
 * ActionTask. In the background, the task looks up the guild's chat group and then either joins it
 * directly or sends a join application on the chat service. After that, it registers the guild
 * membership with the server. On the UI thread, onPostExecute reads the results from adapter
 * fields and either opens MainNewActivity or shows a toast. The dialog and response fields are
 * shared by every row and every task this adapter creates.
 */
package com.miverix.lulu.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.net.GuildHttpClient;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.net.UserHttpClient;
import com.miverix.lulu.tasks.ProgressTask;
import com.miverix.lulu.ui.MainNewActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.util.ZhaizjAlert;
import com.miverix.lulu.widget.LuluLog;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class GuildListAdapter extends BaseListAdapter<Guild> {
	private GuildHttpClient guildHttp;
	/**
	 * Holds the most recently shown confirmation so its confirm button can dismiss it; each tap
	 * replaces it.
	 */
	private Dialog dialog;
	
	private Activity context;
	/**
	 * Written by ActionTask.doInBackground and read in onPostExecute; shared by all tasks this
	 * adapter starts.
	 */
	private ResponseUserGroup responseUserGroup;
	private ResponseBase responseBase;
	private UserHttpClient userHttp;
	
	public GuildListAdapter(Activity context, List<Guild> list) {
		super(context, list);
		this.context = context;
		guildHttp = new GuildHttpClient();
		userHttp = new UserHttpClient();
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		final Guild model = getList().get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.guild_recommend_list_item, parent, false);
		}
		
		RoundImageView iv_guild_logo = ViewHolder.get(convertView,
				R.id.iv_guild_logo);
		if (!TextUtils.isEmpty(model.getSociaty_image())) {
			ImageLoader.getInstance().displayImage(model.getSociaty_image(),
					iv_guild_logo, LuluApplication.getImgDisplay());
		} else {
			ImageLoader.getInstance().cancelDisplayTask(iv_guild_logo);
			iv_guild_logo.setImageDrawable(null);
		}
		
		Button btn_join_guild = ViewHolder.get(convertView, R.id.btn_join_guild);
		// When the current member owns the guild, the button reads "会长" and is made unclickable.
		// Its original label is stored once under the button's id as a tag, so a recycled row
		// bound to another guild can restore it in the else branch.
		if(GlobalData.getInstance().getMemberId().equals(model.getSociaty_owner())){
			btn_join_guild.setClickable(false);
			if (btn_join_guild.getTag(R.id.btn_join_guild) == null) {
				btn_join_guild.setTag(R.id.btn_join_guild, btn_join_guild.getText());
			}
			btn_join_guild.setText("会长");
		}else {
			Object joinText = btn_join_guild.getTag(R.id.btn_join_guild);
			if (joinText != null) {
				btn_join_guild.setText((CharSequence) joinText);
			}
			btn_join_guild.setClickable(true);
			// A new listener is attached on every bind so that it captures this row's model rather
			// than one from a recycled row.
			btn_join_guild.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog = ZhaizjAlert.showAlert(mContext, "加入公会提示", "您确定要加入["+model.getSociaty_name()+"]公会", new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							// The argument order (id, verify flag, name) is the order
							// doInBackground reads args[0], args[1] and args[2].
							new ActionTask(context, "正在加入公会").execute(model.getSociaty_id(), model.getSociaty_verify(), model.getSociaty_name());
						}
					});
				}
			});
		}
		TextView tv_guild_name = ViewHolder.get(convertView, R.id.tv_guild_name);
		tv_guild_name.setText(model.getSociaty_name());
		
		TextView tv_guild_number = ViewHolder.get(convertView, R.id.tv_guild_member_count);
		TextView tv_guild_notice = ViewHolder.get(convertView, R.id.tv_guild_notice);
		tv_guild_notice.setText(model.getSociaty_notice());
		
		// A missing member count displays as "0".
		if(model.getSociaty_count()==null){
			tv_guild_number.setText("0");
		}else {
			tv_guild_number.setText(model.getSociaty_count());
		}
		TextView tv_guild_gift = ViewHolder.get(convertView, R.id.tv_guild_gift_count);
		// The gift count always shows "0" whatever the model holds.
		tv_guild_gift.setText("0");
		
		TextView tv_id = ViewHolder.get(convertView, R.id.tv_id);
		tv_id.setText("(ID:"+model.getSociaty_id()+")");
		
		return convertView;
	}
	
	public class ActionTask extends ProgressTask{
		/**
		 * Set only when a chat-service call throws. This separates that case from a lookup that
		 * returns no group, since both leave responseBase null.
		 */
		private boolean chatFailed;

		public ActionTask(Activity activity, String msg) {
			super(activity, msg);
			
		}

		@Override
		protected String doInBackground(String... args) {
			// Reset so that onPostExecute never sees a response left over from an earlier run.
			responseBase = null;
			// Looks up groups by guild id with the other three filters empty.
			responseUserGroup = guildHttp.getGroupByCondition(args[0], "", "", "");
			String member_Verify = args[1];
			
			if(responseUserGroup.getErrorCode()==MainHttpClient.LULU_NET_SUCCESS){//多个群组的时候需要修改！
				if(responseUserGroup.getListUserGroup() != null && responseUserGroup.getListUserGroup().size()>0){
					try {
						// Only the first returned group is used.
						String group_id = responseUserGroup.getListUserGroup().get(0).getGroup_server_id();
						// A verify flag of null or "0" joins the chat group directly and records
						// the membership through addGroup. Any other value sends an application
						// message built from the user's nickname and the guild name.
						if(member_Verify==null || member_Verify.equals("0")){
							EMGroupManager.getInstance().joinGroup(group_id);
							userHttp.addGroup(GlobalData.getInstance().getMemberId(), responseUserGroup.getListUserGroup().get(0).getGroup_id());
						}else {
							EMGroupManager.getInstance().applyJoinToGroup(group_id, GlobalData.getInstance().getNickName()+" 请求加入 "+args[2]+" 公会");
						}
						// This runs only after the chat step succeeds. An EaseMobException leaves
						// responseBase null, and onPostExecute shows a failure message.
						responseBase = guildHttp.joinSociaty(GlobalData.getInstance().getMemberId(), args[0]);
					} catch (EaseMobException e) {
						chatFailed = true;
						e.printStackTrace();
						LuluLog.e(e.getClass().getName(), e.getMessage());
					}
				}
			}
			
			// The return value is constant; the outcome travels through responseBase and
			// chatFailed.
			return "success";
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// no join request was sent
			if(responseBase == null){
				// A failed group lookup or an empty group list returns without any message; only a
				// chat-service exception shows a toast.
				if(chatFailed){
					Util.showToast("加入公会失败");
				}
				return;
			}
			// On success, MainNewActivity opens with currentTabIndex 1 and my_guild 1. Otherwise
			// the server's error message is shown.
			if(responseBase.getErrorCode()==MainHttpClient.LULU_NET_SUCCESS){
				Intent intent = new Intent(context,MainNewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("currentTabIndex", 1);
				bundle.putInt("my_guild", 1);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}else {
				Util.showToast(responseBase.getErrorMessge());
			}
		}
		
	}

}
