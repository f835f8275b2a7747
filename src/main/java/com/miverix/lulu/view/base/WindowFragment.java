/*
 * Dialog fragment showing a popup menu list. Its arguments carry the entries as a JSON string and
 * an optional position string. afterCreate places the dialog, parses the entries and binds them
 * through an inner adapter. A tapped row's WindowMenu is posted on the event bus, and stopping the
 * fragment posts a TitleEvent, so bus listeners handle both the choice and the close.
 */
package com.miverix.lulu.view.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.R;
import com.miverix.lulu.event.TitleEvent;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.base.model.WindowMenu;

import java.util.List;

public class WindowFragment extends AbsDialogFragment {

	@InjectView(R.id.list)
	protected ListView mListView;

	@InjectView(R.id.ll_window_menu)
	protected LinearLayout ll_window_menu;
	
	private DropDownAdapter mAdapter;

	@Restore("keyWindowData")
	public String windowMenuString;
	
	@Restore("WINDOW_POSITION")
	protected String position;
	
	private List<WindowMenu> mWindowMenuList ; 

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_window;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.style_dialog_loading);
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);
		getDialog().setCanceledOnTouchOutside(true);
		// Only emptiness is tested: null or "" uses setParamsWindow. Any other value gets the
		// dynamic background and top-center placement, whatever its text.
		if(TextUtils.isEmpty(position)) {
			setParamsWindow();
		}else {
			ll_window_menu.setBackgroundResource(R.drawable.dynamic_bg);
			setParamsTopCenter();
		}
		// windowMenuString is the JSON that showWindow built from a List<WindowMenu>.
		mWindowMenuList = JSON.parseArray(windowMenuString, WindowMenu.class);
		mAdapter = new DropDownAdapter(getActivity(), mWindowMenuList);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// This position is the tapped row index and hides the fragment's position field
				// within this method. The posted object is the same WindowMenu the row shows.
				EventBus.getDefault().post(mAdapter.getItem(position));
			}
		});
	}

	class DropDownAdapter extends BaseListAdapter<WindowMenu> {

		public DropDownAdapter(Context context, List<WindowMenu> list) {
			super(context, list);
		}

		@Override
		public View bindView(int position, View view, ViewGroup parent) {
			ViewHolder holder = ViewHolder.get(mContext, view, parent,
					R.layout.item_float_window, position);
			WindowMenu menu = getItem(holder.getPosition());
			SimpleDraweeView ivicon = (SimpleDraweeView) holder.getView(R.id.iv_window_icon);
			int res = menu.getIcon();
			// An icon value of 0 means no icon, so the image view is removed from layout. Any
			// other value is shown through ImageLoader.
			if (res == 0) {
				ivicon.setVisibility(View.GONE);
			} else {
				ivicon.setVisibility(View.VISIBLE);
				ImageLoader.display(menu.getIcon(), ivicon);
			}
			holder.setText(R.id.tv_window_text, menu.getText());
			return holder.getConvertView();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// A TitleEvent is posted each time the fragment stops, including after a dismissal by an
		// outside touch, which afterCreate allows.
		EventBus.getDefault().post(new TitleEvent());
	}
}
