/*
 * Lists the members of one guild, identified by the sociaty_id extra, and lets the guild owner
 * remove members. A load action fetches the member list and the guild's chat group. A removal
 * action takes the member out of the guild on the server, then out of the group record, then out
 * of the EaseMob group, and on success reloads the list. Because removals need the group ids from
 * the load, a load has to finish before any removal. onBackPressed sends the "action.edit_guild"
 * broadcast only when at least one removal succeeded.
 */
package com.miverix.lulu.ui.guild;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GuildMemberListAdapter;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGuild;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;
import com.miverix.lulu.widget.xlist.XListView.IXListViewListener;

public class GuildMemberListActivity extends BaseEditActivity 
	implements IXListViewListener,AdapterView.OnItemClickListener {

	/**
	 * Action keys; FIRE_MEMBER also carries the member id as its second argument.
	 */
	public static final String GET_MEMBER_LIST = "get_member_list";
	private static final String FIRE_MEMBER = "fire_member";
	private static final String NOW_LOADING= "数据处理中....";
	/**
	 * Result code passed to exit when no guild id was supplied.
	 */
	public static final int ERROR = 1;
	public static final String SOCIATY_ID = "sociaty_id";
	public static final String MSG = "msg";
	/**
	 * Set after a successful removal and checked in onBackPressed.
	 */
	private boolean mIsUpdate = false;
	Bundle extras;
	ResponseGuild responseGuild;
	ResponseMember response;
	private ResponseBase responseBase;
	GuildMemberListAdapter adapter;
	/**
	 * Group lookup from the latest load; removals use the ids of its first entry.
	 */
	ResponseUserGroup ug;
	XListView xListView;
	String sociaty_id;
	
	public GuildMemberListActivity() {
		super(R.layout.activity_guild_member_list);
	}

	@Override
	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		
		setTitle("公会成员");
		setBack("");
		
		// Without a guild id, the screen returns ERROR to its caller with a message and stops
		// before building views.
		if((sociaty_id = this.getIntent().getExtras().getString(SOCIATY_ID)) == null){
			extras = new Bundle();
			extras.putString(MSG, "公会ID无效");
			exit(ERROR);
			return;
		}
		initView();
		new ActionTask(GuildMemberListActivity.this, NOW_LOADING).execute(GET_MEMBER_LIST);
	}
	
	private void initView(){
		xListView = (XListView) this.findViewById(R.id.xlistview);
		xListView.setXListViewListener(this);
		// Pull-to-refresh and load-more are both off, so the empty onRefresh and onLoadMore
		// callbacks are not triggered by gestures.
		xListView.setPullLoadEnable(false);
		xListView.setPullRefreshEnable(false);
		xListView.setOnItemClickListener(this);
	}

	@Override
	public String onActionChanges(String... args) {
		xListView.onLoading();
		if(args[0].equals(GET_MEMBER_LIST)){
			response = guildHttp.getMemberIdBySociatyId(this.sociaty_id);
			ug = guildHttp.getGroupByCondition(sociaty_id, null, null, null);
		}
		
		// The group record is left only when the guild removal returned data. In that case
		// responseBase holds the group-exit response, and that is the response onLoaded checks.
		if (args[0].equals(FIRE_MEMBER)) {
			String memberid = args[1];
			responseBase = guildHttp.leaveSociaty(memberid, sociaty_id);
			if (responseBase != null && responseBase.getData() != null) {
				responseBase = userHttp.exityGroup(memberid, ug.getListUserGroup().get(0).getGroup_id());
			}

			// The EaseMob group removal is tried either way; its failure is only printed.
			try {
				EMGroupManager.getInstance().removeUserFromGroup(
						ug.getListUserGroup().get(0).getGroup_server_id(),
						memberid);
			} catch (EaseMobException e) {
				e.printStackTrace();
			}
		}
		return args[0];
	}

	@Override
	public void onLoaded(String... result) {
		hideLoading();
		// The member-list response gates both branches, including the handling of a removal.
		if(IsNetValidate(response) ){
			if(result[0].equals(GET_MEMBER_LIST)){
				if(response.getListMember().isEmpty()){
					showEmpty();
				} else {
					//获取数据成功
					adapter = new GuildMemberListAdapter(GuildMemberListActivity.this, response.getListMember(), new OnClickListener(){
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.btn_fire:
								Button btn = (Button)v;
								// The adapter tags each remove button with the member id it
								// belongs to.
								String memberid = btn.getTag().toString();
								if (memberid != null) {
									new ActionTask(GuildMemberListActivity.this, NOW_LOADING).execute(FIRE_MEMBER,memberid);
								}
								break;
							case R.id.rl_member_info :
								// The Member object is stored as a tag keyed by the view's own id.
								Member m = (Member)v.getTag(v.getId());
								Intent intent = new Intent(GuildMemberListActivity.this, GuildMemberInfoActivity.class);
								Bundle extras = new Bundle();
								extras.putString(GuildMemberInfoActivity.MEMBER_ID, m.getMember_id());
								intent.putExtras(extras);
								startActivity(intent);
								break;
							default:
								break;
							}
						}
					});
					
					String memberId = GlobalData.getInstance().getMemberId();
					// 如果是公会会长，默认为显示删除
					if (memberId.equals(response.getListMember().get(0).getMember_id())) {
						adapter.setIsGuildOwner(true);
					}
					
					xListView.setAdapter(adapter);
					
				}
			}
			
			if(result[0].equals(FIRE_MEMBER)){
				if(responseBase != null && responseBase.getErrorCode() == 0){
					ShowToast("操作成功");
					//刷新列表
					new ActionTask(GuildMemberListActivity.this, NOW_LOADING).execute(GET_MEMBER_LIST);
					mIsUpdate = true;
				} else {
					ShowToast("操作失败:" + (responseBase != null ? responseBase.getErrorMessge() : ""));
				}
			}
			
		} else {
			showErrorNetWork(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showLoading();
					// Retry reruns whatever key is in result[0].
					new ActionTask(GuildMemberListActivity.this, NOW_LOADING).execute(result[0]);
				}
			});
		}
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		
	}
	
	
	/**
	 * The caller always receives a Bundle, which may be empty, together with resultCode.
	 */
	public void exit(int resultCode) {

		if (extras == null) {
			extras = new Bundle();
		}

		Intent intent = new Intent();
		intent.putExtras(extras);
		setResult(resultCode, intent);
		finish();

	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ShowToast("click:");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Broadcast after a successful removal; sent after the default back handling has run.
		if (mIsUpdate) {
			Intent intent = new Intent();
			intent.setAction("action.edit_guild");
			sendBroadcast(intent);
		}
	}
}
