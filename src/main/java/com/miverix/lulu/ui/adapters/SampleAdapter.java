package com.miverix.lulu.ui.adapters;

import android.content.Context;

import com.miverix.lulu.bean.LotteryBean;

import java.util.List;

/**
 * The lottery dial's short list of the member's latest prizes, rows as in the award history
 * (LotteryAdapter), which its "more" button opens.
 */
public class SampleAdapter extends LotteryAdapter {

    public SampleAdapter(Context context, List<LotteryBean> list) {
        super(context, list);
    }
}
