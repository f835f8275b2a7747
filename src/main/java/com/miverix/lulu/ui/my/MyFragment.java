/*
 * Shows the signed-in user's profile in a pull-to-refresh list and keeps it in sync with the
 * server. Each refresh runs updateMember on a new thread. If a broadcast has queued an edited
 * Member, the thread sends it with MemberUpdateInfo; otherwise getMemberInfo fetches the profile.
 * In both cases the coin balance follows, and the shared member object is filled in and stored in
 * GlobalData. Workers hold the fragment's lock while writing member and responseMember, then post
 * a UI step that rebuilds the adapter and stops the refresh spinner.
 */
package com.miverix.lulu.ui.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.MyAdapter;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.adapter.My;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.aty.my.seting.NewMsgCallActivity;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.util.Constants;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MyFragment extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {
	private XListView mListView;
	private MyAdapter adapter;
	private boolean isFinish = false;
	private ResponseMember responseMember=new ResponseMember();
	private ResponseBase responseBase = new ResponseBase();
	/**
	 * Holds a single placeholder row, so the adapter renders one entry built from member.
	 */
	private List<My> mys = new ArrayList<My>();
	/**
	 * The object the adapter renders; workers overwrite its fields in place rather than replacing
	 * it.
	 */
	private Member member=new Member();
	private String UserCoin = " ";
	/**
	 * Hand-off from the receiver to the worker: getAndSet(null) consumes each queued edit once,
	 * and a newer broadcast arriving before a worker runs replaces the older edit.
	 */
	private final AtomicReference<Member> pendingMember = new AtomicReference<Member>();
	public MyFragment() {
		super(R.layout.my_fragment);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registered here and unregistered in onDestroy.
		getActivity().registerReceiver(receiver, new IntentFilter("action.member_update"));
		mys.add(new My());
		initXListView();
		responseMember.setErrorCode(MainHttpClient.LULU_NET_ERROR);
	}
	//初始化列表
	private void initXListView() {
		mListView = (XListView) getView().findViewById(R.id.mlist);
		// Load-more is off; onLoadMore only stops a spinner.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		adapter=new MyAdapter(getActivity(),mys,member);
		mListView.setAdapter(adapter);
		updateMember();
	}
	public void updateMember(){
		mListView.setPullRefreshEnable(true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ResponseMember result;
				// Holding the fragment's lock keeps two concurrent refreshes from interleaving
				// their field copies into member and responseMember.
				synchronized (MyFragment.this) {
				Member _p = pendingMember.getAndSet(null);
				if (_p != null) {
					// The edit's fields are copied into member one by one, so the adapter keeps
					// the same reference; the coin is not part of the copy.
					member.setMember_id(_p.getMember_id());
					member.setMember_nick_name(_p.getMember_nick_name());
					member.setMember_photo(_p.getMember_photo());
					member.setMember_sign(_p.getMember_sign());
					member.setMember_sex(_p.getMember_sex());
					member.setMember_birthday(_p.getMember_birthday());
					member.setMember_real_name(_p.getMember_real_name());
					member.setMember_name(_p.getMember_name());
					member.setMember_rank(_p.getMember_rank());
					member.setMember_mobile(_p.getMember_mobile());
					// On success the server's copy overwrites every field just sent, and the chat
					// nickname is updated as well.
					responseMember=userHttp.MemberUpdateInfo(member);
					if(IsNetValidate(responseMember)){
						Member _m=responseMember.getMyMember();
						member.setMember_id(_m.getMember_id());
						member.setMember_nick_name(_m.getMember_nick_name());
						member.setMember_photo(_m.getMember_photo());
						member.setMember_sign(_m.getMember_sign());
						member.setMember_sex(_m.getMember_sex());
						member.setMember_birthday(_m.getMember_birthday());
						member.setMember_real_name(_m.getMember_real_name());
						member.setMember_name(_m.getMember_name());
						member.setMember_rank(_m.getMember_rank());
						member.setMember_mobile(_m.getMember_mobile());
						GlobalData.getInstance().setAllUserData(member);
						EMChatManager.getInstance().updateCurrentUserNick(member.getMember_nick_name());
						responseBase=userHttp.getUserCoin(_m.getMember_real_name());
						UserCoin=responseBase.getData();
					}
					// Here only null maps to "0"; when the update fails, UserCoin keeps the value
					// from an earlier run.
					member.setMember_coin(UserCoin == null?"0":UserCoin);
				}
				else{
					getMemberInfo();
				}
				// Captured under the lock, so the UI step sees this run's response even if another
				// worker starts afterwards.
				result = responseMember;
				}
				// The fragment may be detached by the time the request returns; then no UI step is
				// posted.
				if(getActivity() != null){
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(IsNetValidate(result)) {
								// Each success builds a fresh adapter over the same list and
								// member.
								adapter=new MyAdapter(getActivity(),mys,member);
								mListView.setAdapter(adapter);
								// A non-empty real name stored in GlobalData becomes the title and
								// is written back into member.
								String realname = GlobalData.getInstance().GetUserData(Constants.REAL_NAME);
								if(!TextUtils.isEmpty(realname)){
									setTitle(GlobalData.getInstance().GetUserData(Constants.REAL_NAME));
									member.setMember_real_name(realname);
								}
								hideLoading();
							}else{
								ShowToast(result.getErrorMessge());
							}
							// Runs on both outcomes, so the pull spinner always stops.
							refreshPull();
						}
					});
				}
			}
		}).start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_comm_right:
			startActivity(new Intent(getActivity(), NewMsgCallActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		updateMember();
	}

	@Override
	public void onLoadMore() {
		refreshLoad();
	}

	private void refreshLoad() {
		if (mListView.getPullLoading()) {
			mListView.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}
	private void getMemberInfo(){
		// Called on the worker with the lock held; success means the first list element is read,
		// so the list must be non-empty.
		responseMember=userHttp.MemberGetInfo(GlobalData.getInstance().getMemberId());
		if(IsNetValidate(responseMember)){
			List<Member> list=responseMember.getListMember();
			Member _m=list.get(0);
			member.setMember_id(_m.getMember_id());
			member.setMember_nick_name(_m.getMember_nick_name());
			member.setMember_photo(_m.getMember_photo());
			member.setMember_sign(_m.getMember_sign());
			member.setMember_sex(_m.getMember_sex());
			member.setMember_birthday(_m.getMember_birthday());
			member.setMember_real_name(_m.getMember_real_name());
			member.setMember_name(_m.getMember_name());
			member.setMember_rank(_m.getMember_rank());
			member.setMember_mobile(_m.getMember_mobile());
			responseBase=userHttp.getUserCoin(member.getMember_real_name());
			UserCoin=responseBase.getData();
			// Both null and empty coin values become "0".
			member.setMember_coin(TextUtils.isEmpty(UserCoin)?"0":UserCoin);
			GlobalData.getInstance().setAllUserData(member);
		}else if(getActivity() != null){
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showErrorNetWork(new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							showLoading();
							updateMember();
						}
					});
				}
			});
		}

	}
	private BroadcastReceiver receiver =new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("action.member_update")){
				// The extra "m" must be a serialized Member; its id is forced to the signed-in
				// member's, so an edit always targets one's own account.
				Member _m = (Member) intent.getSerializableExtra("m");
				_m.setMember_id(GlobalData.getInstance().getMemberId());
				// The worker copies it into member under the lock, so the UI thread never waits
				// for a request that holds it.
				pendingMember.set(_m);
				// Shows the loading state, then starts a refresh that picks up the queued edit.
				mListView.onLoading();
				updateMember();
			}
		}
	};
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onActivityCreated.
		getActivity().unregisterReceiver(receiver);
	}
}
