/*
 * Feeds type names to an AdapterView, one text row per ForumTypeBean, reusing row views through a
 * holder kept in each view's tag.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.ForumTypeBean;

import java.util.List;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

public class SubArticleTypeAdapter extends BaseAdapter {

	private Context context;
	private List<ForumTypeBean> types;

	public SubArticleTypeAdapter(Context context, List<ForumTypeBean> types) {
		this.context = context;
		this.types = types;
	}

	@Override
	public int getCount() {
		return types.size();
	}

	public List<ForumTypeBean> getTypes() {
		return types;
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are stable only while the list order stays the
		// same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyViewHolder holder;
		// A new row is inflated once and gets its holder stored as the tag; a recycled row gets
		// the same holder back from the tag, so inject runs only once per view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_sub_article_type, null);
			holder = new MyViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		ForumTypeBean type = types.get(position);
		holder.item.setText(type.getName());
		return convertView;
	}

	static class MyViewHolder {
	    @InjectView(R.id.item)
	    public TextView item;
	    final SubArticleTypeAdapter adapter;

	    public MyViewHolder(SubArticleTypeAdapter adapter, View view) {
	        this.adapter = adapter;
	        ButterKnife.inject(this, view);
	    }
	}
}
