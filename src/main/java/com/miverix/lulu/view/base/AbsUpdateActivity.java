/*
 * Base activity for the app's update screens. After creation it keeps the activity as a shared
 * context, fetches the app's analytics object and tints the status bar. Resume and pause are
 * reported to analytics before the superclass runs. A loading dialog fragment is shown and hidden
 * through swit(). A forced-offline connection event logs the user out and opens a dialog that
 * cannot be dismissed; its button resets app state and sends the user to login.
 */
package com.miverix.lulu.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obsadex.android.artemis.app.base.BaseSystemBarActivity;
import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.common.event.ConnectionEvent;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.analytics.IAnalytics;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.login.LoginFragment;
import com.miverix.lulu.view.start.FinishActivity;
import com.miverix.lulu.view.widget.DialogSingleChoose;

import ly.floatwindow.FloatView;

public abstract class AbsUpdateActivity extends BaseSystemBarActivity {

	/**
	 * Assigned in afterCreate together with analytics. onResume and onPause dereference analytics,
	 * which has no other assignment here.
	 */
	protected Context mContext;
	protected IAnalytics analytics;

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);
		mContext = this;
		analytics = DragonApp.INSTANCE.getAnalytics();
		setStatusBarTintResource(R.color.black);
	}

	protected void showLoading() {
		// The text travels under "keyString", which LoadingFragment restores into mValue and puts
		// in its text view.
		Bundle data = new BundleWidth().with("keyString",
				getString(R.string.please_wait)).get();
		swit().with(data).to(LoadingFragment.class).show(true);
	}

	protected void hideLoading() {
		swit().to(LoadingFragment.class).hide();
	}

	@Override
	protected void onResume() {
		analytics.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		analytics.onPause(this);
		super.onPause();
	}

	@Override
	public void onEventMainThread(Object event) {
		super.onEventMainThread(event);
		if (event instanceof ConnectionEvent) {
			switch ((ConnectionEvent) event) {
			// Logout happens at once, but the rest of the reset waits for the dialog button. Both
			// cancel paths are switched off below, so CloseDialog is the only exit.
			case ON_BEFORCED_OFFLINE:
				IMLoginManager.getInstance().logout();
				DialogSingleChoose dialog = new DialogSingleChoose(mContext,
						"呀，你居然被踢下线了~", "朕知道了");
				dialog.setSingleChooseListen(new DialogSingleChoose.SingleChooseListen() {

					@Override
					public void CloseDialog(View view) {
						// Exits the app, zeroes the sociaty and user ids, clears the CS flag and
						// uninitialises, then jumps to the login title screen and stops the
						// FloatView service.
						FinishActivity.exitApp(mContext);
						DragonApp.INSTANCE.setSociatyId(0L);
						DragonApp.INSTANCE.setUserId(0L);
						DragonApp.INSTANCE.setCSOpen(false);
						DragonApp.INSTANCE.uninit();
						JumpToActivity.jumpToTitle(AbsUpdateActivity.this,
								LoginFragment.class);
						Intent intent = new Intent(mContext, FloatView.class);
						stopService(intent);
					}
				});
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				dialog.showDialog();
				break;

			default:
				break;
			}
		}
	}
}
