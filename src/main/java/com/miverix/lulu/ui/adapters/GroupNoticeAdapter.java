/*
 * Lists group notices in a RecyclerView, each row showing the author nickname, the formatted time
 * and the content of a GroupNoticeBean. setData replaces the list given to the constructor and
 * addData appends to it, and both redraw the whole list. NoticeHolder forwards row clicks to the
 * adapter's listener field.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GroupNoticeBean;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.utils.DateUtils;

import java.util.List;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

public class GroupNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private and assigned from outside; while it is null, row clicks are ignored.
     */
    ItemClickListener listener;
    private Context context;
    private List<GroupNoticeBean> notices;

    public GroupNoticeAdapter(Context context, List<GroupNoticeBean> notices) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public int getItemCount() {
        return notices != null ? notices.size() : 0;
    }

    /**
     * Clears and refills the very list passed to the constructor, so the caller's list changes
     * too; that list must be non-null.
     */
    public void setData(List<GroupNoticeBean> items) {
        notices.clear();
        notices.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * New entries go after the current ones, yet the whole list is redrawn rather than only the
     * added range.
     */
    public void addData(List<GroupNoticeBean> items) {
        notices.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = View.inflate(context, R.layout.group_notice_item, null);
        return new NoticeHolder(this, view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position and onCreateViewHolder runs again for every new position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ck, int i) {
        GroupNoticeBean bean = notices.get(i);
        NoticeHolder holder = (NoticeHolder) ck;
        holder.fromeUser.setText(bean.news_author_nickname);
        holder.addTime.setText(DateUtils.formatTime(bean.add_time));
        holder.noticeCon.setText(bean.news_content);
        // The bean is stored as the row tag so it can be read from the clicked view.
        ck.itemView.setTag(bean);
    }

    static class NoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public NoticeHolder(GroupNoticeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.inject(this, view);
        view.setOnClickListener(this);
      }

      @InjectView(R.id.notice_time)
      public TextView addTime;

      @InjectView(R.id.lu_contact_name)
      public TextView noticeCon;

      @InjectView(R.id.tv_menu)
      public TextView fromeUser;

      final GroupNoticeAdapter adapter;

      @Override public void onClick(View v) {
        if (adapter.listener != null) {
          adapter.listener.onItemClick(itemView, getPosition());
        }
      }
    }
}
