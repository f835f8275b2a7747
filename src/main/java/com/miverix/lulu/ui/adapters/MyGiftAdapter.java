/*
 * Feeds a RecyclerView with the user's gifts, showing game name, gift name, a whitespace-free key
 * and logos. Rows appear in a normal mode with a copy button or a delete mode with a checkbox per
 * row. Mode is read during binding, so a change shows on rows as they are rebound. setGifts
 * refills the constructor's list in place, while addGifts appends and announces only the inserted
 * range.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_GetOwnGift;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ButtonClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;
import java.util.regex.Pattern;

public class MyGiftAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<DB_GetOwnGift> gifts;
    private ItemClickListener itemClickListener;
    /**
     * Null until setMode is called; binding treats that like any mode other than DELETE, showing
     * the copy button and hiding the checkbox.
     */
    private GiftMode mode;
    ButtonClickListener buttonClickListener;

    public MyGiftAdapter(Context context, List<DB_GetOwnGift> gifts) {
        super();
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMode(GiftMode mode) {
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DB_GetOwnGift ownGift = gifts.get(position);
        MyGiftAdapter$MyGiftHolder giftHolder = (MyGiftAdapter$MyGiftHolder) viewHolder;

        giftHolder.txt_game_name.setText(ownGift.getGame_came());
        giftHolder.txt_gift_name.setText(ownGift.getGift_name());
        giftHolder.txt_gift_key.setText(stripWhitespace(ownGift.getGift_key()));
        // This per-position listener replaces the click listener installed on the same button
        // during injection.
        giftHolder.mBtnCopy.setOnClickListener(new GiftCopyClickListener(this, position));
        if (mode == GiftMode.DELETE) {
            giftHolder.mBtnCopy.setVisibility(View.GONE);
            giftHolder.mCbDelete.setVisibility(View.VISIBLE);
            // The tag is set before setChecked, so a checked-change callback that reads it, as the
            // holder's onCheckedChanged does, updates this gift and not the one the recycled row
            // showed before.
            giftHolder.mCbDelete.setTag(ownGift);
            giftHolder.mCbDelete.setChecked(ownGift.isChecked());
        } else {
            giftHolder.mBtnCopy.setVisibility(View.VISIBLE);
            giftHolder.mCbDelete.setVisibility(View.GONE);
        }
        ImageLoader.displayImage(context, ownGift.getGame_log(), giftHolder.img_log);
        // The second logo is hidden once istimeout reaches 60 * 24 * 7 = 10080 and shown below
        // that, e.g. 10079 shows it and 10080 hides it.
        giftHolder.img_log1.setVisibility(ownGift.istimeout >= 60 * 24 * 7 ? View.GONE
                : View.VISIBLE);

        // The whole item view carries its gift as tag, so click handlers receiving that view can
        // recover the entry.
        giftHolder.itemView.setTag(ownGift);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = View.inflate(context, R.layout.layout_gift_list_item, null);
        // The item-click listener is captured per holder at creation; setItemClickListener affects
        // only holders created afterwards.
        return new MyGiftAdapter$MyGiftHolder(this, view, itemClickListener);
    }

    public List<DB_GetOwnGift> getGifts() {
        return gifts;
    }

    public void setGifts(List<DB_GetOwnGift> gifts) {

        if (gifts != null) {
            // Clearing and refilling keeps the same list object shared with getGifts; a null
            // argument is ignored.
            this.gifts.clear();
            this.gifts.addAll(gifts);
            notifyDataSetChanged();
        }

    }

    public void addGifts(List<DB_GetOwnGift> gifts) {
        // Insertion starts at the old size: with 3 gifts and 2 appended,
        // notifyItemRangeInserted(3, 2) reports positions 3 and 4.
        int lastIndex = this.gifts.size();
        this.gifts.addAll(gifts);
        notifyItemRangeInserted(lastIndex, gifts.size());
    }

    /**
     * Removes every whitespace character, since \s* matches them as well; e.g. a key " AB 12" with
     * a trailing newline becomes "AB12", and null yields an empty string. The pattern is compiled
     * anew on each call.
     */
    public static String stripWhitespace(String fromWeb) {
        // "\n" "\\s*"空白符包括:空格、制表符、换页符等  "\r" "|\t"
        return fromWeb != null ? Pattern.compile("\\s*|\t|\r|\n").matcher(fromWeb)
                .replaceAll("") : "";
    }

}
