/*
 * Test screen on the test layout that sends a login while its views are set up. It builds a login
 * ApiRequest through AccountApi with a fixed phone number and an encrypted fixed password. It then
 * copies the request's parameters into a FormRequest, which it sends with a TestCallback bound to
 * this activity.
 */
package com.miverix.lulu.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import com.prinetra.lib.net.api.ApiRequest;
import com.prinetra.lib.net.request.FormRequest;
import com.prinetra.lib.net.request.RequestParams;
import com.prinetra.lib.util.BitmapUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.account.AccountApi;
import com.miverix.lulu.ui.base.BActivity;

public class TestActivity extends BActivity {

	public Button testButton;

	@Override
	protected int getContentLayoutId() {
		return R.layout.test;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {

		RequestParams params = new RequestParams();

		// The plain password is encrypted before login receives it.
		String pwd = BitmapUtils.encrypt("123456",
				"REPLACE_WITH_32_CHARACTER_KEY___");
		final ApiRequest apiRequest = AccountApi.getInstance().login(
				"15500000000", pwd, "123");

		// Only the parameters are reused; the ApiRequest object itself is never sent.
		params.putAll(apiRequest.params);

		sendRequest(new FormRequest(params), new TestCallback(TestActivity.this));
	}

}
