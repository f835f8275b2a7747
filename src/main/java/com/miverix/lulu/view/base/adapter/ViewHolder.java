/*
 * Row holder for adapters. get inflates layoutId once for each new row and sets the holder as the
 * row's tag; later calls with that row return the same holder with its position updated. getView
 * finds a child by id once and caches it in a SparseArray, so later lookups skip findViewById. The
 * set methods return the holder so calls can be chained. Images go through Fresco for a
 * SimpleDraweeView child and through Universal Image Loader otherwise.
 */
package com.miverix.lulu.view.base.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 列表项的通用 ViewHolder：按 id 缓存子 View，挂在 convertView 的 tag 上
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        // attachToRoot is false: the parent supplies layout params, and the list adds the row
        // itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
        mPosition = position;
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled row whose tag isn't a ViewHolder is not reused; a new row is inflated
        // instead.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that isn't in the row caches null, so it is searched again on every call and
            // the setters throw on it.
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException at
        // the caller's assignment.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 数字等非文字的值按其文字显示
     */
    public ViewHolder setText(int viewId, Object value) {
        // null shows as an empty text, and any other value as its String.valueOf: 12 shows "12".
        return setText(viewId, value == null ? "" : String.valueOf(value));
    }

    public ViewHolder setHtml(int viewId, String html) {
        TextView tv = getView(viewId);
        // null html clears the text instead of throwing.
        tv.setText(html == null ? "" : Html.fromHtml(html));
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        View view = getView(viewId);
        if (view instanceof SimpleDraweeView) {
            FrescoImageLoader.setImageUrl(url, (SimpleDraweeView) view);
        } else {
            // A child that isn't a SimpleDraweeView must be an ImageView, or this cast throws.
            ImageLoader.getInstance().displayImage(url, (ImageView) view);
        }
        return this;
    }

    /**
     * 本地图片资源
     */
    public ViewHolder setImageUrl(int viewId, int resId) {
        ImageView view = getView(viewId);
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(Uri.parse("res:///" + resId));
        } else {
            view.setImageResource(resId);
        }
        return this;
    }

    /**
     * 圆形头像
     */
    public ViewHolder setImageRoundUrl(int viewId, String url) {
        SimpleDraweeView view = getView(viewId);
        // Circle rounding is set on the hierarchy each time, and a recycled row keeps it
        // afterwards.
        view.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        FrescoImageLoader.setImageUrl(url, view);
        return this;
    }
}
