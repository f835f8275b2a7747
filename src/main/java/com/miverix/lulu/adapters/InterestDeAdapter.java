/*
 * Shows a list of interest detail entries, each row with one shared icon given at construction,
 * the entry's image, title, content and formatted add time. Row views are recycled with a Holder
 * stored in the view tag, and every field is set on each bind so reused rows never keep old
 * values. An empty string or "0" counts as missing, which falls back to a default drawable or
 * empty text.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.imp.InterestDetailBean;
import com.miverix.lulu.util.DateUtils;

import java.util.List;

public class InterestDeAdapter extends BaseAdapter {


    private Context mContext;
    private List<InterestDetailBean> mInterestList;
    private LayoutInflater layoutInflater;

    /**
     * One icon URL used for every row, not taken from the entries.
     */
    private String iconUrl;


    public InterestDeAdapter(Context mContext, List<InterestDetailBean> mGameList, String iconUrl) {
        super();
        this.mContext = mContext;
        this.mInterestList = mGameList;
        this.iconUrl = iconUrl;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mInterestList.size();
    }

    @Override
    public Object getItem(int position) {
        return mInterestList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        // A Holder is created only with a new view; after that it is recovered from the tag, which
        // saves repeated findViewById lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_interest_detail, null);
            holder = new Holder();

            holder.icon = (ImageView) convertView.findViewById(R.id.game_article_game_icon);
            holder.img = (ImageView) convertView.findViewById(R.id.game_article_article_img);
            holder.title = (TextView) convertView.findViewById(R.id.game_article_article_title);
            holder.time = (TextView) convertView.findViewById(R.id.game_article_time);
            holder.content = (TextView) convertView.findViewById(R.id.game_article_article_content);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        InterestDetailBean interest = (InterestDetailBean) getItem(position);

        // The same check repeats for every field: empty or "0" means missing, and the row shows
        // the fallback instead.
        if (!TextUtils.isEmpty(iconUrl) && !iconUrl.equals("0")) {
            ImageLoader.getInstance().displayImage(iconUrl, holder.icon);
        } else {
            holder.icon.setImageResource(R.drawable.game_default_avatar);
        }

        if (!TextUtils.isEmpty(interest.getImage()) && !interest.getImage().equals("0")) {
            ImageLoader.getInstance().displayImage(interest.getImage(), holder.img);
        } else {
            // Entries without an image show the b_tuu drawable, so a recycled row never keeps
            // another entry's picture.
            holder.img.setImageResource(R.drawable.b_tuu);
        }

        if (!TextUtils.isEmpty(interest.getTitle()) && !interest.getTitle().equals("0")) {
            holder.title.setText(interest.getTitle());
        } else {
            holder.title.setText("");
        }

        if (!TextUtils.isEmpty(interest.getContent()) && !interest.getContent().equals("0")) {
            holder.content.setText(interest.getContent());
        } else {
            holder.content.setText("");
        }

        // If formatting the time throws, the stack trace is printed and the row shows an empty
        // time instead of failing the bind.
        if (!TextUtils.isEmpty(interest.getAdd_time()) && !interest.getAdd_time().equals("0")) {
            String time = "";
            try {
                time = DateUtils.getStringDateShort(interest.getAdd_time());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.time.setText(time);
        } else {
            holder.time.setText("");
        }

        return convertView;
    }

    /**
     * Caches a row's child views; it is stored as the row view's tag in getView.
     */
    class Holder {
        public ImageView icon;
        public ImageView img;
        public TextView title;
        public TextView time;
        public TextView content;
    }

}
