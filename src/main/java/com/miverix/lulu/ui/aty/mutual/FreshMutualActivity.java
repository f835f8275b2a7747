/*
 * Shows a fixed layout with one close control; closeActivity is bound to fresh_close through
 * @OnClick and finishes the activity.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.os.Bundle;

import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

public class FreshMutualActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_fresh_mutual);
		
	}
	
	@OnClick(R.id.fresh_close)
	public void closeActivity(){
		finish();
	}
}
