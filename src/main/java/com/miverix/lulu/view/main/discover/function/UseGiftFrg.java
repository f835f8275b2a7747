/*
 * Shows how to use one gift. getInstance stores a GiftDetailModel under "GIFT_LIST", the key that
 * the @Restore field also names, and afterCreate writes that model's usage text into the injected
 * TextView.
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.view.base.AbsThemeFragment;

public class UseGiftFrg extends AbsThemeFragment {

    @InjectView(R.id.how_to_use)
    protected TextView mHowUse;

    /**
     * The key here must stay the same as the one used in getInstance, because afterCreate reads
     * mModel without checking it for null.
     */
    @Restore("GIFT_LIST")
    protected GiftDetailModel mModel;


    public static UseGiftFrg getInstance(GiftDetailModel data){
        UseGiftFrg useGiftFrg = new UseGiftFrg();
        Bundle bundle = new BundleWidth()
                .with("GIFT_LIST", data)
                .get();
        useGiftFrg.setArguments(bundle);
        return useGiftFrg;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mHowUse.setText(mModel.getGift_method());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_user_gift;
    }
}
