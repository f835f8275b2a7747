/*
 * Shows the characters a user has collected and lets them exchange the count for a prize. onCreate
 * registers the screen on the event bus and requests the collect list. A LotteryRechargeEvent then
 * sets collectCount and the prize text, and the recharge button checks that count before sending
 * an exchange request. Registration in onCreate is paired with unregistration in onDestroy, so the
 * bus stops delivering to this screen once it is gone.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.CollectAdapter;
import com.miverix.lulu.ui.aty.rotary.RotaryPrizeUtil;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.LotteryRechargeEvent;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;

import java.util.ArrayList;

public class DialogCollectText extends BaseActivity {

	@InjectView(R.id.can_recharge_tv)
	protected TextView mCanRechargeTv;

	@InjectView(R.id.can_recharge_tips)
	protected TextView mCanReChargeTips;

	@InjectView(R.id.collect_gv)
	protected GridView mCollectGv;

	CollectAdapter adapter;

	ApiRequest chanceRequest;

	LoadingDialog loadingDialog;

	/**
	 * Stays 0 until the first LotteryRechargeEvent arrives, so tapping recharge before then only
	 * shows the cannot-exchange toast.
	 */
	private int collectCount;

	int prizeLevel = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_collect_text);
		EventBusHelper.getInstance().register(this);
		loadingDialog = new LoadingDialog(mContext);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadCollectList();
	}

	@OnClick(R.id.collect_iv_close)
	public void closeWindow() {
		finish();
	}

	@OnClick(R.id.recharge)
	public void recharge() {
		exchangePrize();
	}

	final void loadCollectList() {
		adapter = new CollectAdapter(mContext, new ArrayList<>());
		mCollectGv.setAdapter(adapter);
		chanceRequest = RequestBuilder.buildCollectRequest(String.valueOf(userId));
		// The single collect request still goes through combineRequests, which yields the url and
		// params handed to vhttp.
		ApiRequest request = RequestBuilder.combineRequests(new ApiRequest[]{chanceRequest});
		vhttp.request(mContext, request.url, request.params,
                0, new CollectListCallback(this));
	}

	/**
	 * 改变领取按钮状态
	 */
	@Subscribe
	public void setCanRechargePrize(LotteryRechargeEvent event) {
		collectCount = event.size;
		prizeLevel = RotaryPrizeUtil.getPrizeLevel(collectCount);
		// The tips line appears only when RotaryPrizeUtil ranks collectCount above level 3.
		mCanReChargeTips.setVisibility(prizeLevel > 3 ? View.VISIBLE : View.GONE);
		mCanRechargeTv.setText(RotaryPrizeUtil.getPrizeName(event.size));
	}

	/**
	 * 兑换奖项
	 */
	private void exchangePrize() {
		// Counts 4 and 6 are refused with a toast naming the prize that needs only three or five
		// characters. Counts 3, 5 and 7 or more go to the server; for example, 5 sends
		// getPrizeLevel(5) with the adapter's collected text.
		if (collectCount < 3) {
			ToastUtils.show(mContext, "您的字符数量无法兑换任何奖项");
		}else if (collectCount == 4) {
			ToastUtils.show(mContext, "兑换六等奖仅需三个\"撸\"字");
		}else if (collectCount == 6) {
			ToastUtils.show(mContext, "兑换四等奖仅需五个\"撸\"字");
		}else {
			ApiRequest request = RequestBuilder2.build(RequestBuilder.buildExchangeRequest(String.valueOf(userId),
					String.valueOf(RotaryPrizeUtil.getPrizeLevel(collectCount)), adapter.getCollectedText()));
			vhttp.request(mContext, request.url, request.params,
					0, new ExchangeCallback(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so the bus no longer holds this destroyed screen as a subscriber.
		EventBusHelper.getInstance().unregister(this);
	}
}
