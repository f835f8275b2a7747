/*
 * Renders one row of a ranked guild list from a SocietyOrderModel: a place number coloured by
 * rank, a badge shown when the guild has a short id, an authentication tag, name, id, description,
 * a rounded avatar and a level image loaded through ImageLoader. The join button label compares
 * the row's guild id with the current user's guild id held in DragonApp.INSTANCE.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SocietyOrderModel;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class SocietyOrderAdapter extends BaseListAdapter<SocietyOrderModel> {

    public SocietyOrderAdapter(Context context, List<SocietyOrderModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
                R.layout.item_order_sociaty, position);
        TextView posTv = (TextView) viewHolder.getView(R.id.position);
        ImageView liang=(ImageView)viewHolder.getView(R.id.liang);
        // Places one to three get distinct colours: index 0 red, 1 egg yellow, 2 green; every
        // later index is dark gray.
        posTv.setTextColor(mContext.getResources().getColor(
                viewHolder.getPosition() == 0 ? R.color.red :
                        (viewHolder.getPosition() == 1 ? R.color.text_egg_yellow :
                                (viewHolder.getPosition() == 2 ? R.color.text_egg_green
                                        : R.color.dark_text_gray))));
        // The int addition runs before the string concatenation, so index 4 shows "5", not "41".
        posTv.setText(viewHolder.getPosition() + 1 + "");
        ImageView guild_list_avatar_tag = (ImageView) viewHolder.getView(R.id.guild_list_avatar_tag);
        SimpleDraweeView lv=(SimpleDraweeView)viewHolder.getView(R.id.img_lv);

        SocietyOrderModel societyModel = getItem(viewHolder.getPosition());
        // The badge is hidden when the short id is 0, i.e. the guild has no short id.
        liang.setVisibility(societyModel.getSociaty_short_id() == 0 ? View.GONE : View.VISIBLE);
        // An authentication value of exactly "1" shows the tag; any other string hides it.
        guild_list_avatar_tag.setVisibility(societyModel.getSociaty_authentication().equals("1")
                ? View.VISIBLE : View.GONE);
        viewHolder.setText(R.id.guild_list_name, societyModel.getSociaty_name());
        // With no short id (0) the full guild id is shown, parsed as a Long; otherwise the short
        // id is shown as text.
        viewHolder.setText(R.id.guild_list_guild_id,
                societyModel.getSociaty_short_id() == 0 ? Long.valueOf(societyModel.getSociaty_id()) :
                        "" + societyModel.getSociaty_short_id());
        viewHolder.setText(R.id.guild_list_note, societyModel.getSociaty_desc());
        // The current user's guild id is compared as a long with this row's id; a match labels the
        // button "已加入", any other value labels it "加入".
        viewHolder.setText(R.id.guild_list_join_btn,
                DragonApp.INSTANCE.getSociatyId() == Long.valueOf(societyModel.getSociaty_id()).longValue() ?
                        "已加入" : "加入");
        viewHolder.setImageRoundUrl(R.id.guild_list_avatar, societyModel.getSociaty_image());

        ImageLoader.display(societyModel.getLevel_photo(),lv);
        return viewHolder.getConvertView();
    }
}
