/*
 * Shows one page at a time of lottery award records in a list, with close, first-page and
 * next-page controls. onCreate installs an empty adapter and requests the first page for the user.
 * handleResult puts a response's records into the adapter and keeps the next-page link that
 * afterPage follows. Because handleResult reads pageInfo.url as its key, loadPage must run before
 * any response is handled.
 */
package com.miverix.lulu.ui.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.net.api.ApiResponse;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.LotteryBean;
import com.miverix.lulu.ui.adapters.LotteryAdapter;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestFactory;

import java.util.ArrayList;
import java.util.List;

public class DialogAwardHistory extends BaseActivity {
	@InjectView(R.id.list)
	protected ListView mListView;

	@InjectView(R.id.nextPageTv)
	protected TextView nextPageTv;

	private LotteryAdapter adapter;
	private String nextPageUrl;
	private ApiRequest pageInfo, pageRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_history_record);

		// The list starts empty, so nothing shows until a response fills it.
		adapter = new LotteryAdapter(mContext, new ArrayList<LotteryBean>());
		mListView.setAdapter(adapter);
		loadPage();
	}

	private void loadPage() {
		// pageInfo stays in a field because its url is the key handleResult uses for both
		// first-page and next-page responses.
		pageInfo = RequestBuilder.build(String.valueOf(userId));
		pageRequest = RequestFactory.create(pageInfo);

		vhttp.request(mContext, pageRequest.url, pageRequest.params, 0,
				new FirstPageCallback(this));
	}

	@OnClick(R.id.close_history_btn)
	public void CloseDialog() {
		this.finish();
	}

	@OnClick(R.id.beforePageTv)
	public void beforePage() {
		// Re-requests the first page rather than stepping back one page.
		loadPage();
	}

	@OnClick(R.id.nextPageTv)
	public void afterPage() {

		// A null link, an empty one, or one without "http" makes the tap do nothing.
		if (!TextUtils.isEmpty(nextPageUrl) && nextPageUrl.contains("http")) {
			vhttp.request(mContext, nextPageUrl, null, 0,
					new NextPageCallback(this));
		}
	}

	final void handleResult(ApiResponse response) {
		// 数据
		List<LotteryBean> datas = response.getList(LotteryBean.class,
				pageInfo.url);
		// A null record list leaves the rows already shown.
		if (datas != null) {
			adapter.setData(datas);
		}

		ApiResponse page = (ApiResponse) response.getData().get(
				pageInfo.url);
		if (page != null) {
			// The link changes only when the page entry is present; otherwise the previous link
			// stays usable.
			nextPageUrl = page.getNextUrl();
			// Gray when there is no further page, white when there is.
			nextPageTv.setTextColor(getResources().getColor(
					TextUtils.isEmpty(nextPageUrl) ? R.color.gray_text
							: R.color.white));
		}
	}

}
