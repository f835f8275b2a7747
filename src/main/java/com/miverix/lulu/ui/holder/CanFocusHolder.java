/*
 * Holds the views of one list row: an icon, a focus button and four text views. Click and
 * long-click handling is passed on to BaseClickHolder. The constructor binds the annotated fields
 * with ButterKnife right after the superclass setup, so they are usable once construction ends.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;

public class CanFocusHolder extends BaseClickHolder{

    @InjectView(R.id.img_game_icon)
    public ImageView img_game_icon;
    @InjectView(R.id.btn_focus_game)
    public Button btn_focus_game;
    @InjectView(R.id.txt_game_gift_num)
    public TextView txt_game_gift_num;
    @InjectView(R.id.txt_game_name)
    public TextView txt_game_name;
    @InjectView(R.id.txt_game_type)
    public TextView txt_game_type;
    @InjectView(R.id.txt_game_synopsis)
    public TextView txt_game_synopsis;

    public CanFocusHolder(View itemView, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
        super(itemView, clickListener, longClickListener);
        // The listeners are handed to the superclass before this line, and any injected field read
        // before it is still null.
        ButterKnife.inject(this,itemView);
    }
}
