/*
 * Binds each Guild to a row with a circular logo, the name tinted in the guild's hex colour, the
 * member count, the gift count, the notice and the id. The gift count uses the guild's own gift
 * count first, then the general gift count, and is blank when both are empty.
 */
package com.miverix.lulu.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Guild;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

public class GuildAdapter extends BaseListAdapter<Guild> {
    /**
     * These are string codes. In this adapter only WAITING_FOR_VALIDATION is read, as the text
     * shown when the member count is null.
     */
    public static final String GUILD_MASTER = "-1";
    public static final String GUILD_MEMBER = "90";
    public static final String NORMAL = "0";
    public static final String WAITING_FOR_VALIDATION = "100";

    public GuildAdapter(Activity context, List<Guild> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        Guild model = getList().get(position);

        if (convertView == null)
            convertView = mInflater.inflate(R.layout.item_guild_list, parent,false);

        CircularImageView iv_guild_logo = (CircularImageView) ViewHolder.get(convertView, R.id.guild_list_guild_avatar);
         if (!TextUtils.isEmpty(model.getSociaty_image()))
        ImageLoader.getInstance().displayImage(model.getSociaty_image(), iv_guild_logo,LuluApplication.getImgDisplay());
         else {
             ImageLoader.getInstance().cancelDisplayTask(iv_guild_logo);
             iv_guild_logo.setImageDrawable(null);
         }

        TextView tv_guild_name = (TextView) ViewHolder.get(convertView, R.id.game_guild_tv_guild_name);
        // The colour is a hex RGB string, and an empty value or "0" falls back to black. For
        // example, "ff0000" parses to 0xFF0000, and OR-ing in 0xFF000000 makes it the opaque
        // 0xFFFF0000, which is red.
        if (!TextUtils.isEmpty(model.getSociaty_color())&&!model.getSociaty_color().equals("0")) {
            int tmp =  Integer.parseInt(model.getSociaty_color(), 16);
            tmp |=  0x000000ff<<24;
            // Formatting tmp in decimal and parsing it back gives the same int, sign included, so
            // the opaque colour passes through unchanged.
            tv_guild_name.setTextColor(Integer.parseInt(tmp+"",10));
        }
        else
        tv_guild_name.setTextColor(Color.BLACK);
        TextView tv_guild_number = (TextView) ViewHolder.get(convertView, R.id.tv_guild_member_count);
        TextView tv_guild_gift = (TextView) ViewHolder.get(convertView, R.id.tv_guild_gift_count);
        TextView tv_guild_notice = (TextView) ViewHolder.get(convertView, R.id.game_guild_tv_guild_notice);
        TextView tvGuildId = (TextView) ViewHolder.get(convertView, R.id.game_guild_guild_id);
        tv_guild_name.setText(model.getSociaty_name());
        // A null member count shows the WAITING_FOR_VALIDATION code "100" instead of a number.
        tv_guild_number.setText(model.getSociaty_count() == null ? WAITING_FOR_VALIDATION : model.getSociaty_count());
        if (!TextUtils.isEmpty(model.getSociaty_gift_count())) {
            tv_guild_gift.setText(model.getSociaty_gift_count());
        }else{
            if (!TextUtils.isEmpty(model.getGift_count())) {
                tv_guild_gift.setText(model.getGift_count());
            } else {
                tv_guild_gift.setText("");
            }
        }
        tv_guild_notice.setText(model.getSociaty_notice());
        tvGuildId.setText(model.getSociaty_id()+"]");
        return convertView;
    }
}
