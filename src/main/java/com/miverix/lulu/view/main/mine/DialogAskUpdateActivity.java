/*
 * Optional update prompt that uses the same layout and notice handling as the forced prompt.
 * Cancel only closes the dialog, and update closes it and calls UpdateUtils.update. Back presses
 * are ignored, so only the two buttons dismiss it.
 */
package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.tools.UpdateUtils;

public class DialogAskUpdateActivity extends Activity {
    private int newVersion = -1;
    private String apkUrl = "";
    private String notice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_ask_update);

        newVersion = getIntent().getIntExtra("newVersion", -1);
        apkUrl = getIntent().getStringExtra("apkUrl");
        notice = getIntent().getStringExtra("notice");
        if (notice != null) {
            notice = notice.replace(";", "\n");
        }

        TextView tvNotice = (TextView) findViewById(R.id.tv_notice);
        tvNotice.setText(notice);
    }

    public void cancel(View view) {
        finish();
    }

    public void update(View view) {
        finish();
        // finish only schedules closing, so this activity is still usable as the context for this
        // call.
        UpdateUtils.update(this, apkUrl, newVersion);
    }

    @Override
    public void onBackPressed() {
    }
}
