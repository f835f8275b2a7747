/*
 * Update prompt with no way to decline. Both cancel and back quit the app through
 * FinishActivity.exitApp. Update passes newVersion and apkUrl on to DialogForceUpdateActivity and
 * closes this screen. The notice from the intent is shown with each ';' turned into a line break.
 */
package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.view.start.FinishActivity;

public class DialogAskForceUpdateActivity extends Activity{
    private int newVersion = -1;
    private String apkUrl = "";
    private String notice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_ask_update);

        // Falls back to -1 when the extra is missing; the value is forwarded unchanged.
        newVersion = getIntent().getIntExtra("newVersion", -1);
        apkUrl = getIntent().getStringExtra("apkUrl");
        notice = getIntent().getStringExtra("notice");
        // A missing notice stays null and is set on the TextView as is.
        if (notice != null) {
            notice = notice.replace(";", "\n");
        }

        TextView tvNotice = (TextView) findViewById(R.id.tv_notice);
        tvNotice.setText(notice);
    }

    public void cancel(View view) {
        FinishActivity.exitApp(this);
    }

    public void update(View view) {
        Intent intent = new Intent();
        intent.setClass(this, DialogForceUpdateActivity.class);
        intent.putExtra("newVersion", newVersion);
        intent.putExtra("apkUrl", apkUrl);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        FinishActivity.exitApp(this);
    }
}
