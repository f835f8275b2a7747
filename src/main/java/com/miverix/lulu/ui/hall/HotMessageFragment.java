/*
 * Shows the "热点" screen with three selectable tabs over a post list. Tab clicks set actionType and
 * call loadData, which fetches on a background thread and posts a message to handlerUI. handlerUI
 * runs on the looper of the thread that built the fragment; there it checks both responses and
 * either refills the adapter's lists or shows a network error with a retry. The choose-post
 * response is fetched once and cached, while the hall links are fetched again on every load;
 * loadData sends the same two requests whatever type it is given.
 */
package com.miverix.lulu.ui.hall;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.ChooseMessageAdapter;
import com.miverix.lulu.adapters.HotMessageAdapter;
import com.miverix.lulu.entities.Hall;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGameOrPost;
import com.miverix.lulu.entities.httpresult.ResponseHallLink;
import com.miverix.lulu.entities.httpresult.ResponsePost;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.util.HallUtils;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class HotMessageFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	
	
	private ViewPager mViewPager;
	private View [] mViews;
	private String LINK_TYPE = "0";
	private String SUB_TYPE  = "0";
	private XListView xlistview;
	private HotMessageAdapter hotMessageAdapter;
	private ChooseMessageAdapter chooseMessageAdapter;
	private ResponseHallLink responseHallLink;
	private ResponseGameOrPost responseChoosePost;
	private ResponsePost responseHotPost;
	private List<HallLink> mHallLink;
	private List<Post> mPostList;
	private List<Hall> hallList;
	private String actionType = "";
	private final String LOAD_CHOOSE_POST = "load_chose_post";
	private final String LOAD_HOT_POST = "load_hot_post";
	private final String LOAD_AMUSEMENT = "load_amusement";
	
	public HotMessageFragment() {
		super(R.layout.layout_hot_message);
	}

	/**
	 * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
	 * creates the fragment.
	 */
	public Handler handlerUI = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Both responses are checked by IsNetValidate as a pair, so the lists are refilled
			// only when it accepts them together.
			List<ResponseBase> listResponse = new ArrayList<ResponseBase>();
			
			listResponse.add(responseChoosePost);
			listResponse.add(responseHallLink);
			
			if (IsNetValidate(listResponse) ) {
				
				// Clears first so that repeated loads do not duplicate entries.
				chooseMessageAdapter.removeAll();
				mHallLink.clear();
				
				// The links are copied only when the choose-post response is present and has
				// entries.
				if (responseChoosePost != null && responseChoosePost.getHallList().size() > 0) {
					mHallLink.addAll(responseHallLink.getListHallLink());
					chooseMessageAdapter.addAll(responseChoosePost.getHallList());
				}
				
				hideLoading();
				
			} else {
				showErrorNetWork(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						showLoading();
						loadData(actionType);
					}
				});
			}
			
			// Runs on both success and failure, so a pull refresh always ends.
			refreshPull();
		}
	};
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The lists must exist before initListView, because the adapter keeps these instances.
		hallList 	= new ArrayList<Hall>();
		mHallLink 	= new ArrayList<HallLink>();
		
		setTitle("热点");
        initView();
        initListView();
        // Starts on the first tab, which matches mViews[0] being selected in initView.
        actionType = LOAD_CHOOSE_POST;
        loadData(actionType);
	}
	
	private void initView() {
		
		mViews = new View[3];
		mViews[0] = getActivity().findViewById(R.id.hot_message_tv_best);
		mViews[1] = getActivity().findViewById(R.id.hot_message_tv_hot);
		mViews[2] = getActivity().findViewById(R.id.hot_message_tv_amusement);
		mViews[0].setOnClickListener(this);
		mViews[1].setOnClickListener(this);
		mViews[2].setOnClickListener(this);		
		mViews[0].setSelected(true);
		
	}

	private void initListView() {
		chooseMessageAdapter = new ChooseMessageAdapter(getActivity(), hallList, mHallLink);
	}
	
	/**
	 * 加载条目
	 */
	public void loadData(String type) {
        xlistview.onLoading();
        
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Cached after the first successful fetch; later loads reuse it and only refresh
				// the links. These fields are written on the worker thread and read in handlerUI
				// after the message arrives.
				if (responseChoosePost == null ) {
					responseChoosePost = hallHttp.getHallPost();
				}
				responseHallLink = hallHttp.getHallLink(LINK_TYPE, SUB_TYPE);
				// Returns control to handlerUI on its thread, where the views can be updated.
				handlerUI.obtainMessage().sendToTarget();
			}
		}).start();
	}
	
	/**
	 * 结束加载更多
	 */
	private void refreshLoad() {
		if (xlistview.getPullLoading()) {
			xlistview.stopLoadMore();
		}
	}
	
	/**
	 * 结束下拉刷新
	 */
	private void refreshPull() {
		if (xlistview.getPullRefreshing()) {
			xlistview.stopRefresh();
		}
	}

	private int currentIndex = 0;
	@Override
	public void onClick(View view) {
		// Maps each tab id to its index in mViews and to the actionType passed to loadData.
		int index = -1;
		switch (view.getId()) {
		case R.id.hot_message_tv_best:
			actionType = LOAD_CHOOSE_POST;
			index = 0;
			break;
		case R.id.hot_message_tv_hot:
			actionType = LOAD_HOT_POST;
			index = 1;
			break;
		case R.id.hot_message_tv_amusement:
			actionType = LOAD_AMUSEMENT;
			index = 2;
			break;
		default:
			break;
		}
		
		// Clicking the tab that is already selected neither changes the selection nor reloads.
		if (currentIndex != index) {
			if (currentIndex > -1) {
				mViews[currentIndex].setSelected(false);
			}
			mViews[index].setSelected(true);
			currentIndex = index;
			loadData(actionType);
		}
		
	}
	
	/**
	 * Reports a fixed count of 3, and getItem returns null for every position.
	 */
	private class PagerAdapter extends FragmentPagerAdapter {

		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			
			switch (position) {
			case 1:
				
				break;

			default:
				break;
			}
			
			return null;
		}

		@Override
		public int getCount() {
			return 3;
		}
		
	}

	/**
	 * Positions 0 and 1 are skipped; for example, position 2 opens hallList[0] and position 5
	 * opens hallList[3].
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 列表前两个位置不对应 hallList 中的条目
		if (position - 2 > -1 && position - 2 < hallList.size()) {
			Hall hall = hallList.get(position - 2);
			HallUtils.getInstance().jumpToActivity(getActivity(), hall);
		}
	}
	
}
