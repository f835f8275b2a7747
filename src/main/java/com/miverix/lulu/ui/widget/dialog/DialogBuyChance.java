/*
 * Shows a dialog-styled screen for buying chances. The user picks one of two options, which swaps
 * the checked and unchecked icons and sets the isOneChance flag. The buy button then sends a
 * purchase request through the inherited vhttp client, and a BuyChanceCallback handles the reply.
 * Views and clicks are bound by annotation, so the click methods must stay public and the fields
 * non-private for the injector in this package.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

public class DialogBuyChance extends BaseActivity {

	@InjectView(R.id.one_chance_tv)
	protected TextView oneChanceTv;

	@InjectView(R.id.more_chance_tv)
	protected TextView moreChanceTv;

	/**
	 * Holds the selected option and starts true, so buying without tapping either option asks for
	 * one chance.
	 */
	private boolean isOneChance = true;

	LoadingDialog loadingDialog;

	boolean isRequesting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_buy_chance);
		loadingDialog = new LoadingDialog(mContext);
		loadingDialog.setCanceledOnTouchOutside(false);
	}
	@OnClick(R.id.one_chance_iv_close)
	public void closeWindow() {
		finish();
	}

	@OnClick(R.id.one_chance_layout)
	public void buyOneChance() {
		oneChanceTv.setCompoundDrawables(UserManager.getInstance().getDrawable(mContext, R.drawable
				.ic_checked), null, null, null);
		moreChanceTv.setCompoundDrawables(UserManager.getInstance().getDrawable(mContext, R.drawable
				.ic_uncheck), null, null, null);
		isOneChance = true;
	}

	@OnClick(R.id.more_chance_layout)
	public void buyMoreChance() {
		moreChanceTv.setCompoundDrawables(UserManager.getInstance().getDrawable(mContext, R.drawable
				.ic_checked), null, null, null);
		oneChanceTv.setCompoundDrawables(UserManager.getInstance().getDrawable(mContext, R.drawable
				.ic_uncheck), null, null, null);
		isOneChance = false;
	}

	@OnClick(R.id.buy_chance)
	public void buyChance() {
		// Drops the tap while UserManager reports chances locked or while isRequesting is set.
		if (UserManager.isChanceLocked() || isRequesting){
			return;
		}

		requestBuy(isOneChance);
	}


	/*
	 * oneChance 为 true 时购买一次机会，否则购买多次机会
	 * */
	private void requestBuy(boolean oneChance){

		// The one-chance option passes 1 and 1 as the two builder arguments, and the other option
		// passes 20 and 15.
		ApiRequest request = RequestBuilder2.build(RequestBuilder.buildChanceRequest(String.valueOf(userId),
				oneChance ? String.valueOf(1) : String.valueOf(20), oneChance ? String.valueOf(1) : String.valueOf(15)));

		vhttp.request(mContext, request.url, request.params, 0,
				new BuyChanceCallback(this));
	}
}
