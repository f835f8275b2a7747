package com.miverix.lulu.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * A background step that shows a progress dialog with the given message while it runs.
 */
public abstract class ProgressTask extends AsyncTask<String, Void, String> {

	private final Activity activity;
	private final String message;
	private ProgressDialog dialog;

	public ProgressTask(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	protected void onPreExecute() {
		dialog = ProgressDialog.show(activity, null, message, true, false);
	}

	@Override
	protected void onPostExecute(String result) {
		if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
			dialog.dismiss();
		}
	}
}
