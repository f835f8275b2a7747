/*
 * Binds gift rows in a RecyclerView on top of BaseListAdapter, whose items list holds the gifts
 * and whose itemClickListener receives row taps. Each bind loads the game logo with a default
 * drawable and fills the name, content and end time. The price shows only when the adapter was
 * built for guild gifts. Both the row and its get button are tagged with the gift, so a listener
 * that receives only a view can read the gift from it. The button listener can be swapped after
 * construction.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GiftBean;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's gift rows (version B's game and guild game gift lists): logo, name, content, end time
 * and a get button whose tag is the gift; a guild's gifts also show their price. A tap on the row
 * goes to the item listener, on the button to the button listener.
 */
public class GameGiftAdapter extends BaseListAdapter<GiftBean> {

    /**
     * Not final, so setButtonClickListener can replace it; the click handlers read this field at
     * tap time, so a replacement also reaches rows that were bound earlier.
     */
    private ItemClickPackage.ButtonClickListener buttonClickListener;
    /**
     * Fixed at construction; true makes every row show its price, false hides the price on every
     * row.
     */
    private final boolean guildGift;

    public GameGiftAdapter(Context context, ItemClickPackage.ButtonClickListener buttonClickListener,
                           boolean guildGift) {
        super(context, new ArrayList<GiftBean>());
        this.buttonClickListener = buttonClickListener;
        this.guildGift = guildGift;
    }

    public void setButtonClickListener(ItemClickPackage.ButtonClickListener listener) {
        buttonClickListener = listener;
    }

    /** Appends a page of gifts. */
    public void appendData(List<GiftBean> gifts) {
        addItems(gifts);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the RecyclerView's
        // layout params, while leaving the attaching to RecyclerView itself.
        return new GiftHolder(LayoutInflater.from(context).inflate(R.layout.bsociaty_item_game_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GiftBean gift = items.get(position);
        GiftHolder row = (GiftHolder) holder;
        ImageLoader.loadImage(context, gift.getGame_logo(), row.logo, R.drawable.icon_default2);
        row.name.setText(gift.getGift_name());
        row.content.setText(gift.getGift_content());
        row.endTime.setText(gift.getGift_etime());
        // Visibility is set on every bind in both directions because holders are recycled; the
        // price text is filled even when it is hidden.
        row.price.setVisibility(guildGift ? View.VISIBLE : View.GONE);
        row.price.setText(String.valueOf(gift.getGift_price()));
        // The button listener receives only the tapped view, so this tag is how it learns which
        // gift's button was pressed.
        row.button.setTag(gift);
        row.itemView.setTag(gift);
        // A fresh listener is set on each bind, replacing whatever a recycled holder carried for
        // its previous gift.
        row.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
            }
        });
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the position the row had when it was bound, taken from the final
                    // parameter captured above.
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Holds the row's views, looked up once when the holder is created so that each bind only
     * fills them.
     */
    static class GiftHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        TextView content;
        TextView endTime;
        TextView price;
        Button button;

        GiftHolder(View view) {
            super(view);
            logo = (ImageView) view.findViewById(R.id.game_gift_logo);
            name = (TextView) view.findViewById(R.id.game_gift_name);
            content = (TextView) view.findViewById(R.id.game_gift_content);
            endTime = (TextView) view.findViewById(R.id.game_gift_end_time);
            price = (TextView) view.findViewById(R.id.game_gift_price);
            button = (Button) view.findViewById(R.id.mBtnGift);
        }
    }
}
