/*
 * Shows the description tab for one gift pack. getInstance stores the model in the fragment's
 * arguments under "GIFT_LIST", the same key mModel is annotated with. afterCreate then reads
 * mModel to fill the gift content and to decide whether the guild-contribution panel appears.
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.view.base.AbsThemeFragment;

/**
 * 功能: 礼包说明
 */
public class NewGiftExplainFrg extends AbsThemeFragment {


    @InjectView(R.id.gift_explain)
    protected TextView mGameExplain;

    @InjectView(R.id.sociaty_gift_ll)
    protected LinearLayout mSociatyExplain;

    @InjectView(R.id.price)
    protected TextView mPrice;

    @Restore("GIFT_LIST")
    protected GiftDetailModel mModel;

    public static NewGiftExplainFrg getInstance(GiftDetailModel model) {
        NewGiftExplainFrg giftExplainFrg = new NewGiftExplainFrg();
        Bundle bundle = new BundleWidth().with("GIFT_LIST",
                model).get();
        giftExplainFrg.setArguments(bundle);
        return giftExplainFrg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_gift_detail;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mGameExplain.setText(mModel.getGift_content());
        // Only type 2 shows the guild panel, with the contribution value turned into text by
        // concatenation. Other types use GONE, so the panel takes no layout space.
        if (mModel.getGift_type() == 2) {
            mSociatyExplain.setVisibility(View.VISIBLE);
            mPrice.setText(mModel.getContribution_value() + "");
        } else {
            mSociatyExplain.setVisibility(View.GONE);
        }
    }
}
