/*
 * Asks the user to confirm removing a blacklist entry and reports the choice to the caller as a
 * boolean extra under backResKey.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

public class DialogDelBlackActivity extends BaseActivity {

	public static String backResKey = "backRes";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_remove_blacklist);

	}

    @OnClick(R.id.dialog_remove_blacklist_yes)
	public void YesBtnListen() {
        finishWithResult(true);
	}

    @OnClick(R.id.dialog_remove_blacklist_no)
	public void NoBtnListen() {
        finishWithResult(false);
	}

    /**
     * Both answers use result code 100, so the caller must read the extra, true for yes and false
     * for no, rather than the code.
     */
    public void finishWithResult(boolean res){
        Intent i = new Intent();
        i.putExtra(backResKey, res);
        setResult(100, i);
        finish();
    }

}
