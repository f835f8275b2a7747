/*
 * Renders each gift as a list row with a type label, price lines and a percentage bar, and turns a
 * tap on the row's get button into a callback. bindView fills one reused row from the model at its
 * position and attaches a GetGiftListem that holds that model. The listener reads the shared
 * getGiftRequest field only at click time, so setGetGiftRequest may be called before or after rows
 * are bound.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class ScyGiftlistAdapter extends BaseListAdapter<GiftDetailModel> {

    /**
     * Optional receiver of get-button taps; while it is null, taps do nothing.
     */
    private GetGiftRequest getGiftRequest;

    public ScyGiftlistAdapter(Context context, List<GiftDetailModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView,
                parent, R.layout.item_internal_gift_info, position);

        TextView giftNameTv = (TextView) viewHolder.getView(R.id.tv_gift_name);
        TextView price = (TextView) viewHolder.getView(R.id.tv_price);
        TextView properPrice = (TextView) viewHolder.getView(R.id.tv_properprice);
        ProgressBar progress = (ProgressBar) viewHolder.getView(R.id.progress);
        TextView surplusTv = (TextView) viewHolder.getView(R.id.tv_surplus);
        TextView view = (TextView) viewHolder.getView(R.id.tv_get);

        GiftDetailModel giftDetailModel = list.get(position);
        view.setOnClickListener(new GetGiftListem(giftDetailModel));
        int type = giftDetailModel.getGift_type();

        String giftType;
        // Gift type 1 gets one bracketed label and any other value gets the other; the same test
        // chooses the price layout below.
        if (type == 1) {
            giftType = "[特权礼包]";
        } else {
            giftType = "[公会专属]";
        }

        giftNameTv.setText(Html.fromHtml("<font color=\"#5B90D7\">" + giftType + "</font>" + giftDetailModel.getGift_name()));

        if (type == 1) {
            price.setText("原价" + giftDetailModel.getGift_price() + "积分");
            price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
            properPrice.setText("特权低至" + giftDetailModel.getDiscount() + "积分");
        } else {
            price.setText("售价" + giftDetailModel.getGift_price() + "积分");
            // Rows are reused, so the strike-through set for a type-1 gift must be cleared here or
            // it would carry over to this row.
            price.getPaint().setFlags(price.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            properPrice.setText(giftDetailModel.getContribution_value() + "贡献值起领");
        }
        // Multiplying before dividing keeps integer precision: 30 of 120 gives 3000 / 120 = 25,
        // while 30 / 120 * 100 would give 0; fractions are truncated, so 1 of 3 shows 33%.
        int num = giftDetailModel.getGift_number() * 100 / giftDetailModel.getGift_total();
        progress.setProgress(num);
        surplusTv.setText(num + "%");
        return viewHolder.getConvertView();
    }

    class GetGiftListem implements View.OnClickListener {

        private GiftDetailModel giftDetailModel;

        public GetGiftListem(GiftDetailModel giftDetailModel) {
            this.giftDetailModel = giftDetailModel;
        }

        @Override
        public void onClick(View v) {
            if (getGiftRequest != null) {
                getGiftRequest.GetGiftReq(giftDetailModel);
            }
        }
    }

    public interface GetGiftRequest {
        public void GetGiftReq(GiftDetailModel giftDetailModel);
    }

    public void setGetGiftRequest(GetGiftRequest getGiftRequest) {
        this.getGiftRequest = getGiftRequest;
    }
}
