package com.miverix.lulu.widget.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miverix.lulu.widget.autoscrollview.PageIndicatior.PageIndicator;

/**
 * One tab per page of a ViewPager, titled by the adapter's page titles; tapping a tab shows its
 * page, and the current page's tab is selected.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {

	private final LinearLayout tabs;
	private ViewPager pager;
	private OnPageChangeListener listener;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setViewPager(ViewPager view) {
		pager = view;
		pager.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		pager.setCurrentItem(item);
		select(item);
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		tabs.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding, padding, padding);
			tab.setText(adapter.getPageTitle(i));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentItem(index);
				}
			});
			tabs.addView(tab);
		}
		select(pager.getCurrentItem());
	}

	private void select(int item) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setSelected(i == item);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		select(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
