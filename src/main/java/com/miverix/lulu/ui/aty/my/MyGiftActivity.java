/*
 * Lists the user's own gifts with pull-to-refresh and paging, and reacts to MyGiftEvent edit
 * actions. onCreate requests the first page with a loading dialog, refreshes go through loadData
 * without it, and loadMore follows the stored next-page url. Edit events either submit the
 * adapter's gifts through GiftManager or switch the adapter between copy and delete modes and
 * redraw it.
 */
package com.miverix.lulu.ui.aty.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GiftRequestBean;
import com.miverix.lulu.db.model.DB_GetOwnGift;
import com.miverix.lulu.ui.adapters.GiftMode;
import com.miverix.lulu.ui.adapters.MyGiftAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.MyGiftEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.GiftManager;
import com.miverix.lulu.ui.utils.RequestBuilder2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼包
 */
public class MyGiftActivity extends BaseRecyclerViewActivity {

	@InjectView(R.id.myGiftMiddle)
	protected LinearLayout myGiftMiddle;

	protected LoadingDialog loadingDialog;


	@Override
	protected int getLayoutId() {
		return R.layout.aty_mygift;
	}

	@Override
	protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}

	@Override
	protected RefreshMode2 getRefreshMode() {
		return RefreshMode2.NeedRefreshAndLoadMore;
	}

	@Override
	protected RecyclerView.Adapter createAdapter() {
		return createGiftAdapter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar carries edit, cancel and delete labels besides the title.
		TitleBarManager.getInstance().setTitle(myGiftMiddle, "我的礼包", "编辑", "取消", "删除");
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		((MyGiftAdapter)adapter).setItemClickListener(new GiftItemClickListener(this));
		loadGifts(true);
		// Registration with the event bus happens only after the first request has been sent.
		EventBusHelper.getInstance().register(this);
	}

	protected MyGiftAdapter createGiftAdapter() {
		return new MyGiftAdapter(this,new ArrayList<>());
	}


	// 加载礼包列表
	private void loadGifts(boolean isRefreshing) {
		// Only the initial call shows the dialog; loadData passes false.
		if (isRefreshing) {
			loadingDialog.show();
		}
		ApiRequest r= RequestBuilder2.build(RequestBuilder2.ownGiftListRequest(String.valueOf(userId)));
		// The handler flag is false for this first-page request and true for loadMore's next-page
		// requests.
		vhttp.request(mContext,r.url,r.params,0,new GiftListResponseHandler(this,false));
	}


	@Override
	protected void loadData() {
		loadGifts(false);
	}

	// next page url of the gift list
	String url=null;

	@Override
	protected void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With no usable next-page url, the footer progress is hidden and refreshing is stopped,
		// so paging ends quietly.
		if (TextUtils.isEmpty(url) || !url.contains("http")) {
			hideLoadMoreProgress();
			stopRefreshing();

		} else {

			vhttp.request(mContext, url, null, 0, new GiftListResponseHandler(this, true));
			stopRefreshing();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
	}

	// 291: submit the selected gifts, 292: delete mode, 293: copy mode
	@Subscribe
	public void doGiftEdit(final MyGiftEvent event) {
		switch (event.getActionType()) {
            case 291:
                submitSelectedGifts();
                break;
            case 292:
                enterDeleteMode();
                break;
            case 293:
                setAdapterMode(true);
                break;
            default:
                break;
        }
	}

	private void submitSelectedGifts() {
		// Takes the adapter's gift list; an empty list ends here without a request.
		List<DB_GetOwnGift> selectedGifts = ((MyGiftAdapter) adapter).getGifts();
		if (selectedGifts.isEmpty()) {
			return;
		}
		//获取并提交礼包信息
		String gift_ids = GiftManager.getInstance().buildGiftIds(selectedGifts);
		String user_id = userId + "";
		// An empty id string from buildGiftIds also skips the submission.
		if (!TextUtils.isEmpty(gift_ids)) {
			GiftRequestBean giftRequestBean = new GiftRequestBean();
			giftRequestBean.setGiftIds(gift_ids);
			giftRequestBean.setMemberId(user_id);
			GiftManager.getInstance().submitGifts(mContext, 0, giftRequestBean, new GiftSubmitCallback(this));
		}
	}

	private void enterDeleteMode() {
		setAdapterMode(false);
	}

	private void setAdapterMode(boolean cancal) {

		// true selects copy mode and false selects delete mode; refresh then redraws the list in
		// the new mode.
		if (cancal) {
            ((MyGiftAdapter)adapter).setMode(GiftMode.COPY);
		} else {
            ((MyGiftAdapter)adapter).setMode(GiftMode.DELETE);
		}
		((MyGiftAdapter)adapter).refresh();
	}
}
