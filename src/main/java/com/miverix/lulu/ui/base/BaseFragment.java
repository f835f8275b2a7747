/*
 * Base fragment that inflates the layout from getLayoutId, then in onActivityCreated sets context
 * and the request clients, registers the host activity with AppManager and looks up the shared
 * title bar and status panel views. It then injects ButterKnife views and calls initView,
 * initViews and initData in that order. The status panel is a show_error_msg container holding
 * loading, network and empty children. Each show helper hides all four, then reveals one child and
 * the container, so only one state shows at a time. Toasts reuse one instance, and onPause and
 * onResume report to StatService before calling super.
 */
package com.miverix.lulu.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.belvaro.lulu.net.api.ApiClient;
import com.miverix.lulu.AppManager;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.GuildHttpClient;
import com.miverix.lulu.net.HallHttpClient;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.net.UserHttpClient;
import com.miverix.lulu.widget.LuluLog;

import java.util.List;

public abstract class BaseFragment extends Fragment {
	/**
	 * Null until onActivityCreated, so it must not be used from constructors or onCreateView.
	 */
	public Context context;
	private int layout;
	/**
	 * Only when the layout has show_error_msg are loading, network and empty looked up, so
	 * otherwise all four stay null and the show and hide helpers do nothing.
	 */
	public LinearLayout show_error_msg;
	public LinearLayout loading;
	public LinearLayout network;
	public LinearLayout empty;
	private TextView tvEmpty;
	/**
	 * Kept even when the layout has no title view, so getTitle still returns the last value set.
	 */
	private CharSequence mTitle;
	public TextView tv_comm_title;
	public TextView tv_back;
	public LinearLayout ll_back;
	public final int PHOTO = 1;
	public final int MESSAGE_DIALOG = 2;
	public final int xlist_height = 80;
	public final int YES = 1;
	public final int NO = 0;
	public ImageView imgRight;
	/**
	 * One Toast is created lazily and reused, so a later ShowToast call changes the text of the
	 * same toast.
	 */
	public Toast mToast;
	public UserHttpClient userHttp = new UserHttpClient();
	public GuildHttpClient guildHttp = new GuildHttpClient();
	public HallHttpClient hallHttp = new HallHttpClient();
	/** Version B's screens: the old API's client, set with context. */
	public ApiClient apiClient;
	/** Version B's screens: their old API calls (post), set with context. */
	public RequestSender httpClient;

	public BaseFragment(int layout) {
		super();
		// A layout of 0, as the no-argument constructor passes, is not a valid resource, so such
		// subclasses must override getLayoutId.
		this.layout = layout;
	}

	/** For the fragments that name their layout through getLayoutId. */
	public BaseFragment() {
		this(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(getLayoutId(), container, false);
	}

	protected int getLayoutId() {
		return layout;
	}

	/** Called once the view is bound and context is set. */
	protected void initView(View view) {
	}

	protected void initData() {
	}

	/** Version B's name for the same step, called after initView. */
	protected void initViews(View view) {
	}
	
	/***
	 * 网络返回结果校验
	 */
	public boolean IsNetValidate(List<ResponseBase> responseList) {
		// Returns false for a null list, a null element or any element whose error code equals
		// LULU_NET_ERROR, and stops at the first such element. An empty list gives true. For
		// example, [ok, null] fails at index 1.
		boolean IsSucce = true;
		if (responseList == null) {
			return false;
		}
		for (int i = 0; i < responseList.size(); i++) {
			ResponseBase responseBase = responseList.get(i);
			if (responseBase == null) {
				IsSucce = false;
				break;
			}
			if (responseBase.getErrorCode() == MainHttpClient.LULU_NET_ERROR) {
				IsSucce = false;
				break;
			}
		}
		return IsSucce;
	}

	/**
	 * Only a null response or LULU_NET_ERROR fails; every other error code, including server-side
	 * errors, counts as valid here.
	 */
	public boolean IsNetValidate(ResponseBase responseBase) {
		boolean IsSucce = true;
		if (responseBase == null) {
			return false;
		}
		if (responseBase.getErrorCode() == MainHttpClient.LULU_NET_ERROR) {
			IsSucce = false;
		}
		return IsSucce;
	}	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must come first, because both clients below are built from context.
		context = getActivity();
		apiClient = ApiClient.getInstance(context);
		httpClient = new RequestSender(context);
		AppManager.getAppManager().addActivity(getActivity());
		// findViewById gives null when the layout lacks an id, and the setters below check for
		// that null.
		tv_comm_title = (TextView) getView().findViewById(R.id.tv_comm_title);
		imgRight = (ImageView) getView().findViewById(R.id.iv_common_right);
		ll_back = (LinearLayout) getView().findViewById(R.id.ll_back);
		tv_back = (TextView) getView().findViewById(R.id.btn_comm_back);
		tvEmpty = (TextView) getView().findViewById(R.id.tvEmpty);		
		show_error_msg = (LinearLayout) getView().findViewById(R.id.show_error_msg);
		
		// When the container exists, its three children are assumed present and all start hidden.
		if(show_error_msg != null){
			show_error_msg.setVisibility(View.GONE);
			loading = (LinearLayout) getView().findViewById(R.id.loading);
			loading.setVisibility(View.GONE);
			network = (LinearLayout) getView().findViewById(R.id.network);
			network.setVisibility(View.GONE);
			empty = (LinearLayout) getView().findViewById(R.id.empty);
			empty.setVisibility(View.GONE);
		}
		// Injection runs before the init hooks, so views bound by ButterKnife are ready when
		// subclasses use them.
		ButterKnife.inject(this, getView());
		initView(getView());
		initViews(getView());
		initData();
	}

	public void hideAll() {
		if (show_error_msg != null) {
			show_error_msg.setVisibility(View.GONE);
			loading.setVisibility(View.GONE);
			network.setVisibility(View.GONE);
			empty.setVisibility(View.GONE);
		}
	}

	public void showLoading() {
		if (loading != null) {
			// Hiding everything first keeps the states exclusive, for example switching straight
			// from empty to loading.
			hideAll();
			show_error_msg.setVisibility(View.VISIBLE);
			loading.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoading() {
		if (loading != null) {
			hideAll();
		}
	}

	public void showErrorNetWork(View.OnClickListener onRefalshClick) {
		if (network != null) {
			hideAll();
			network.setVisibility(View.VISIBLE);
			// The listener goes on the whole network panel, so a tap anywhere on it triggers the
			// retry.
			network.setOnClickListener(onRefalshClick);
			show_error_msg.setVisibility(View.VISIBLE);
		}
	}

	public void hideErrorNetWork() {
		if (network != null) {
			hideAll();
		}
	}

	public void showEmpty() {
		if (empty != null) {
			hideAll();
			empty.setVisibility(View.VISIBLE);
			show_error_msg.setVisibility(View.VISIBLE);
		}
	}
	
	public void showEmpty(String msg) {
		if (empty != null) {
			hideAll();
			empty.setVisibility(View.VISIBLE);
			show_error_msg.setVisibility(View.VISIBLE);
			// Sets the text after the panel is shown; tvEmpty is the view found in
			// onActivityCreated.
			tvEmpty.setText(msg);
		}
	}
	public void showEmpty(String msg,View.OnClickListener click) {
		if (empty != null) {
			hideAll();
			empty.setVisibility(View.VISIBLE);
			show_error_msg.setVisibility(View.VISIBLE);
			tvEmpty.setText(msg);
			empty.setOnClickListener(click);
		}
	}
	public void showEmpty(View.OnClickListener onReflashClick) {
		if (empty != null) {
			hideAll();
			empty.setVisibility(View.VISIBLE);
			// The listener covers the whole empty panel, so tapping it acts as a refresh.
			empty.setOnClickListener(onReflashClick);
			show_error_msg.setVisibility(View.VISIBLE);
		}
	}

	public void hideEmpty() {
		if (empty != null) {
			hideAll();
		}
	}

	/**
	 * Only this String overload shows and fills the title view; the CharSequence and resource-id
	 * overloads below just store mTitle.
	 */
	public void setTitle(String text) {
		if (tv_comm_title != null) {
			tv_comm_title.setVisibility(View.VISIBLE);
			tv_comm_title.setText(text);
		}
		mTitle = text;
	}

	public void openActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(getActivity(), cls);
		// A null bundle is allowed and starts the activity with no extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	public void ShowToast(final String text) {
		// Null or empty text is ignored. Posting to the UI thread lets worker threads call this,
		// but getActivity() is used unchecked, so the fragment must be attached.
		if (!TextUtils.isEmpty(text)) {
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					if (mToast == null) {
						mToast = Toast.makeText(getActivity(), text, Toast.LENGTH_LONG);
					} else {
						mToast.setText(text);
					}
					mToast.show();
				}
			});
		}
	}

	public void ShowEmpty(String text) {
		// Looks tvEmpty up again each call, and only shows the empty state when the layout has
		// that view.
		TextView tvEmpty = (TextView) getView().findViewById(R.id.tvEmpty);
		if (tvEmpty != null) {
			tvEmpty.setText(text);
			showEmpty();
		}
	}

	public void setRightImage(int resource, View.OnClickListener click) {
		LuluLog.i(this.getClass().getName(), "right");
		if (imgRight != null) {
			imgRight.setImageResource(resource);
			// A null click keeps whatever listener was set before.
			if (click != null) {
				imgRight.setOnClickListener(click);
			}
			imgRight.setVisibility(View.VISIBLE);
		}
	}

	public CharSequence getTitle() {
		return mTitle;
	}

	public void setTitle(CharSequence title) {
		mTitle = title;
	}

	public void setTitle(int resId) {
		mTitle = getString(resId);
	}
	
	public void runOnUiThread(Runnable runnable){
		Activity time = getActivity();
		// Does nothing once the fragment is detached and getActivity() returns null.
		if(time != null){
			time.runOnUiThread(runnable);
		}
	}
	@Override
	public void onPause() {
		StatService.onPause(this);
		super.onPause();
	}


	@Override
	public void onResume() {
		StatService.onResume(this);
		super.onResume();
	}

	/** Version C's fragments: the page their requests are tagged with. */
	private com.obsadex.android.artemis.frame.view.PageDelegate pageDelegate;

	public com.obsadex.android.artemis.frame.view.PageDelegate getPageDelegate() {
		// Created lazily once per fragment and bound to this fragment.
		if (pageDelegate == null) {
			pageDelegate = new com.obsadex.android.artemis.frame.view.PageDelegate(this);
		}
		return pageDelegate;
	}

	/** Version C's fragments: a view of the fragment's layout. */
	public View findView(int id) {
		// getView() is null before onCreateView and after the view is destroyed, so calls then
		// throw.
		return getView().findViewById(id);
	}

	/** Version C's fragments: the title's right button (iv_common_right) shows the icon and acts on a tap. */
	public void setActionButton(int iconRes, View.OnClickListener listener) {
		// Unlike setRightImage, a null listener here replaces any earlier one.
		if (imgRight != null) {
			imgRight.setImageResource(iconRes);
			imgRight.setVisibility(View.VISIBLE);
			imgRight.setOnClickListener(listener);
		}
	}
}
