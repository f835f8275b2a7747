/*
 * Shows the about screen, with a contact line that opens a web page in the browser and a version
 * line built from the application's version name. In debug builds the version line also shows a
 * beta marker and the API address in use.
 */
package com.miverix.lulu.ui.single;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.Util;

public class AboutActivity extends BaseActivity {

	public AboutActivity() {
		super(R.layout.about_layout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack("");
		setTitle("关于");
		initView();
	}

	private TextView tv_contact_info;

	private void initView() {

		tv_contact_info = (TextView) findViewById(R.id.tv_contact_info);
		// Tapping the contact text hands a fixed address to Util.openBrowserUrl.
		tv_contact_info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = "http://www.app-site.example";
				Util.openBrowserUrl(AboutActivity.this, url);
			}
		});

		tv_version = (TextView) findViewById(R.id.tv_version);
		// Release builds show only the version; debug builds add the beta line and getApi_uri().
		if (!LuluApplication.getInstance().isDebug()) {
			tv_version.setText("v" + LuluApplication.getInstance().getVerName() + " Build 2015");
		} else {
			tv_version.setText("v" + LuluApplication.getInstance().getVerName() + " Build 2015\n" + " Beta \n"
					+ LuluApplication.getInstance().getApi_uri() + "");

		}
	}

	private TextView tv_version;

}
