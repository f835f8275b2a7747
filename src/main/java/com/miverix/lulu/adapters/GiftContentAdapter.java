/*
 * Feeds a SlideListView with GiftContent entries. Each front row shows the game logo, the game
 * name, the gift name in brackets and the gift key, and a right slide reveals a delete view. The
 * copy button puts the key on the clipboard. The delete view gets the caller's click listener and
 * carries its GiftContent as the tag, so one listener can tell the rows apart. The caller's list
 * is held by reference and changed in place by removeAll, addAll and remove, each of which
 * refreshes the view.
 */
package com.miverix.lulu.adapters;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.GiftContent;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.widget.slidelistview.SlideBaseAdapter;
import com.miverix.lulu.widget.slidelistview.SlideListView;

import java.util.List;

public class GiftContentAdapter extends SlideBaseAdapter {

    private List<GiftContent> mLists;
    private View.OnClickListener mListener;

    public GiftContentAdapter(Context context, List<GiftContent> lists, View.OnClickListener listener) {
        super(context);
        this.mLists = lists;
        this.mListener = listener;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       final GiftContent gift = mLists.get(position);
        if (convertView == null)
            convertView = createConvertView(position);
        RoundImageView game_image = (RoundImageView) ViewHolder.get(convertView, R.id.iv_logo);
        Button btn_ok = (Button) ViewHolder.get(convertView, R.id.btn_ok);
        TextView tvTitle = (TextView) ViewHolder.get(convertView, R.id.tv_game_name);
        TextView tvGiftName = (TextView) ViewHolder.get(convertView, R.id.tv_gift_name);
        LinearLayout btnDelete = (LinearLayout)convertView.findViewById(R.id.btn_delete_gift);
        if (btn_ok != null) {
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Above API level 11 the android.content ClipboardManager is used; lower
                    // levels use the older android.text one. Both receive the same gift key.
                    if (android.os.Build.VERSION.SDK_INT > 11) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(gift.getGift_key());
                    } else {
                        android.text.ClipboardManager oldCmb = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        oldCmb.setText(gift.getGift_key());
                    }
                    Toast.makeText(mContext ,"礼品码已复制",Toast.LENGTH_SHORT).show();
                }
            });
            btn_ok.setText("复制");
        }
        tvTitle.setText(gift.getGame_cname());
        // For example, a gift named Starter is shown as [Starter].
        tvGiftName.setText("["+gift.getGift_name()+"]");
        TextView tvDescript = (TextView) ViewHolder.get(convertView, R.id.tv_descript);
        tvDescript.setText(gift.getGift_key());
        if (!TextUtils.isEmpty(gift.getGame_log()))
        ImageLoader.getInstance().displayImage(gift.getGame_log(), game_image, LuluApplication.getImgDisplay());
        else {
            ImageLoader.getInstance().cancelDisplayTask(game_image);
            game_image.setImageDrawable(null);
        }
        // The tag is refreshed on every bind, so the shared listener reads the GiftContent of the
        // row actually shown, not the one this view held before it was recycled.
        if (btnDelete != null&&mListener != null)
            btnDelete.setOnClickListener(mListener);
        btnDelete.setTag(gift);
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the count is 0.
        int size = 0;
        if (mLists != null)
            size = mLists.size();
        Log.d("Tag","getCount()");
        return size;
    }

    @Override
    public Object getItem(int position) {
        return mLists != null ? mLists.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getFrontViewId(int position) {
        return R.layout.gift_list_item;
    }

    @Override
    public int getLeftBackViewId(int position) {
        // No left back layout is supplied, only the right one, which matches the RIGHT-only slide
        // mode below.
        return 0;
    }

    @Override
    public int getRightBackViewId(int position) {
        return R.layout.layout_delete_gift;
    }

    @Override
    public SlideListView.SlideMode getSlideModeInPosition(int position) {
        return SlideListView.SlideMode.RIGHT;
    }

    /**
     * These mutators change the list that was passed to the constructor, so the caller sees the
     * same changes. With a null list they do nothing and no refresh fires.
     */
    public void removeAll() {
        if (this.mLists != null) {
            this.mLists.clear();
            notifyDataSetChanged();
        }
    }

    public void addAll(List<GiftContent> list) {
        if (this.mLists != null) {
            this.mLists.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void remove(GiftContent gift) {
        // List.remove matches with equals and drops only the first match. A gift that is not in
        // the list still triggers a refresh.
        if (this.mLists != null&&this.mLists.size() > 0) {
            this.mLists.remove(gift);
            notifyDataSetChanged();
        }
    }
}
