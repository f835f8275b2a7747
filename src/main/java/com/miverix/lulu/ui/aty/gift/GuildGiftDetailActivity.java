/*
 * Shows one gift's details and lets the member request its key. onCreate sets the layout and
 * title, reads the GIFT_ID and GUILD_ID extras, and asks GiftManager for the detail with a
 * CommentSendListener callback. bindGift fills the views from the loaded gift and sets the
 * button's enabled state and label. A tap on mBtnGetGift calls getKey, which sends a receive
 * request through GiftManager with a RaiseCallback.
 */
package com.miverix.lulu.ui.aty.gift;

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
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.GiftManager;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.utils.DateUtils;

public class GuildGiftDetailActivity extends BaseActivity {

    @InjectView(R.id.btm_linearlayout)
    LinearLayout mContent;

    @InjectView(R.id.my_gift_price)
    TextView mCost;

    @InjectView(R.id.img_game_icon)
    ImageView mImgGameIcon;

    @InjectView(R.id.tv_gift_name)
    TextView mTvGiftName;

    @InjectView(R.id.note)
    TextView note;

    @InjectView(R.id.tv_gift_balance)
    TextView mTvGiftBalance;

    @InjectView(R.id.tv_gift_publish_time)
    TextView mTvGiftPublishTime;

    @InjectView(R.id.tv_gift_use)
    TextView mTvGiftUse;

    @InjectView(R.id.tv_gift_content)
    TextView mTvGiftContent;

    @InjectView(R.id.btn_get_gift)
    Button mBtnGetGift;

    Gift gift;

    private String giftId;

    private String guildId;

    public static boolean launched = false;

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        super.setContentView(2130903102);
        TitleBarManager.getInstance().setTitle(mContent, "礼包详情");

        Bundle bundle = getIntent().getExtras();
        giftId = bundle.getString("GIFT_ID");
        guildId = bundle.getString("GUILD_ID");

        loadGiftDetail();
    }

    /**
     * Reached through the generated injector's click listener on mBtnGetGift.
     */
    @OnClick(R.id.btn_get_gift)
    public void getKey(View v) {
        requestGiftKey();
    }

    private void loadGiftDetail() {
        GiftRequestBean giftRequestBean = new GiftRequestBean();
        giftRequestBean.setGuildId(guildId);
        giftRequestBean.setGiftId(giftId);
        giftRequestBean.setMemberId(String.valueOf(userId));
        // Unlike requestGiftKey, this passes a non-zero message id. Both requests carry the same
        // guildId, giftId and userId.
        GiftManager.getInstance().fetchGiftDetail(this, 2131427764, giftRequestBean, new CommentSendListener(this));
    }

    final void bindGift(Gift gift) {
        ImageLoader.display(mContext, this.gift.getGame_logo(), mImgGameIcon, 2130837961);

        int balance = GiftManager.getInstance().calculateBalance(this.gift);
        // The balance is shown with a percent sign, so for example 35 becomes "35%". A value of 0
        // also matters below.
        mTvGiftBalance.setText(balance + "%");
        mTvGiftName.setText(this.gift.getGift_name());
        String content = GiftManager.getInstance().formatContent(this.gift.getGift_content());
        mTvGiftContent.setText(content);
        mTvGiftUse.setText(this.gift.getGift_desc());
        // The button state follows a priority. A gift that already has a key disables the button
        // with one label. Otherwise a zero balance disables it with another label. Only a non-zero
        // balance with no key leaves it enabled.
        if (!TextUtils.isEmpty(this.gift.getGift_key())) {
            mBtnGetGift.setEnabled(false);
            mBtnGetGift.setText(2131427745);
        } else {
            if (balance == 0) {
                mBtnGetGift.setEnabled(false);
                mBtnGetGift.setText(2131427767);
            } else {
                mBtnGetGift.setEnabled(true);
                mBtnGetGift.setText(2131427743);
            }
        }

        String publishTime = DateUtils.formatDate(this.gift.getGift_etime());
        mTvGiftPublishTime.setText(publishTime);

        // Concatenating with "" passes a String to setText; an int would be taken as a string
        // resource id.
        mCost.setText(gift.getGift_price() + "");

    }

    private void requestGiftKey() {
        GiftRequestBean giftRequestBean = new GiftRequestBean();
        giftRequestBean.setGuildId(guildId);
        giftRequestBean.setGiftId(giftId);
        giftRequestBean.setMemberId(String.valueOf(userId));
        // Message id 0 here means no loading message while the key request runs.
        GiftManager.getInstance().receiveGift(mContext, 0, giftRequestBean, new RaiseCallback(this));
    }
}
