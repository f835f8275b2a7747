/*
 * Binds the claimed gifts to recycled rows and keeps each gift's check state on the GetOwnGift
 * itself rather than on the view, so getView only mirrors that flag. setEditing switches check box
 * visibility for every row, and leaving edit mode resets the flags that getSelectedGifts reads.
 * The constructor keeps the caller's list itself, so an addData before any setData appends into
 * that list.
 */
package com.miverix.lulu.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GetOwnGift;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts the member claimed, one row each with its code. In edit mode each row shows a check
 * box, and the checked gifts are the selection the screen submits.
 */
public class MyGiftAdapter extends BaseAdapter {

    private final Activity activity;
    private List<GetOwnGift> data;
    private boolean editing;

    public MyGiftAdapter(Activity activity, List<GetOwnGift> data) {
        this.activity = activity;
        this.data = data;
    }

    /** A null page empties the list. */
    public void setData(List<GetOwnGift> gifts) {
        // The copy keeps later changes to the caller's list from reaching the adapter, and it
        // gives addData a list it can grow.
        data = gifts == null ? new ArrayList<GetOwnGift>() : new ArrayList<GetOwnGift>(gifts);
        notifyDataSetChanged();
    }

    public void addData(List<GetOwnGift> gifts) {
        // gifts must not be null, because addAll throws on null.
        data.addAll(gifts);
        notifyDataSetChanged();
    }

    public List<GetOwnGift> getSelectedGifts() {
        List<GetOwnGift> selected = new ArrayList<GetOwnGift>();
        // Selection comes from each gift's own flag, so it does not depend on which rows are on
        // screen, and the result keeps list order.
        for (GetOwnGift gift : data) {
            if (gift.isChecked()) {
                selected.add(gift);
            }
        }
        return selected;
    }

    public boolean isEditing() {
        return editing;
    }

    /** Leaving edit mode clears the checks. */
    public void setEditing(boolean editing) {
        this.editing = editing;
        if (!editing) {
            for (GetOwnGift gift : data) {
                gift.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GetOwnGift getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent. A recycled view skips this step, and every
            // field below is rebound either way.
            convertView = View.inflate(activity, R.layout.item_my_own_gift, null);
        }
        GetOwnGift gift = getItem(position);
        CheckBox check = (CheckBox) convertView.findViewById(R.id.my_gift_check);
        // Visibility and checked state are set on every bind, so a recycled row never shows the
        // previous gift's check.
        check.setVisibility(editing ? View.VISIBLE : View.GONE);
        check.setChecked(gift.isChecked());
        ((TextView) convertView.findViewById(R.id.my_gift_name)).setText(gift.getGift_name());
        ((TextView) convertView.findViewById(R.id.my_gift_key)).setText(gift.getGift_key());
        return convertView;
    }
}
