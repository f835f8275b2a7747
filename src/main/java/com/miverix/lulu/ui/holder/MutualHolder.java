/*
 * A RecyclerView row holder for the sixteen-view row, pairing injected views with row-level click
 * and long-click reporting. The constructor injects all fields first, then registers the holder as
 * the item view's click and long-click listener and stores the two optional callbacks. Each event
 * carries the tapped view and the holder's position at that moment to whichever callback is set.
 * The child buttons and the list get no listeners from this class.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;

public class MutualHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    @InjectView(R.id.img_article)
    public ImageView img_article;
    @InjectView(R.id.txt_article_title)
    public TextView txt_article_title;
    @InjectView(R.id.txt_date_time)
    public TextView txt_date_time;
    @InjectView(R.id.lay_lin_option)
    public LinearLayout lay_lin_option;
    @InjectView(R.id.txt_date)
    public TextView txt_date;
    @InjectView(R.id.txt_month)
    public TextView txt_month;
    @InjectView(R.id.lay_openWebPage)
    public LinearLayout lay_openWebPage;
    @InjectView(R.id.txt_month_date)
    public LinearLayout txt_month_date;
    @InjectView(R.id.img_game_log)
    public ImageView img_game_log;
    @InjectView(R.id.txt_game_name)
    public TextView txt_game_name;
    @InjectView(R.id.txt_game_addtime)
    public TextView txt_game_addtime;
    @InjectView(R.id.btn_option)
    public LinearLayout btn_option;
    @InjectView(R.id.btn_assist)
    public Button btn_assist;
    @InjectView(R.id.btn_comment)
    public Button btn_comment;
    @InjectView(R.id.btn_query_comment)
    public Button btn_query_comment;
    /**
     * The ListView sits inside a RecyclerView row and is only bound here; this class sets no
     * adapter on it.
     */
    @InjectView(R.id.commentList)
    public ListView commentList;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public MutualHolder(View itemView, ItemClickListener listener, ItemLongClickListener longListener) {
        super(itemView);
        // Injection comes first so the fields are filled before any event can reach the handlers.
        ButterKnife.inject(this, itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        itemClickListener = listener;
        itemLongClickListener = longListener;
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The position comes from getPosition() at click time, so it reflects where the row
            // sits when tapped, not where it sat when the holder was created.
            itemClickListener.onItemClick(view, getPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(view, getPosition());
        }
        // This consumes the long press whatever the callback does, so releasing after a long press
        // does not also fire onClick.
        return true;
    }
}
