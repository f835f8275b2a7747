/*
 * Lists AppInfo entries with an icon, label, package name and check box, and collects the selected
 * ones. onBindViewHolder fills each row and gives its check box a SelectClickListener tied to the
 * row position, while MyAllAppViewHolder forwards clicks on the whole row to itemClickListener.
 * getSelectedApps builds its result from checkedStates rather than from the AppInfo items.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.AppInfo;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

public class ApplicationInfoAdapter extends
        BaseListAdapter<AppInfo> {

    /**
     * The same list object handed to the superclass; binding and getSelectedApps index into it by
     * position.
     */
    List<AppInfo> appList = null;
    /**
     * Keys are positions in appList; only entries whose value is true count as selected.
     */
    Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

    public ApplicationInfoAdapter(Context context, List<AppInfo> items) {
        super(context, items);
        appList = items;
    }

    public List<AppInfo> getSelectedApps() {
        List<AppInfo> rcList = new ArrayList<AppInfo>();
        // HashMap key order is not list order, so the result may come out of sequence, and a key
        // at or past the list size throws.
        for (int i : checkedStates.keySet()) {
            if (checkedStates.get(i)) {
                rcList.add(appList.get(i));
            }
        }
        return rcList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyAllAppViewHolder myItemHolder = ((MyAllAppViewHolder) holder);
        // 获取指定位置的数据
        AppInfo appInfo = appList.get(position);
        // 设置view中数据

        myItemHolder.appIcon.setBackground(appInfo.getAppIcon());
        myItemHolder.tvAppLabel.setText(appInfo.getAppLabel());
        myItemHolder.tvPkgName.setText(appInfo.getPkgName());

        // The check mark comes from appInfo.isSelect(), not from checkedStates.
        myItemHolder.checkBox.setChecked(appInfo.isSelect());
        // A fresh listener on each bind carries this row's position, so a recycled holder never
        // keeps the position it was bound with before.
        myItemHolder.checkBox.setOnClickListener(new SelectClickListener(this, position));
        // 将数据保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(appInfo);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建一个View
        View view = View.inflate(context, R.layout.item_application_info, null);
        // 创建一个ViewHolder
        MyAllAppViewHolder holder = new MyAllAppViewHolder(this, view, itemClickListener);
        return holder;
    }

    static class MyAllAppViewHolder extends
    		RecyclerView.ViewHolder implements
    		View.OnClickListener {

    	// 对界面上的几个view进行注入
    	@InjectView(R.id.app_icon)
    	public ImageView appIcon;
    	@InjectView(R.id.tv_app_label)
    	public TextView tvAppLabel;
    	@InjectView(R.id.tv_pkgName)
    	public TextView tvPkgName;
    	@InjectView(R.id.choose_ll)
    	public RelativeLayout choose_ll;
        @InjectView(R.id.checkBox)
        public CheckBox checkBox;

    	final ApplicationInfoAdapter adapter;
    	private ItemClickListener clickListener;

    	public MyAllAppViewHolder(ApplicationInfoAdapter adapter,View v,
    			ItemClickListener listener) {
    		super(v);
    		this.adapter = adapter;
    		ButterKnife.inject(this, v);
    		// Clicks on the row itself go to clickListener, apart from the check box's own
    		// listener.
    		v.setOnClickListener(this);
    		clickListener = listener;
    	}

    	@Override
    	public void onClick(View v) {
    		if (clickListener != null) {
    			clickListener.onItemClick(v, getPosition());
    		}
    	}

    }
}
