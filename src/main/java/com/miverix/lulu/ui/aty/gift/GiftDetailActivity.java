/*
 * Shows one gift's details and the action for getting it, using the gift id taken from the
 * launching intent. onCreate checks the id and calls loadGift, which asks GiftManager for the
 * details with a handler built around this activity. bindGift fills the views, picks the button
 * label and sets luckyMode from the balance. The get button then acts on luckyMode and the gift
 * type, sending a lucky request, opening the score dialog or opening the guild list.
 * GetGiftKeyEvent and GetGiftEvent both reload the gift, and the bus registration made in onCreate
 * is released in onDestroy.
 */
package com.miverix.lulu.ui.aty.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.Gift;
import com.miverix.lulu.bean.GiftRequestBean;
import com.miverix.lulu.ui.aty.contact.ChatActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.GetGiftEvent;
import com.miverix.lulu.ui.event.GetGiftKeyEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.GiftManager;
import com.miverix.lulu.ui.utils.ImageDisplayUtils;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.dialog.DialogNeedScoreActivity;
import com.miverix.lulu.utils.TimeFormatUtils;

public class GiftDetailActivity extends BaseActivity {

    @InjectView(R.id.tv_gift_publish_time)
    TextView mTvGiftPublishTime;
    @InjectView(R.id.img_gameIcon)
    ImageView mImgGameIcon;
    @InjectView(R.id.tv_note)
    TextView mNote;
    @InjectView(R.id.tv_gift_name)
    TextView mTvGiftName;
    @InjectView(R.id.tv_gift_des)
    TextView mTvGiftContent;
    @InjectView(R.id.content)
    LinearLayout mContent;
    @InjectView(R.id.tv_gift_end_time)
    TextView mTvGiftEndTime;
    @InjectView(R.id.btn_get_gift)
    Button mBtnGetGift;
    @InjectView(R.id.tv_gift_use)
    TextView mTvGiftUse;
    @InjectView(R.id.tv_cost)
    TextView mCost;
    @InjectView(R.id.tv_gift_balance)
    TextView mTvGiftBalance;
    private String giftId;
    /**
     * Set only by bindGift, and true exactly when the balance percent is 0.
     */
    boolean luckyMode = false;
    /**
     * Read by getKey and bindGift; while it is null, a click on the get button does nothing.
     */
    Gift gift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_gift_detail);
        // Registration happens before the id check, so the early-finish path also relies on
        // onDestroy to unregister.
        EventBusHelper.getInstance().register(this);
        TitleBarManager.getInstance().setTitle(mContent, "礼包详情");
        Bundle bundle = getIntent().getExtras();
        giftId = bundle.getString("gift_id");
        // parseInt throws on a null or non-numeric id. A parsed value below 1, such as "0", shows
        // the error toast and closes the screen without loading.
        if (Integer.parseInt(giftId) < 1) {
            showMsgAsToast(getResources().getString(R.string.gift_id_error));
            finish();
            return;
        }
        loadGift(giftId);
    }

    /**
     * With luckyMode off, gift type "1" opens the score dialog with the gift's price and id, and
     * any other type opens GiftSociatyListActivity with gift_id as an int. getGift_type must not
     * be null for the equals call.
     */
    @OnClick(R.id.btn_get_gift)
    public void getKey(View view) {
        if (gift != null) {
            if (!luckyMode) {
                if (gift.getGift_type().equals("1")) {
                    DialogNeedScoreActivity.start(mContext, gift.getGift_price(), gift.getGift_id());
                } else {
                    Intent intent = new Intent(mContext, GiftSociatyListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("gift_id", Integer.parseInt(gift.getGift_id()));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            } else {
                getLuckyGift(view);
            }

        }
    }

    @OnClick(R.id.tv_note)
    public void connectLuSister() {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("userId", "0000");
        intent.putExtra("userNick", "LU小妹");
        ActivityLauncher.start(mContext, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @com.squareup.a.l
    public void getGiftKey(GetGiftKeyEvent event) {
        loadGift(giftId);
    }

    /**
     * The url from before wrapping is kept and passed to TypeFourHandler along with the activity,
     * and the gift_receiving string resource goes with the request. The view argument is not used.
     */
    public void getLuckyGift(View view) {
        ApiRequest request = RequestBuilder2.buildLuckyGiftRequest(Integer.parseInt(giftId));
        String param = request.url;
        ApiRequest wrappedRequest = RequestBuilder2.build(request);
        vhttp.request(this, wrappedRequest.url, wrappedRequest.params,
                R.string.gift_receiving, new TypeFourHandler(this, param));
    }

    /**
     * Uses userId as the member id on every call, so both event reloads pick up its current value.
     */
    private void loadGift(String giftId) {
        GiftRequestBean giftRequest = new GiftRequestBean();
        giftRequest.setGiftId(giftId);
        giftRequest.setMemberId(String.valueOf(userId));
        GiftManager.getInstance().getGiftDetail(this, R.string.loading,
                giftRequest, new PushSwitch(this));
    }

    /**
     * Most values come from the gift field, while type and price come from giftInfo, so gift must
     * be non-null here. The button branches are checked in order. First, the
     * GuildGiftDetailActivity.launched flag wins and is cleared, so only one bind sees it. Next,
     * an existing key disables the button. Then a balance of 0 shows the finished label without
     * changing the enabled state. Then type 0 asks for luck, and anything else offers copy.
     */
    private void bindGift(Gift giftInfo) {
        boolean bind = true;
        ImageDisplayUtils.display(mContext, gift.getGame_logo(), mImgGameIcon, R.drawable.icon_default2);
        int giftBalance = GiftManager.getInstance().getBalancePercent(gift);
        mTvGiftBalance.setText(new StringBuilder(String.valueOf(giftBalance)).append("%").toString());
        mTvGiftName.setText(gift.getGift_name());
        String giftContent = GiftManager.getInstance().formatContent(gift.getGift_content());
        mTvGiftContent.setText(giftContent);
        mTvGiftUse.setText(gift.getGift_desc());
        if (GuildGiftDetailActivity.launched) {
            mBtnGetGift.setEnabled(true);
            mBtnGetGift.setText(R.string.gift_copy);
            GuildGiftDetailActivity.launched = false;
        } else if (!TextUtils.isEmpty(gift.getGift_key())) {//礼包码不为空表示已领取
            mBtnGetGift.setEnabled(false);
            mBtnGetGift.setText(R.string.gift_had_get);
        } else if (TextUtils.isEmpty(gift.getGift_key()) && giftBalance == 0) {
            mBtnGetGift.setText(R.string.gift_had_finish);
        } else if (Integer.valueOf(giftInfo.getGift_type()).intValue() == 0) {
            mBtnGetGift.setEnabled(true);
            mBtnGetGift.setText(R.string.gift_must_luck);
        } else {
            mBtnGetGift.setEnabled(true);
            mBtnGetGift.setText(R.string.gift_copy);
        }

        String timeFormat = TimeFormatUtils.formatDate(gift.getGift_etime());
        mTvGiftPublishTime.setText(timeFormat);
        mTvGiftEndTime.setText(timeFormat);
        // 余量为0时，点击按钮改走 getLuckyGift
        if (giftBalance != 0) {
            bind = false;
        }
        // For example, a balance of 37 leaves luckyMode false, so getKey acts on the gift type.
        luckyMode = bind;
        mCost.setText(new StringBuilder(String.valueOf(giftInfo.getGift_price())).toString());
    }

    @com.squareup.a.l
    public void reflush(GetGiftEvent event) {
        loadGift(giftId);
    }

    public static void start(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("gift_id", id);
        ActivityLauncher.start(context, GiftDetailActivity.class, bundle);
    }

    /**
     * Builds the same "gift_id" extras as start, but returns the intent for the caller to launch.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gift_id", id);
        intent.putExtras(bundle);
        return intent;
    }
}
