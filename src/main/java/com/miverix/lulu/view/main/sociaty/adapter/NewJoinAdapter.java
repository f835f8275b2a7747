/*
 * Supplies rows for a feed of recent society joins, alternating left and right row layouts.
 * getCount reports Integer.MAX_VALUE and every lookup wraps the position by the list size, so the
 * rows repeat endlessly over the data. The list is not left empty: the constructor and reset each
 * add one entry when given none, which keeps the modulo away from a zero size. Tapping an avatar
 * opens that member's profile, or the user's own detail page when it is the current user. Tapping
 * the society row opens that society.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.sociaty.DanmaKuModel;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.main.sociaty.SociatyAfterFragment;

import java.util.List;

public class NewJoinAdapter extends BaseAdapter {


    private static final int MESSAGE_TYPE_RECV_TXT = 0;

    private Context mContext;
    private LayoutInflater inflater;
    private List<DanmaKuModel> mList;


    public NewJoinAdapter(Context context, List<DanmaKuModel> list) {
        // An empty list gets an entry with member id 0, which getView hides, so the slot exists
        // but shows nothing. The entry is added to the caller's list object, which then becomes
        // mList.
        if (list.isEmpty()) {
            DanmaKuModel mBean = new DanmaKuModel();
            mBean.setMember_id(0L);
            mBean.setMember_nick_name("赵铁柱");
            mBean.setJoin_time(System.currentTimeMillis() / 1000);
            mBean.setSociaty_name("铁柱公会");
            list.add(mBean);

        }
        mList = list;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // The two types match the two layouts picked by createViewByModel.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are type 0 and use the left layout, and odd ones are type 1 and use the
        // right; this must stay in step with createViewByModel, or a recycled view would carry the
        // wrong layout.
        return position % 2;
    }

    @Override
    public long getItemId(int position) {
        // Wraps like getItem does: with three items, position 7 gives id 1, and position 0 gives
        // 0.
        return position == 0 ? position : position % mList.size();
    }

    private View createViewByModel(int direction) {
        View view = null;
        // Even positions, zero included, get the left layout and odd ones get the right.
        if (direction == 0 || direction % 2 == 0) {
            view = inflater.inflate(R.layout.view_dm_left, null);
        } else {
            view = inflater.inflate(R.layout.view_dm_right, null);
        }
        return view;
    }

    @Override
    public int getCount() {
        //设置成最大值 就可以实现无缝滚动了
        return Integer.MAX_VALUE;
    }

    /**
     * Replaces the data and redraws. An empty input gets one entry carrying the current society
     * and user ids, unlike the constructor's entry, whose member id of 0 keeps it hidden. The
     * entry is added to the passed list before copying.
     */
    public void reset(List<DanmaKuModel> list) {

        mList.clear();
        if(list.size() == 0){
            DanmaKuModel mBean = new DanmaKuModel();
            mBean.setSociaty_id(DragonApp.INSTANCE.getSociatyId());
            mBean.setMember_id(DragonApp.INSTANCE.getUserId_2());
            list.add(mBean);
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Wraps any position onto the data: with four items, position 10 gives item 2.
        return mList.get(position % mList.size());
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyViewHolder mViewHolder = null;
        DanmaKuModel model = (DanmaKuModel) getItem(position % mList.size());
        if (view == null) {
            view = createViewByModel(position);
            mViewHolder = new MyViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) view.getTag();
        }
        // The holder may come from a recycled view's tag, so every field and both click listeners
        // are set again on each call to replace whatever that row showed before.
        FrescoImageLoader.setImageUrl(model.getMember_photo(), mViewHolder.avatar);
        mViewHolder.avatar.setOnClickListener(new ClickListen(model, true));
        mViewHolder.ll_sociaty.setOnClickListener(new ClickListen(model,false));
        mViewHolder.mSociatyName.setText(model.getSociaty_name());
        mViewHolder.nickName.setText(model.getMember_nick_name());
        mViewHolder.time.setText(DateUtil.getDiffTime(model.getJoin_time()));
        // Visibility is reset to visible first because views are recycled; entries with member id
        // 0 are then laid out but invisible, keeping their slot.
        view.setVisibility(View.VISIBLE);
        if(model.getMember_id()==0){
            view.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    class ClickListen implements View.OnClickListener {
        DanmaKuModel model;
        boolean  isUserDetail;
        public ClickListen(DanmaKuModel model,boolean isUserDetail) {
            this.model = model;
            this.isUserDetail=isUserDetail;
        }

        @Override
        public void onClick(View v) {

            if(isUserDetail){
                // Compares against the current user's id: the user's own id opens MyDetailFragment
                // and any other opens UserDetailFragment. Both open inside TitleBarActivity
                // through the targetClass key, along with the member id.
                if (model.getMember_id() == DragonApp.INSTANCE.getUserId_2()) {
                    Bundle bundle = new BundleWidth().with("targetClass", MyDetailFragment.class)
                            .with("ARGS_MEMBER_ID", model.getMember_id())
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                } else {
                    Bundle bundle = new BundleWidth().with("targetClass", UserDetailFragment.class)
                            .with("ARGS_MEMBER_ID", model.getMember_id())
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            }else {
                // A click on the society row opens SociatyAfterFragment in TitleBarActivity for
                // the model's society id.
                Bundle bundle = new BundleWidth().with("targetClass", SociatyAfterFragment.class)
                        .with("sociaty_id",model.getSociaty_id())
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }

        }
    }

    /**
     * ButterKnife fills these fields from the row view when the holder is built, and getView
     * stores the holder as the view's tag.
     */
    class MyViewHolder {

        @InjectView(R.id.riv_icon)
        public SimpleDraweeView avatar;
        @InjectView(R.id.tv_name)
        public TextView nickName;
        @InjectView(R.id.time)
        public TextView time;
        @InjectView(R.id.tv_sociaty)
        public TextView mSociatyName;
        @InjectView(R.id.ll_sociaty)
        public LinearLayout ll_sociaty;
        public MyViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
