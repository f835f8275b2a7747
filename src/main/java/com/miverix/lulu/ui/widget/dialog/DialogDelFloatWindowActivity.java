/*
 * Confirms hiding the floating help window: the button saves the hide flag through UserManager,
 * posts a DeleteFloatWindowView event to bus subscribers, then closes.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.os.Bundle;

import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.DeleteFloatWindowView;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.utils.UserManager;

public class DialogDelFloatWindowActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_remove_floatwindow);
	}

	@OnClick(R.id.dialog_delete_floatwindow_btn)
	public void setFloatWindowHelpHide() {
		// The flag is saved before the event is posted, so a subscriber that reacts to the event
		// can already read the new value.
		UserManager.getInstance().saveFloatHelpHide(mContext, true);
		EventBusHelper.getInstance().post(new DeleteFloatWindowView());
		finish();
	}
}
