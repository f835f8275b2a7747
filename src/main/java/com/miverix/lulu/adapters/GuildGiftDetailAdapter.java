/*
 * Shows gift details per game, one row per Gift with the game image, name, count, a date and the
 * gift description. getView inflates a row and stores its ViewHolder as the tag only on first use.
 * initView then reads that tag and binds every field, so it works only on views created by
 * getView.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.util.DateUtils;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class GuildGiftDetailAdapter extends BaseAdapter {
    Context mContext;
    List<Gift> mList;
    private int f;
    View.OnClickListener mListener;

    public GuildGiftDetailAdapter(Context context, List<Gift> list, View.OnClickListener listener) {
        mContext = context;
        mList = list;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Long.valueOf parses gift_id and the result is unboxed; a non-numeric id throws
        // NumberFormatException.
        return Long.valueOf(mList.get(position).getGift_id());
    }

    static class ViewHolder {
        TextView tv_game_name, tv_gift_desc, tvGiftCount, tv_date;
        RoundImageView ri_gift_image;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Gift gift = mList.get(position);

        if (convertView == null) {
            ViewHolder v = new ViewHolder();
            // Inflated with a null parent, so the row root ignores the list's layout params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gift_game_info, null);
            v.ri_gift_image = (RoundImageView) convertView.findViewById(R.id.game_log);
            v.tv_game_name = (TextView) convertView.findViewById(R.id.guild_gift_hall_game_name);
            v.tv_gift_desc = (TextView) convertView.findViewById(R.id.guild_gift_game_desc);
            v.tv_date = (TextView) convertView.findViewById(R.id.gift_tv_apply_time);

            v.tvGiftCount = (TextView) convertView.findViewById(R.id.guild_gift_count);
            convertView.setTag(v);
        }
        initView(convertView, gift);
        return convertView;

    }


    private void initView(View convertView, Gift gift) {

        // Relies on getView having set a ViewHolder as the tag; any other view would fail this
        // cast.
        ViewHolder v = (ViewHolder) convertView.getTag();

        if (!TextUtils.isEmpty(gift.getGame_image())) {
            ImageLoader.getInstance().displayImage(gift.getGame_image(), v.ri_gift_image);
        } else {
            // With no game image, the default game avatar replaces any image left in a recycled
            // row.
            v.ri_gift_image.setImageResource(R.drawable.game_default_avatar);
        }
        v.tv_game_name.setText(gift.getGame_cname());
        // Concatenating with an empty string turns the count into text whatever its type, so it is
        // never taken as a resource id.
        v.tvGiftCount.setText("" + gift.getGame_count());
        // The date shown comes from gift_etime, converted through
        // DateUtils.ConvertDataByTimestamp.
        v.tv_date.setText(DateUtils.ConvertDataByTimestamp(gift.getGift_etime()));
        v.tv_gift_desc.setText(gift.getGift_desc());
    }
}
