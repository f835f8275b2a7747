/*
 * Lets an edit screen split its work into onActionChanges, which ActionTask's doInBackground runs
 * with the execute arguments, and onLoaded, which gets that method's returned string in
 * onPostExecute after ProgressTask's own handling.
 */
package com.miverix.lulu.ui.base;

import android.app.Activity;

import com.miverix.lulu.tasks.ProgressTask;

public abstract class BaseEditActivity extends BaseActivity{

	public BaseEditActivity(int layout) {
		super(layout);
	}
	
	public abstract String onActionChanges(String...data);
	public abstract void onLoaded(String...data);

	public class ActionTask extends ProgressTask{

		public ActionTask(Activity context, String message) {
			super(context, message);
		}

		@Override
		protected String doInBackground(String... params) {
			return onActionChanges(params);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			onLoaded(result);
		}
		
	}

}
