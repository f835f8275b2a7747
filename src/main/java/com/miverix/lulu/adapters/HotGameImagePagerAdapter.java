/*
 * Supplies pages for an image pager, one per HallLink, each showing the link's image loaded
 * through ImageLoader. With infinite loop on, getCount reports Integer.MAX_VALUE, and getPosition
 * folds any page index back into the list with a modulo. Each page view stores its HallLink in a
 * tag keyed by the view's own id, and the adapter, as the click listener of every page, reads that
 * tag back to open either a post screen or an article screen.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.ui.hall.ArticleContentActivity;
import com.miverix.lulu.ui.post.PostContentActivity;
import com.miverix.lulu.widget.AspectRatioImageView;
import com.miverix.lulu.widget.autoscrollview.PageIndicatior.ListUtils;
import com.miverix.lulu.widget.autoscrollview.PageIndicatior.RecyclingPagerAdapter;

import java.util.List;

public class HotGameImagePagerAdapter extends RecyclingPagerAdapter implements View.OnClickListener {

    private Context context;
    private List<HallLink> imageIdList;

    /**
     * Captured once in the constructor, so later changes to the list do not reach getPosition; it
     * must be non-zero when infinite loop is on, because getPosition divides by it.
     */
    private int size;
    private boolean isInfiniteLoop;

    public HotGameImagePagerAdapter(Context context, List<HallLink> imageIdList) {
        this.context = context;
        this.imageIdList = imageIdList;
        this.size = imageIdList.size();
        isInfiniteLoop = false;
    }

    @Override
    public int getCount() {

        return isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.getSize(imageIdList);
    }

    /**
     * get really position
     */
    private int getPosition(int position) {
        // Example: with 3 links and looping on, page 7 maps to 7 % 3 = 1; with looping off the
        // index is used unchanged.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        // The link is resolved before the view is created or reused, so every bind uses the
        // current position's data.
        final HallLink hotGame = imageIdList.get(getPosition(position));
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.hall_ad_view, container,
                    false);
            holder.imageView = (AspectRatioImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String url = hotGame.getHall_image();
        // The default drawable is set as the background on every bind, and an image is only
        // requested when the url is non-empty.
        holder.imageView.setBackgroundResource(R.drawable.d);
        if (!TextUtils.isEmpty(url)) {

            ImageLoader.getInstance().displayImage(url, holder.imageView,
                    LuluApplication.getImgDisplay());
        }

        // 对广告条添加点击事件
        view.setTag(view.getId(), hotGame);
        // onClick reads the link back using the same key, the view's id.
        view.setOnClickListener(this);

        return view;
    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop the isInfiniteLoop to set
     */
    public HotGameImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        // Returns this so the setter can be chained after the constructor.
        return this;
    }

    private class ViewHolder {
        AspectRatioImageView imageView;
    }

    @Override
    public void onClick(View v) {
        HallLink model = (HallLink) v.getTag(v.getId());
        Intent intent = null;
        Bundle bundle = new Bundle();
        // A post id takes precedence over a news id; an empty value or "0" counts as absent, and
        // with neither set no screen is started.
        if(!TextUtils.isEmpty(model.getPost_id()) && !model.getPost_id().equals("0")) {
            intent = new Intent(context, PostContentActivity.class);
            bundle.putString("POST_ID", model.getPost_id());
        } else if(!TextUtils.isEmpty(model.getNews_id()) && !model.getNews_id().equals("0")) {
            intent = new Intent(context,ArticleContentActivity.class);
            bundle.putString("arc_id", model.getNews_id());
            bundle.putString("title", "");
        }
        if(intent != null) {
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

}
