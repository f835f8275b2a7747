/*
 * Wraps a centered Dialog that shows an update prompt with a version name, a list of update notes
 * and now/later buttons. The constructor's isStrongUpdate flag sets outsideClickable once.
 * initView, onBackPressed, dimiss and the touch-outside setting all read that flag. For a forced
 * update the later button is hidden, touching outside does not cancel, and back or dimiss finish
 * every activity through AppManager instead of closing the dialog. Callers fill in text and
 * listeners through the setters after construction, then call show.
 */
package com.miverix.lulu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.miverix.lulu.AppManager;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.UpdateNoteAdapter;
import com.miverix.lulu.util.Util;

/**
 * UpdateDialog
 * <p>构造参数: 第一个参数是Context对象; 第二第参数是boolean值,指定是否强制更新
 * 
 */
public class UpdateDialog {
	private TextView mBtnUpdateLater, mBtnUpdateNow, mTvVersionName;
	private ListView mListViewUpdateNote;

	private Dialog mDialog;
	private Context mContext;
	/**
	 * <p>false:表示不能通过点击外部退出Dialog 此处用在需要强制更新的时候,点击返回按钮会直接退出应用
	 * <P>true:表示可以通过点击外部退出Dialog*/
	public boolean outsideClickable = true;

	/**
	 * 初始化Dialog,显示在Activity界面中间;强制更新时点击Dialog以外不能关闭Dialog
	 */
	public UpdateDialog(Context context, boolean isStrongUpdate) {
		mContext = context;
		// Must be set before initView runs, because initView reads it to decide the later button's
		// visibility.
		outsideClickable = !isStrongUpdate;
		initView();

		/**
		 * 将 Diaglog 显示在Activity界面中间
		 */
		Window dialogWindow = mDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		// Back presses still reach the overridden onBackPressed, which decides between cancelling
		// and finishing all activities.
		mDialog.setCancelable(true);
		/**
		 * 如果为isStrongUpdate参数则为false,此时点击外部不退出
		 */
		mDialog.setCanceledOnTouchOutside(outsideClickable);
	}
	/**
	 * 显示Dialog
	 * <p>
	 * Dialog没有显示则调用Dialog.show() <p/>,已经显示则不处理
	 */
	public void show() {
		if (!mDialog.isShowing())
			mDialog.show();
	}
	/**
	 * 隐藏Dialog
	 * <p>需要强制更新就显示Toast提示并退出所有Activity,不需要强制更新就关闭Dialog
	 */
	public void dimiss() {
		
		if (mDialog.isShowing()) {
			// When forced, the dialog is not dismissed; a toast is shown and all activities are
			// finished instead.
			if (true == outsideClickable)
				mDialog.dismiss();
			else {
				Util.showToast("正在更新中,请稍后....");
				AppManager.getAppManager().finishAllActivity();
			}
		}
	}
	
	/**
	 * 当前是否正在显示
	 * @return
	 */
    public boolean isShowing(){
        return mDialog.isShowing();
    }

	private void initView() {
		// An anonymous subclass makes the back key follow outsideClickable, so a forced update
		// closes the app rather than just the dialog.
		mDialog = new Dialog(mContext, R.style.MyAlertDialog) {
			@Override
			public void onBackPressed() {
				if (outsideClickable == true)
					super.onBackPressed();
				else
					AppManager.getAppManager().finishAllActivity();
			}
		};
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.layout_update, null);
		mDialog.setContentView(view);

		mListViewUpdateNote = (ListView) view
				.findViewById(R.id.listview_update);
		mBtnUpdateNow = (TextView) view.findViewById(R.id.tv_update_now);
		mBtnUpdateLater = (TextView) view.findViewById(R.id.tv_update_later);
		mTvVersionName = (TextView) view
				.findViewById(R.id.layout_update_tv_version_name);
		// For a forced update the later option is removed from the layout entirely.
		if (outsideClickable == true)
			mBtnUpdateLater.setVisibility(View.VISIBLE);
		else
			mBtnUpdateLater.setVisibility(View.GONE);
	}
	/***
	 * 设置版本名称
	 * @param versionName
	 */
	public void setVersionName(String versionName) {
		mTvVersionName.setText(versionName);
	}
	/***
	 * 设置更新文本
	 * @param adapter
	 */
	public void setUpdateNote(UpdateNoteAdapter adapter) {
		mListViewUpdateNote.setAdapter(adapter);
	}
	/**
	 * 设置立刻更新按钮点击事件
	 * @param listener
	 */
	public void updateNowListener(View.OnClickListener listener) {
		mBtnUpdateNow.setOnClickListener(listener);
	}
	/**
	 * 设置更下次新按钮点击事件
	 * @param listener
	 */
	public void updateLaterListener(View.OnClickListener listener) {
		mBtnUpdateLater.setOnClickListener(listener);
	}

}
