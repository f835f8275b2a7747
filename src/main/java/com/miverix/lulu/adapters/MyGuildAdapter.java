/*
 * Shows the guilds a member belongs to: each row has a logo, name, member count, a gift count
 * fixed at "0", and either a button area or a not-verified notice depending on member_verify. The
 * group button looks up the guild's chat group in the EMGroup list given at construction and opens
 * ChatActivity for it, or shows a toast when no group matches. The sign button runs ActionTask,
 * which sends a sign request with the current member id and the guild id in the background and
 * reports the result as a toast. The response passes between those two steps through the adapter's
 * responseBase field.
 */
package com.miverix.lulu.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.GuildHttpClient;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.tasks.ProgressTask;
import com.miverix.lulu.ui.message.ChatActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.Util;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class MyGuildAdapter extends BaseListAdapter<Guild> {

	private GuildHttpClient guildHttp = new GuildHttpClient();

	private Activity context;

	private List<EMGroup> groupList;
	private ResponseBase responseBase;

	public MyGuildAdapter(Activity context, List<Guild> list, List<EMGroup> groupList) {
		super(context, list);
		this.context = context;
		this.groupList = groupList;
	}

	/**
	 * Any member_verify value other than "0" counts as not verified, "1" for example. A null value
	 * would throw NullPointerException here.
	 */
	private boolean hasNotPermission(Guild guild){
		return !guild.getMember_verify().equals("0");
	}

	/**
	 * Exactly one of the two views is shown. For member_verify "0" the passed view is visible and
	 * the notice is GONE; for any other value it is the reverse.
	 */
	private void showIsPass(View passedView, View notPassedView, Guild guild){

		setViewVisibility(!hasNotPermission(guild), passedView);

		setViewVisibility(hasNotPermission(guild), notPassedView);

	}

	private void setViewVisibility(Boolean visibility, View v){
		if (visibility){
			v.setVisibility(View.VISIBLE);
		}else{
			v.setVisibility(View.GONE);
		}
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		
		final Guild model = getList().get(position);
		
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.guild_my_list_item, parent, false);
		}

		RoundImageView iv_guild_logo = ViewHolder.get(convertView, R.id.iv_guild_logo);

		if (!TextUtils.isEmpty(model.getSociaty_image())) {
			ImageLoader.getInstance().displayImage(model.getSociaty_image(),
					iv_guild_logo, LuluApplication.getImgDisplay());
		} else {
			ImageLoader.getInstance().cancelDisplayTask(iv_guild_logo);
			iv_guild_logo.setImageDrawable(null);
		}

		Button btn_group = ViewHolder.get(convertView, R.id.btn_group);
		btn_group.setVisibility(View.VISIBLE);
		btn_group.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Concatenating with "" turns the group server id into a String, the form that
				// getEMGroup compares with EMGroup ids. If no group in the list matches, the toast
				// is shown instead of the chat.
				EMGroup group = getEMGroup(model.getGroup_server_id()+"");

				if (group != null) {
					Intent intent = new Intent(context, ChatActivity.class);
					// 2 = group chat
					intent.putExtra("chatType", 2);
					intent.putExtra("groupId",group.getGroupId());
					context.startActivity(intent);
				} else {
					Util.showToast("群主还没有同意，您加入群");
				}
			}
		});

		Button btn_sign = ViewHolder.get(convertView, R.id.btn_sign);

		btn_sign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new ActionTask(context,"正在提交数据").execute(model.getSociaty_id());

			}
		});

		TextView tv_guild_name = ViewHolder.get(convertView, R.id.tv_guild_name);
		tv_guild_name.setText(model.getSociaty_name());

		TextView tv_guild_number = ViewHolder.get(convertView,
				R.id.tv_guild_number);

		// An empty member count is shown as "1".
		if (TextUtils.isEmpty(model.getSociaty_count())) {
			tv_guild_number.setText("1");
		} else {
			tv_guild_number.setText(model.getSociaty_count());
		}

		TextView tv_guild_gift = ViewHolder.get(convertView, R.id.tv_guild_gift);
		tv_guild_gift.setText("0");

		//审核不通的公会
		showIsPass(convertView.findViewById(R.id.ll_btn_group),
				convertView.findViewById(R.id.tv_not_verify),model);

		return convertView;
	}

	/**
	 * Searches groupList in order and returns the first group whose id equals the argument. It
	 * returns null when nothing matches or the list is empty.
	 */
	public EMGroup getEMGroup(String group_server_id){

         EMGroup gro = null;

        for (EMGroup item : groupList) {

            if (group_server_id.equals(item.getGroupId())) {
                gro = item;
				break;
            }
        }
        return gro;
    }

	public class ActionTask extends ProgressTask {

		public ActionTask(Activity activity, String msg) {
			super(activity, msg);
		}

		@Override
		protected String doInBackground(String... params) {

			// This runs off the main thread. The response is stored in the shared responseBase
			// field so that onPostExecute, which runs afterwards for the same task, can read it.
			responseBase = guildHttp.doSignByMemberId(
					GlobalData.getInstance().getMemberId(), params[0]);
			return "success";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Success means the error code equals MainHttpClient.LULU_NET_SUCCESS; any other code
			// shows the server's error message instead.
			if (responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
				Util.showToast("签到成功");
			} else {
				Util.showToast(responseBase.getErrorMessge());
			}
		}
	}
}
