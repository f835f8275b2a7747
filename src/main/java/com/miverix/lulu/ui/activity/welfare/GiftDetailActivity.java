/*
 * Shows one gift's details and lets the user claim it. On creation it binds the views, checks the
 * gift id from the launch extras, builds the contact hint and requests the detail with the current
 * user id. Responses and clicks are handled by separate callback and listener objects that are
 * given this activity, and bindGift fills the views from the gift field. receiveGift and
 * contactService send further requests through the same utils and page delegate. Results from
 * started activities are handled in onActivityResult by result code: one code opens the key
 * dialog, the other shows an error toast.
 */
package com.miverix.lulu.ui.activity.welfare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.im.db.sp.LoginSp;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.DateUtil;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.service.ServiceApi;
import com.miverix.lulu.http.api.gift.GiftApi;
import com.miverix.lulu.http.model.GiftBean;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.helper.GuildRequestManager;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.ui.dialog.welfare.DialogGiftKeyActivity;
import com.miverix.lulu.utils.ImageLoader2;

public class GiftDetailActivity extends BRefreshActivity {
	
    private int userId;

	public static final String EXTRA_GIFT_ID = "gift_id";

	/**
	 * Compared against resultCode, not requestCode, in onActivityResult; the literal 1 there is
	 * the other handled code.
	 */
	public static final int RESULT_GIFT_KEY = 0;

	private GiftApi giftApi;

	private String giftId;

	/**
	 * Read by bindGift, whose first step parses gift_number and throws if it is not an integer.
	 */
	GiftBean gift;

	LinearLayout contentLayout;

	ImageView gameImage;

	TextView giftNameText;

	TextView balanceText;

	TextView contentText;

	TextView startTimeText;

	TextView endTimeText;

	TextView useText;
	
	TextView costText;

	Button getButton;

	TextView noteText;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_gift_detail;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);

		// Runs first so that noteText and the other views are bound before they are written
		// further down.
		initViews();
		giftApi = GiftApi.getInstance();

		// The id must be a decimal integer string or parseInt throws. Ids below 1 show a toast,
		// finish and return, so nothing below runs.
		giftId = getIntent().getExtras().getString(EXTRA_GIFT_ID);
		if (Integer.parseInt(giftId) < 1) {
			ToastUtils.show(this, getResources().getString(
					R.string.error_data_is_wrong));
			finish();
			return;
		}
		// Read only here; loadGiftDetail appends it to an empty string to send it as text, so a
		// retry sends the same user id even if the session has changed.
		userId = UserSession.getInstance().getUserId();
		noteText.setText(buildHintText());
		loadGiftDetail(giftId, savedInstanceState);
	}

    @Override
    protected void onRetry() {
        // Reuses the id checked in initViews and passes no saved state.
        loadGiftDetail(giftId);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initViews() {
		contentLayout = (LinearLayout) findViewById(R.id.aty_gift_detail_content);
		gameImage = (ImageView) findViewById(R.id.aty_gift_detail_img_game);
		giftNameText = (TextView) findViewById(R.id.aty_gift_detail_tv_gift_name);
		balanceText = (TextView) findViewById(R.id.aty_gift_detail_tv_gift_balance);
		contentText = (TextView) findViewById(R.id.aty_gift_detail_tv_gift_content);
		startTimeText = (TextView) findViewById(R.id.aty_gift_detail_tv_gift_stime);
		endTimeText = (TextView) findViewById(R.id.aty_gift_detail_tv_gift_etime);
		useText = (TextView) findViewById(R.id.aty_gift_detail_tv_gift_use);
		costText=(TextView) findViewById(R.id.item_gift_cost);
		getButton = (Button) findViewById(R.id.aty_gift_detail_btn_get);
		getButton.setOnClickListener(new ReceiveClickListener(this));
		noteText = (TextView) findViewById(R.id.note);
		noteText.setOnClickListener(new ContactClickListener(this));
		setLeftTextAction(getString(R.string.gift_detail));
	}

	final void receiveGift() {
		// The loading text is shown while the request runs, and the outcome goes to
		// ReceiveGiftCallback, which is given this activity.
		ApiRequest request = RequestBuilder.build(giftApi.receiveGift(giftId));
		utils.execute(this, getPageDelegate(), request.url, request.params,
				getString(R.string.loading), new ReceiveGiftCallback(this));
	}

	private void loadGiftDetail(String giftId, Bundle savedInstanceState) {
		// Shows the loading state first; unlike receiveGift, this request passes null as the
		// loading text.
		showLoading();
		ApiRequest request = RequestBuilder.build(giftApi.getGiftDetail(giftId, userId + ""));

		utils.execute(this, getPageDelegate(), request.url, request.params, null, new LoadGiftCallback(
				this));
	}

	private void loadGiftDetail(String giftId) {
        loadGiftDetail(giftId, null);
	}

	final void bindGift() {
		// Throws NumberFormatException when gift_number is not a decimal integer, before any view
		// is touched.
		int count = Integer.parseInt(gift.getGift_number());

		ImageLoader2.loadWithPlaceholder(this, gift.getGame_logo(),
				gameImage, R.drawable.ic_new_launcher);

		int percentage = GuildRequestManager.getInstance().getPercentage(gift);
		
		balanceText.setText(percentage + "%");
		giftNameText.setText(gift.getGift_name());

		String fullContent = GuildRequestManager.getInstance().formatContent(
				gift.getGift_content());
		contentText.setText(fullContent);
		
		useText.setText(gift.getGift_desc());
		
		// A stored key always wins and disables the button. Otherwise, stock of zero or less with
		// type "0" disables it as empty, and other types stay enabled with the find label. With
		// stock left, type "0" gets the society label and other types the plain get label.
		// Example: empty key, gift_number "5" and type "1" give an enabled get button.
		if (!TextUtils.isEmpty(gift.getGift_key())) {
			getButton.setEnabled(false);
			getButton.setText(R.string.already_get);
		} else if(count <= 0){
			if("0".equals(gift.getGift_type())){
				getButton.setEnabled(false);
				getButton.setText(R.string.gift_empty);
			}else{
				getButton.setEnabled(true);
				getButton.setText(R.string.gift_find);
			}
						
		}else if ("0".equals(gift.getGift_type())) {
			getButton.setEnabled(true);
			getButton.setText(R.string.society_gift);
		}else {
			getButton.setEnabled(true);
			getButton.setText(R.string.get);
		}
		
		// Both dates go through DateUtil.formatDate and are set only after the button state.
		String time=DateUtil.formatDate(gift.getGift_etime());
		startTimeText.setText(DateUtil.formatDate(gift.getGift_stime()));
		endTimeText.setText(time);
		
		// Appending to an empty string turns the price into text, whatever its type, before
		// setText.
		costText.setText(gift.getGift_price()+"");
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode only, so any started activity that returns 0 or 1 lands here,
		// whatever its request code.
		switch (resultCode) {
		case RESULT_GIFT_KEY:
			String key = "";
			// When data is present the button is disabled, even if the key extra is missing or
			// empty.
			if (data != null) {
				key = data.getStringExtra("GIFT_KEY");
				getButton.setEnabled(false);
				getButton.setText(R.string.already_get);
			}

			// getStringExtra returns null for an absent extra, so a null key and an empty key both
			// skip the dialog.
			if (key != null && !"".equals(key)) {
				Intent intent = new Intent();
				intent.putExtra("GIFT_KEY", key);
				intent.setClass(this, DialogGiftKeyActivity.class);
				ActivityLauncher.start(this, intent);
			}

			break;
		case 1:
			String errorMsg = "";
			if (data != null) {
				errorMsg = data.getStringExtra("error_msg");
				// A missing extra leaves errorMsg null, and null is passed to the toast; missing
				// data leaves it as an empty string.
				if (errorMsg != null)
					errorMsg = "领取礼包失败" + errorMsg;
			}

			ToastUtils.show(this, errorMsg);

			break;

		default:
			break;
		}
	}

	private CharSequence buildHintText() {
		SpannableStringBuilder styledText = new SpannableStringBuilder(
				"领取礼包遇到问题?");
		SpannableString spannableString = new SpannableString("联系LU小妹");
		// The span covers only the middle phrase and is exclusive at both ends, so the text
		// appended after it does not take the colour.
		spannableString.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.brilliant_blue)), 0, spannableString.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		styledText.append(spannableString);
		styledText.append("帮你解决吧!");
		return styledText;
	}

	
	/**
	 * Launches directly through ActivityLauncher; createIntent below puts the same extra into an
	 * Intent that callers start themselves.
	 */
	public static void start(Context context, String gift_id) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_GIFT_ID, gift_id);
        ActivityLauncher.start(context, GiftDetailActivity.class, extras);
    }
	
	public static Intent createIntent(Context context, String gift_id) {
		Intent intent = new Intent(context, GiftDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_GIFT_ID, gift_id);
		intent.putExtras(bundle);
		return intent;
	}

	final void contactService() {
		// The login id becomes text by being appended to an empty string; the waiting message
		// stays up while the request runs, and the result goes to ContactServiceCallback.
		ApiRequest request = ServiceApi.getInstance().contactService(
				LoginSp.instance().getLoginIdentity().getLoginId() + "");
		utils.execute(context, getPageDelegate(), request.url, request.params, "联系客服中，请稍后...",
				new ContactServiceCallback(this));
	}
}
