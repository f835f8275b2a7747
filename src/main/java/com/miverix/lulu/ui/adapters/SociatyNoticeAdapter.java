/*
 * Lists notices in a RecyclerView with author nickname, add time and content per row. The notice
 * list may start null, which getItemCount reports as zero rows until setNotices adopts one. After
 * that, setNotices and addNotices change the held list in place and rebind everything. Each row's
 * holder forwards taps and long presses, with its position, to whichever listeners the adapter
 * holds.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.SociatyNoticeBean;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;

import java.util.List;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

public class SociatyNoticeAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private List<SociatyNoticeBean> notices;

	public SociatyNoticeAdapter(Context context,
			List<SociatyNoticeBean> notices) {
		this.context = context;
		this.notices = notices;
	}

	@Override
	public int getItemCount() {
		return notices != null ? notices.size() : 0;
	}

	public List<SociatyNoticeBean> getNotices() {
		return notices;
	}

	/**
	 * The first call adopts the caller's list and refreshes; later calls copy its contents
	 * into the held list and refresh.
	 */
	public void setNotices(List<SociatyNoticeBean> notices) {
		if (this.notices == null) {
			this.notices = notices;
			notifyDataSetChanged();
		} else {
			// Clearing and refilling keeps the same list object, so a caller still holding it
			// through getNotices sees the new contents.
			this.notices.clear();
			this.notices.addAll(notices);
			notifyDataSetChanged();
		}
	}

	public void addNotices(List<SociatyNoticeBean> notices) {
		// Appends after the existing rows, e.g. 10 held plus 5 new gives 15 rows, then rebinds all
		// of them rather than only the new range.
		this.notices.addAll(notices);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {
		View view = View.inflate(context, R.layout.item_forum_notice, null);
		return new NoticeHolder(this, view);
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		SociatyNoticeBean notice = notices.get(position);
		NoticeHolder noticeHolder = (NoticeHolder) holder;
		noticeHolder.fromeUser.setText(notice.getNews_author_nickname());
		noticeHolder.addTime.setText(notice.getAdd_time());
		noticeHolder.noticeCon.setText(notice.getNews_content());
		// Tags the row with its notice so code given the row view can get the bean back.
		holder.itemView.setTag(notice);
	}

	/**
	 * Read by NoticeHolder on every tap; while one is null, the holder does nothing with that kind
	 * of tap.
	 */
	ItemLongClickListener itemLongClickListener;
	ItemClickListener itemClickListener;

	public void setOnItemLongClickListener(ItemLongClickListener listener) {
		this.itemLongClickListener = listener;
	}

	/** A long press on a notice, with the notice's position first. */
	public static abstract class OnItemLongClickListener implements ItemLongClickListener {

		public abstract void onItemLongClicked(int position, View v);

		@Override
		public void onItemLongClick(View view, int position) {
			// Adapts the interface's (view, position) call to onItemLongClicked's (position, view)
			// order.
			onItemLongClicked(position, view);
		}
	}

	static class NoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

	    @InjectView(R.id.tv_from_user)
	    public TextView fromeUser;
	    @InjectView(R.id.tv_add_time)
	    public TextView addTime;
	    @InjectView(R.id.tv_content)
	    public TextView noticeCon;
	    final SociatyNoticeAdapter adapter;

	    public NoticeHolder(SociatyNoticeAdapter adapter, View view) {
	        super(view);
	        this.adapter = adapter;
	        view.setOnClickListener(this);
	        view.setOnLongClickListener(this);
	        ButterKnife.inject(this, view);
	    }

	    @Override
	    public void onClick(View v) {
	        if(adapter.itemClickListener != null){
	            adapter.itemClickListener.onItemClick(itemView,this.getPosition());
	        }
	    }

	    @Override
	    public boolean onLongClick(View v) {
	        if(adapter.itemLongClickListener != null){
	            adapter.itemLongClickListener.onItemLongClick(itemView,this.getPosition());
	        }
	        // True consumes the long press, so the row's click listener does not also fire.
	        return true;
	    }
	}
}
