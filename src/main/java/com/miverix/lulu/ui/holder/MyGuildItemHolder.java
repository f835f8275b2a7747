/*
 * Row holder for a guild list entry. ButterKnife fills its public view fields from the item layout
 * in the constructor, and a tap on the whole row is reported to an ItemClickListener together with
 * the row's position. Views such as btn_sign or the *_click text views are only exposed here, so
 * any separate handling for them has to be attached by the code that binds the holder.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

public class MyGuildItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @InjectView(R.id.txt_group_name)
    public TextView txtGroupName;
    @InjectView(R.id.ll_sgin_in_usre_list)
    public LinearLayout ll_sgin_in_usre_list;
    @InjectView(R.id.txt_game_click)
    public TextView txt_game_click;
    @InjectView(R.id.img_sociaty_bg)
    public ImageView img_sociaty_bg;
    @InjectView(R.id.ll_guild)
    public LinearLayout ll_guild;
    @InjectView(R.id.btn_sign)
    public Button btn_sign;
    @InjectView(R.id.txt_manager_num)
    public TextView txt_manager_num;
    @InjectView(R.id.txt_sociaty_gift_count)
    public TextView txt_sociaty_gift_count;
    @InjectView(R.id.txt_sociaty_group_members)
    public TextView txt_sociaty_group_members;
    @InjectView(R.id.txt_already_single)
    public TextView txt_already_single;
    @InjectView(R.id.txt_sociaty_member_count)
    public TextView txt_sociaty_member_count;
    @InjectView(R.id.img_sociaty_simple)
    public RoundImageView img_sociaty_simple;
    @InjectView(R.id.txt_sociaty_id)
    public TextView txt_sociaty_id;
    @InjectView(R.id.txt_gift_click)
    public TextView txt_gift_click;
    @InjectView(R.id.txt_member_click)
    public TextView txt_member_click;
    @InjectView(R.id.img_sociaty_log)
    public RoundImageView img_sociaty_log;
    @InjectView(R.id.txt_sociaty_synopsis)
    public TextView txt_sociaty_synopsis;
    @InjectView(R.id.txt_sociaty_notice)
    public TextView txt_sociaty_notice;
    @InjectView(R.id.txt_seting_click)
    public TextView txt_seting_click;
    @InjectView(R.id.all_Notice)
    public LinearLayout all_Notice;
    @InjectView(R.id.sociaty_Level)
    public TextView sociaty_Level;
    /**
     * Receives row taps. It may be null, and taps are then ignored.
     */
    private ItemClickListener clickListener;

    /**
     * Injection runs right after super, so every annotated field is set before the constructor
     * returns. The listener is registered on itemView only, so taps handled here come from the row
     * view rather than from one of its children.
     */
    public MyGuildItemHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        itemView.setOnClickListener(this);
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // getPosition is read at tap time rather than stored, so the listener gets the
            // holder's current place and can index the adapter's data with it.
            clickListener.onItemClick(v, getPosition());
        }
    }
}
