/*
 * Shows group members as a RecyclerView list with letter headers, rank labels and optional
 * checkboxes. setData fills the inherited items list, onCreateViewHolder wraps an inflated
 * contract_list_item row in MemberListHolder, and onBindViewHolder decides for each row which of
 * header, checkbox and rank label are visible, comparing the row's header with the one before it.
 * The holder forwards clicks and long clicks to the listeners held on the adapter, with its
 * position. setData does not redraw, so refresh must follow it.
 */
package com.miverix.lulu.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.HashMap;
import java.util.List;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.widget.RoundImageView;

@SuppressLint({"DefaultLocale", "UseSparseArrays"})
public class GroupMemberListAdapter extends BaseListAdapter<GroupJoin> {
    // Maps row position to a selected flag; resetSelection rebuilds it with one false entry per
    // current item, so keys line up with the indexes of items.
    private HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    // 291 为选择模式，292 为普通模式
    private int selectMode = 292;

    // Passes null as the initial list, so items stays null until setData runs; getItemCount
    // reports 0 in that state.
    public GroupMemberListAdapter(Context ctx) {
        super(ctx, null);
    }

    // Call only after setData has supplied items, because it walks items.size().
    public void resetSelection() {
        selectedMap.clear();
        for (int i = 0; i < items.size(); i++) {
            selectedMap.put(i, false);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // Reuses the existing list object when there is one, copying datas into it, and adopts datas
    // itself only when items is still null; no change notification is sent, so call refresh
    // afterwards.
    public void setData(List<GroupJoin> datas) {
        if (null != items) {
            items.clear();
            items.addAll(datas);
        } else {
            items = datas;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupJoin ContractListBean = items.get(position);
        final MemberListHolder mHolder = (MemberListHolder) holder;
        String header = ContractListBean.getHeader();
        // 选择模式下群主和管理员不显示CheckBox
        if (selectMode == 291) {
            // Rows with rank -1 or 10 hide only the checkbox and leave the rank label to the
            // header logic below; every other row hides the label and shows the checkbox.
            if (ContractListBean.getUser_rank().equals("-1") || ContractListBean.getUser_rank().equals("10")) {
                mHolder.cb.setVisibility(View.GONE);
            } else {
                mHolder.mTvManager.setVisibility(View.GONE);
                mHolder.cb.setVisibility(View.VISIBLE);
            }
        } else {
            mHolder.cb.setVisibility(View.GONE);
        }
        // Otherwise a letter header appears only on the first row of a run: for headers [A, A, B],
        // row 0 shows A, row 1 shows nothing because it matches row 0, and row 2 shows B.
        if (isSpecialHeader(header)) {
            mHolder.tvHeader.setVisibility(View.GONE);
            // 群主
            if (ContractListBean.getUser_rank().equals("-1")) {
                mHolder.mTvManager.setText("群主");
                mHolder.mTvManager.setVisibility(View.VISIBLE);
            } else if (ContractListBean.getUser_rank().equals("10")) {
                mHolder.mTvManager.setVisibility(View.VISIBLE);
                mHolder.mTvManager.setText("管理员");// 管理员
            }
        } else if (position != 0 && header.equals(getItems().get(position - 1).getHeader())) {
            // Row 0 never reaches this comparison, which keeps position - 1 in range.
            mHolder.mTvManager.setVisibility(View.GONE);
            mHolder.tvHeader.setVisibility(View.GONE);
        } else {
            // An empty header starts a run but draws no header; other headers are upper-cased, so
            // "a" shows as "A".
            if ("".equals(header)) {
                mHolder.tvHeader.setVisibility(View.GONE);
            } else {
                mHolder.tvHeader.setVisibility(View.VISIBLE);
                mHolder.tvHeader.setText(header.toUpperCase());
            }
            mHolder.mTvManager.setVisibility(View.GONE);
        }
        // 名字赋值
        mHolder.tvName.setText(ContractListBean.getUser_nickname());
        String aurl = ContractListBean.getUser_avatar();
        ImageLoader.loadImage(context, aurl, mHolder.ivAvatar, R.drawable.df_default_icon);
        // The bound GroupJoin is kept as the row's tag so click handlers can read it back from the
        // view.
        holder.itemView.setTag(ContractListBean);
    }

    // 头部为"!"的项不显示首字母，改为显示身份标签
    private boolean isSpecialHeader(String header) {
        // A null header is never treated as special.
        return header != null && header.equals("!");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so this call does not apply the layout params of the row
        // layout's root.
        final View view = View.inflate(context, R.layout.contract_list_item,
                null);
        return new MemberListHolder(this, view);
    }

    /** Redraws the list. */
    public void refresh() {
        notifyDataSetChanged();
    }

    // The adapter reference is how this static holder reaches the adapter's click and long-click
    // listeners.
    public static class MemberListHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
      @InjectView(R.id.cb)
      public CheckBox cb;

      @InjectView(R.id.iv_avatar)
      public RoundImageView ivAvatar;

      @InjectView(R.id.tv_mamager)
      public TextView mTvManager;

      @InjectView(R.id.tv_name)
      public TextView tvName;

      @InjectView(R.id.tv_header)
      public TextView tvHeader;

      final GroupMemberListAdapter adapter;

      public MemberListHolder(GroupMemberListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Fills cb, ivAvatar, mTvManager, tvName and tvHeader from the row; it has to run before
        // bind reads them.
        ButterKnife.inject(this, view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
      }

      /**
       * Returning true marks the long press as handled, even when no listener is set.
       */
      @Override public boolean onLongClick(View v) {
        if (adapter.longClickListener != null) {
          adapter.longClickListener.onItemLongClick(itemView, getPosition());
        }
        return true;
      }

      /**
       * The position is read when the click happens, not when the row was bound; with no listener
       * the click is ignored.
       */
      @Override public void onClick(View v) {
        if (adapter.clickListener != null) {
          adapter.clickListener.onItemClick(v, getPosition());
        }
      }
    }
}
