/*
 * Base FragmentActivity that forwards its lifecycle to a PageDelegate and runs setup in a fixed
 * order. onCreate stores the application, registers the page with PageManager, calls onPreInit and
 * then the subclass's loadData. It then hands the intent extras to RestoreUtil, creates and starts
 * the delegate, and calls initViews last. So subclasses load data before their views are built.
 * Actions go through the delegate, and nav and swit build a new Navigator or fragment Switch on
 * each call.
 */
package com.miverix.lulu.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.base.PageManager;
import com.obsadex.android.artemis.frame.data.RestoreUtil;
import com.obsadex.android.artemis.frame.view.Navigatable;
import com.obsadex.android.artemis.frame.view.Navigator;
import com.obsadex.android.artemis.frame.view.PageDelegate;
import com.obsadex.android.artemis.frame.view.Switch;
import com.miverix.lulu.app.MyApplication;

import java.io.Serializable;

/**
 * 
 * Activity基类，处理大部分的Activity生命周期，对外暴露UI相关的方法以及Fragment的操作方法等
 * 
 * **/
public abstract class ArtemisActivity extends FragmentActivity implements Navigatable{
	
	private PageDelegate pageDelegate;
	
	public  MyApplication app;

	public ArtemisActivity() {
		// The delegate is made in the constructor, before onCreate. An overriding
		// createPageDelegate therefore runs before the subclass's own field initializers.
		pageDelegate = createPageDelegate();
	}

	protected abstract void loadData(Bundle savedInstanceState);

	protected abstract void initViews(Bundle savedInstanceState);

	protected PageDelegate createPageDelegate() {
		return new PageDelegate(this);
	}

	
	
	/**
	 * 获取Loader的唯一标识符Id
	 * 
	 * @return 唯一标识符Id
	 * **/
	public static int newLoaderId() {
		return PageDelegate.generateLoaderId();
	}

	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The application object must be a MyApplication, or this cast throws ClassCastException.
		app = (MyApplication) this.getApplication();
		
		PageManager.INSTANCE.registerActivity(this);
		
		// 添加自己特殊化的代码
		onPreInit(savedInstanceState);

		// 加载数据
		loadData(savedInstanceState);

		RestoreUtil.loadState(getIntent().getExtras(), this);
		pageDelegate.onCreate(savedInstanceState);
		// The delegate is started here and stopped in onDestroy, so its started period covers the
		// whole life of the activity rather than each onStart and onStop.
		pageDelegate.onStart();
		
		initViews(savedInstanceState);
	}

	protected void onPreInit(Bundle savedInstanceState) {
	}

	protected boolean isFullScreen(){
    	return false;
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		pageDelegate.onSave(outState);
	}

	@Override
	protected void onDestroy() {

		// The delegate is stopped before the framework's destroy work runs.
		pageDelegate.onStop();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pageDelegate.onResume();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		pageDelegate.onPause();
		
	}

	protected <Result extends Serializable> void sendAction(final Action<Result> action,
			final RequestCallback<Result> callback) {
		// The typed callback is handed straight to the delegate, which owns posting the action.
		pageDelegate.postAction(action, callback);
	}

	@Override
	public Navigator nav() {
		return new com.obsadex.android.artemis.frame.view.Navigator(this);
	}

	@Override
	public Switch swit() {
		return new Switch(getSupportFragmentManager());
	}

	protected <T extends Fragment> Fragment findFragmentById2(int id) {
		return getSupportFragmentManager().findFragmentById(id);
	}

	protected <T extends Fragment> Fragment findFragmentByTag2(String tag) {
		return getSupportFragmentManager().findFragmentByTag(tag);
	}
	
	
	public PageDelegate getPageDelegate(){
		return pageDelegate;
	}
}
