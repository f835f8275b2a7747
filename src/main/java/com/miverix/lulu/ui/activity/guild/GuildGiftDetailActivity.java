/*
 * Shows one gift's details and lets the member claim it. The gift and guild ids come from the
 * launching Intent, and the member id comes from the session. Fetching and claiming both build the
 * same three-field request and go through GuildRequestManager; callbacks get this activity and
 * draw the gift through a static bridge. The claim button's state depends on whether the gift
 * already has a key and what share of the gift is still free.
 */
package com.miverix.lulu.ui.activity.guild;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.DateUtil;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.Gift;
import com.miverix.lulu.http.model.GiftRequestBean;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.ui.helper.GuildRequestManager;
import com.miverix.lulu.utils.ImageLoader2;

public class GuildGiftDetailActivity extends BRefreshActivity {

    /**
     * These keys have the same values as the GuildGameGiftListActivity keys that readArguments
     * uses.
     */
    public static final String EXTRA_GUILD_ID = "GUILD_ID";
    public static final String EXTRA_GIFT_ID = "GIFT_ID";

    LinearLayout contentLayout;
    ImageView icon;
    TextView nameText;
    TextView balanceText;
    TextView contentText;
    TextView timeText;
    TextView useText;
    Button getButton;
    TextView costText;

    private String memberId;
    private String giftId;
    private String guildId;

    Gift gift;

    public static boolean loading = false;

    /**
     * Package-level bridge so the detail callback can reach the private bindGift.
     */
    static void bindGiftOn(GuildGiftDetailActivity activity, Gift gift) {
        activity.bindGift(gift);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    protected void onRetry() {
        loadGift();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViews();
        // The loading state is shown before the arguments are read and the request is sent.
        showLoading();
        readArguments();
        bindListeners();
        setLeftIcon(0);
        setLeftTextAction("礼包详情");
        loadGift();
    }

    private void findViews() {
        contentLayout = (LinearLayout) findViewById(R.id.aty_gift_detail_content);
        icon = (ImageView) findViewById(R.id.aty_gift_detail_img_game);
        nameText = (TextView) findViewById(R.id.aty_gift_detail_tv_gift_name);
        balanceText = (TextView) findViewById(R.id.aty_gift_detail_tv_gift_balance);
        contentText = (TextView) findViewById(R.id.aty_gift_detail_tv_gift_content);
        timeText = (TextView) findViewById(R.id.aty_gift_detail_tv_gift_stime);
        useText = (TextView) findViewById(R.id.aty_gift_detail_tv_gift_use);
        getButton = (Button) findViewById(R.id.aty_gift_detail_btn_get);
        costText = (TextView) findViewById(R.id.item_gift_cost);
    }

    private void readArguments() {
        Bundle extras = getIntent().getExtras();
        giftId = extras.getString(GuildGameGiftListActivity.EXTRA_GIFT_ID);
        guildId = extras.getString(GuildGameGiftListActivity.EXTRA_GUILD_ID);
        // Member id is the session user id as a string, matching what GuildGameGiftListActivity
        // sends.
        memberId = String.valueOf(UserSession.getInstance().getUserId());

    }

    private void bindListeners() {
        getButton.setOnClickListener(new GiftClaimClickListener(this));
    }

    /**
     * Shared by first start and retry, so a retry sends the same guild, gift and member ids.
     */
    private void loadGift() {
        GiftRequestBean requestData = new GiftRequestBean();
        requestData.setGuildId(guildId);
        requestData.setGiftId(giftId);
        requestData.setMemberId(memberId);

        GuildRequestManager.getInstance().fetchGift(this, R.string.loading, requestData,
                new GiftDetailCallback(GuildGiftDetailActivity.this));

    }

    private void bindGift(Gift gift) {
        ImageLoader2.display(context, gift.getGame_logo(), icon, R.drawable.ic_new_launcher);
        // The same percentage sets the balance label and the button state; 0 with no key means
        // nothing is left.
        int freeIndex = GuildRequestManager.getInstance().getGiftPercent(gift);
        balanceText.setText(freeIndex + "%");
        nameText.setText(gift.getGift_name());
        String content = GuildRequestManager.getInstance().formatContent(gift.getGift_content());
        contentText.setText(content);
        useText.setText(gift.getGift_desc());
        // A stored key means this member already claimed the gift; no key and 0 percent means none
        // remain; only the remaining case enables the button.
        if (!TextUtils.isEmpty(gift.getGift_key())) {// 已领取
            getButton.setEnabled(false);
            getButton.setText(R.string.already_get);
        } else if (TextUtils.isEmpty(gift.getGift_key()) && freeIndex == 0) {
            getButton.setEnabled(false);
            getButton.setText(R.string.gift_empty);
        } else {
            getButton.setEnabled(true);
            getButton.setText(R.string.get);
        }

        // The end time is formatted by DateUtil.formatDate before display.
        String timeFormat = DateUtil.formatDate(gift.getGift_etime());
        timeText.setText(timeFormat);
        costText.setText(String.valueOf(gift.getGift_price()));
    }

    /**
     * Builds the same three-field request as loadGift and claims through GuildRequestManager with
     * the page delegate and no loading message; ClaimGiftCallback receives this activity.
     */
    final void claimGift() {
        GiftRequestBean requestData = new GiftRequestBean();
        requestData.setGuildId(guildId);
        requestData.setGiftId(giftId);
        requestData.setMemberId(memberId);
        GuildRequestManager.getInstance().claimGift(context, getPageDelegate(), 0, requestData,
                new ClaimGiftCallback(GuildGiftDetailActivity.this));

    }

}
