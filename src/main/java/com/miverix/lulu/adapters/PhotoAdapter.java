/*
 * Shows photos decoded from byte arrays, plus a trailing add-photo cell that forwards clicks to
 * the supplied listener while fewer than MAX_PHOTO_COUNT photos exist. The byte list is shared
 * with the caller, and remove changes it in place.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miverix.lulu.R;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {

	public static final int MAX_PHOTO_COUNT = 8;

	private LayoutInflater mInflater;

	private List<byte[]> mList;
	
	private View.OnClickListener mListener;

	public PhotoAdapter(Context context, List<byte[]> list,View.OnClickListener listener) {
		this.mList = list;
		this.mListener = listener;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Each call inflates a new row and ignores convertView, so every bind decodes its bitmap
		// again.
		View contentView = mInflater.inflate(R.layout.item_rec_photo_item, null);

		ImageView img = (ImageView) contentView.findViewById(R.id.iv_game_logo);

		// Any position past the last photo is the add-photo cell.
		if (position < mList.size()) {
			byte[] b = mList.get(position);
			Bitmap map = BitmapFactory.decodeByteArray(b, 0, b.length);
			img.setImageBitmap(map);
		} else {
			img.setImageResource(R.drawable.add_photo);
			img.setOnClickListener(mListener);
		}

		return contentView;
	}

	@Override
	public int getCount() {
		// 3 photos give 4 cells (one add cell), 8 photos give 8 cells with no add cell, and an
		// empty list gives 0 cells, so no add cell appears then.
		return mList.size() > 0 && mList.size() < MAX_PHOTO_COUNT ? mList
				.size() + 1 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void remove(int position) {
		mList.remove(position);
		notifyDataSetChanged();
	}

}
