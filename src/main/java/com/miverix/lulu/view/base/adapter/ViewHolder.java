package com.miverix.lulu.view.base.adapter;

import android.content.Context;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.tools.FrescoImageLoader;

/**
 * 列表项的通用 ViewHolder：按 id 缓存子 View，挂在 convertView 的 tag 上
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
        mPosition = position;
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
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
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setHtml(int viewId, String html) {
        TextView tv = getView(viewId);
        tv.setText(html == null ? "" : Html.fromHtml(html));
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        SimpleDraweeView view = getView(viewId);
        FrescoImageLoader.setImageUrl(url, view);
        return this;
    }

    /**
     * 圆形头像
     */
    public ViewHolder setImageRoundUrl(int viewId, String url) {
        SimpleDraweeView view = getView(viewId);
        view.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        FrescoImageLoader.setImageUrl(url, view);
        return this;
    }
}
