/*
 * Asks the user to confirm spending points on a gift. initViews reads the point cost, the gift id
 * and an optional guild flag from the intent extras and shows the cost. Submit sends an exchange
 * request, choosing the guild API or the gift API by that flag, while cancel sets a result and
 * closes. The activity finishes itself in onPause, so it never outlives being covered. start
 * builds the extras for the non-guild case only.
 */
package com.miverix.lulu.ui.dialog.welfare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.session.tracking.PageTracker;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.api.gift.GiftApi;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.base.BNoBarActivity;

/**
 * @des 积分兑换
 */
public class DialogNeedScoreActivity extends BNoBarActivity implements View.OnClickListener {


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_need_score_view;
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_PENDING = 1;
    /**
     * Its value, 2, differs from Activity.RESULT_CANCELED, which is 0, so a caller must compare
     * against this class's constant to detect a cancel from here.
     */
    public static final int RESULT_CANCELED = 2;

    public static final String EXTRA_ERROR_MSG = "error_msg";

    protected TextView scoreText;

    public static final String EXTRA_HOW_MUCH = "ARGS_STRING_HOW_MUCH";
    public static final String EXTRA_GIFT_ID = "ARGS_STRING_GIFT_ID";
    // 是否为公会奖励
    public static final String EXTRA_GUILD_ID = "GUILD_ID";

    private int score;
    private String giftId;

    private GiftApi api;
    private int userId;

    /**
     * Stays false unless the intent holds EXTRA_GUILD_ID, and start never puts that key.
     */
    private boolean isGuild = false;

    @Override
    protected void initViews( Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        api = GiftApi.getInstance();
        userId = UserSession.getInstance().getUserId();

        scoreText = (TextView) findViewById(R.id.how_much_score);
        // getInt returns 0 when the key is missing, so the dialog would then show 0 points.
        score = getIntent().getExtras().getInt(EXTRA_HOW_MUCH);
        giftId = getIntent().getExtras().getString(EXTRA_GIFT_ID);
        // 判断是否为公会礼包
        if (getIntent().hasExtra(EXTRA_GUILD_ID)) {
            // hasExtra only checks that the key exists; if the stored value is not a boolean,
            // getBoolean returns false.
            isGuild = getIntent().getExtras().getBoolean(EXTRA_GUILD_ID);
        }
        scoreText.setText(String.valueOf(score));

        findViewById(R.id.dialog_need_scroe_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_need_scroe_submit).setOnClickListener(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause closes the dialog whenever another activity comes to the front
        // or the app goes to the background, so it has to be opened again through start.
        finish();
    }


    public static void start(Context context, int score, String giftId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_HOW_MUCH, score);
        bundle.putString(EXTRA_GIFT_ID, giftId);
        ActivityLauncher.start(context, DialogNeedScoreActivity.class, bundle);
    }


    private void exchangeGift(String giftId) {

        // The guild call takes the current page id from PageTracker first, then the user id, then
        // the gift id, while the gift call takes the gift id and then the user id; both calls get
        // the ids as strings.
        ApiRequest request =
                RequestBuilder.build(isGuild ? GuildApi.getInstance().exchangeGift(String.valueOf(PageTracker.getInstance().getCurrentId()),
                        String.valueOf(userId), giftId) : api.exchangeGift(giftId, String.valueOf(userId)));
        // ExchangeCallback receives this activity to report the outcome; utils, context and
        // getPageDelegate are not declared here and come from the inherited base.
        utils.request(context, getPageDelegate(), request.url, request.params, "", new ExchangeCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_need_scroe_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.dialog_need_scroe_submit:
                // Sends the giftId stored by initViews, not a fresh read from the intent.
                exchangeGift(giftId);
                break;

            default:
                break;
        }
    }
}
