/*
 * Feeds an endlessly scrolling carousel of gift-grab messages, one row per GetGiftModel, using a
 * left or right layout depending on whether the message belongs to the current user. getCount
 * reports Integer.MAX_VALUE, and each lookup wraps the position modulo the list size, so the rows
 * repeat the list in a cycle. The constructor and reset both add a placeholder entry when handed
 * an empty list, so the list holds at least one entry after either call. getView picks a layout
 * through getItemViewType, keeps the row's two child views in a MyViewHolder tag, and then writes
 * the colored sentence and the member photo.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.GetGiftModel;
import com.miverix.lulu.tools.FrescoImageLoader;

import java.util.List;

public class GetGiftCarouselAdapter extends BaseAdapter {

    private static final int MESSAGE_TYPE_RECV_TXT = 0;
    private static final int MESSAGE_TYPE_SENT_TXT = 1;
    private String gameName;

    /**
     * Kept by reference: the constructor stores the caller's list itself, and reset clears and
     * refills this same list instance.
     */
    private List<GetGiftModel> mList;
    private LayoutInflater inflater;

    public List<GetGiftModel> getList() {
        return mList;
    }

    private Context mContext;


    /**
     * When the given list is empty, a placeholder with a fixed gift name and a fixed member id is
     * added to the caller's list before it is stored.
     */
    public GetGiftCarouselAdapter(Context context, List<GetGiftModel> list, String gameName) {
        GetGiftModel mBean;
        if (list.size() == 0) {
            mBean = new GetGiftModel();
            mBean.setGiftName("新手礼包");
            mBean.setMemberId(1111L);
            list.add(mBean);
        }
        this.mList = list;
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.gameName = gameName;
    }


    /**
     * There are two layouts, matching the two values getItemViewType returns, so the list hands
     * back recycled rows only for positions of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Compares the wrapped item's member id with DragonApp.INSTANCE.getUserId_2(); with an empty
     * list it falls back to the current user's type.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.size() > 0) {
            GetGiftModel model = (GetGiftModel) getItem(position % mList.size());
            if (model.getMemberId() != DragonApp.INSTANCE.getUserId_2())
                return MESSAGE_TYPE_RECV_TXT;
            else
                return MESSAGE_TYPE_SENT_TXT;
        }
        return MESSAGE_TYPE_SENT_TXT;
    }


    private View createViewByModel(int position) {
        View view = null;
        // The layout follows the view type: messages from other members use the left layout and
        // the current user's use the right one.
        if (getItemViewType(position) == MESSAGE_TYPE_RECV_TXT) {
            view = inflater.inflate(R.layout.item_new_left, null);
        } else {
            view = inflater.inflate(R.layout.item_new_right, null);
        }
        return view;
    }

    /**
     * Replaces the contents in place and redraws; an empty new list gets the same placeholder as
     * in the constructor, so one row remains.
     */
    public void reset(List<GetGiftModel> list) {
        mList.clear();
        GetGiftModel mBean;
        if (list.size() == 0) {
            mBean = new GetGiftModel();
            mBean.setGiftName("新手礼包");
            mBean.setMemberId(1111L);
            list.add(mBean);
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * The carousel is presented as practically endless, and getItem folds each position back into
     * the list, e.g. with 3 items position 7 shows item 7 % 3 = 1.
     */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position % mList.size());
    }

    /**
     * Position 0 gives id 0 and any other position gives its wrapped index, e.g. position 5 of 3
     * items gives 2; an empty list gets the placeholder added and returns 0.
     */
    @Override
    public long getItemId(int position) {
        long l = 0;
        GetGiftModel mBean;
        if (mList.size() == 0) {
            mBean = new GetGiftModel();
            mBean.setGiftName("新手礼包");
            mBean.setMemberId(1111L);
            mList.add(mBean);
        } else {
            if (position == 0) {
                l = position;
            } else {
                l = position % mList.size();
            }
        }
        return l;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyViewHolder myViewHolder;
        GetGiftModel model = (GetGiftModel) getItem(position % mList.size());
        if (view == null) {
            myViewHolder = new MyViewHolder();
            view = createViewByModel(position);
            myViewHolder.avatar = (SimpleDraweeView) view.findViewById(R.id.iv_chat_head);
            myViewHolder.txtContent = (TextView) view.findViewById(R.id.tv_chat_text);
            view.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) view.getTag();
        }
        // Text and avatar are set on every call, including recycled rows, so nothing from a
        // previously shown item stays visible.
        setTopChar(myViewHolder.txtContent, gameName, model.getGiftName());
        FrescoImageLoader.setImageUrl(model.getMemberPhoto(), myViewHolder.avatar);
        return view;
    }

    /**
     * Builds five spans: a gray lead-in, the game name, a gray separator, the gift name and a gray
     * closing; setText places the first and each append adds the next to the end, so the calls
     * must keep this order.
     */
    private void setTopChar(TextView txtContent, String gameName, String giftName) {
        String start = "抢到 ";
        SpannableString startSp = new SpannableString(start);
        startSp.setSpan(new ForegroundColorSpan(Color.parseColor("#7c7c7c")), 0, start.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        SpannableString sp = new SpannableString(gameName);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#fc6161")), 0, gameName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        String append = " - ";
        SpannableString appendSp = new SpannableString(append);
        appendSp.setSpan(new ForegroundColorSpan(Color.parseColor("#7c7c7c")), 0, append.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        SpannableString sp1 = new SpannableString(giftName);
        sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#51b6f6")), 0, giftName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        String end = " 一份";
        SpannableString endSp = new SpannableString(end);
        endSp.setSpan(new ForegroundColorSpan(Color.parseColor("#7c7c7c")), 0, end.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        txtContent.setText(startSp);
        txtContent.append(sp);
        txtContent.append(appendSp);
        txtContent.append(sp1);
        txtContent.append(endSp);
    }

    public static class MyViewHolder {
        public TextView txtContent;
        public SimpleDraweeView avatar;
    }

}
