/*
 * Lists the user's game gift codes, showing game icon and name, gift name, key and end time, with
 * a copy button on each row. Each bind attaches a new CopyListen holding that row's UserGiftModel,
 * and its click passes the gift key to GameUtils.copyGiftKey.
 */
package com.miverix.lulu.view.main.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.user.UserGiftModel;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class MyGiftAdapter extends BaseListAdapter<UserGiftModel> {
    public MyGiftAdapter(Context context, List<UserGiftModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_my_gift, position);
        UserGiftModel userGiftModel = list.get(viewHolder.getPosition());

        TextView copy = viewHolder.getView(R.id.item_My_Gift_Copy_Btn);

        // Only end_time is formatted, through DateUtil.ConvertTimestampToString; the other fields
        // are shown as stored.
        viewHolder.setImageRoundUrl(R.id.item_My_Gift_Icon, userGiftModel.getGame_log()).
                setText(R.id.item_My_Gift_Name_Tv, userGiftModel.getGame_came()).
                setText(R.id.item_My_Gift_Type_Tv, userGiftModel.getGift_name()).
                setText(R.id.item_My_Gift_Key_Tv, userGiftModel.getGift_key()).
                setText(R.id.tv_last_time,DateUtil.ConvertTimestampToString(userGiftModel.getEnd_time()));
        copy.setOnClickListener(new CopyListen(userGiftModel));
        return viewHolder.getConvertView();
    }

    /**
     * Captures the model at bind time, so a recycled row's button copies the key of the row it was
     * last bound to.
     */
    class CopyListen implements View.OnClickListener{
        private UserGiftModel userGiftModel;

        public CopyListen(UserGiftModel userGiftModel) {
            this.userGiftModel=userGiftModel;
        }

        @Override
        public void onClick(View view) {
            GameUtils.copyGiftKey(mContext,userGiftModel.getGift_key());
        }
    }
}
