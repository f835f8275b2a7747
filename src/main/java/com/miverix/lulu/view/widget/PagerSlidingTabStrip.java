/*
 * Builds one equal-width TextView tab per page of a ViewPager's adapter, titled with getPageTitle,
 * and a tap on a tab moves the pager to that page. The strip registers itself as the pager's
 * page-change listener, so onPageSelected keeps currentPosition in step, marks the matching tab
 * selected and redraws. onDraw then paints a 4-pixel bar under the child at currentPosition. Tabs
 * are built only in setViewPager, so it must be called again if the adapter's page count or titles
 * change.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 上方的标签条：每页一个标签（取 PagerAdapter.getPageTitle），点击翻页，当前页加下划线
 */
public class PagerSlidingTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager pager;
    /**
     * Index of the selected tab, which is also the child index onDraw underlines, so it must
     * follow the order the tabs were added in.
     */
    private int currentPosition;
    private final Paint indicatorPaint = new Paint();

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A ViewGroup skips onDraw by default; clearing this flag lets the indicator bar be drawn.
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.rgb(0x5B, 0x90, 0xD7));
    }

    public void setViewPager(ViewPager pager) {
        // Detaching from the previous pager stops its page changes from moving this strip's
        // selection.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(this);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets no tabs, and onDraw then draws no bar because getChildAt
        // returns null.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A final copy per iteration, so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the strip evenly: four tabs on a 400 px strip get 100
            // px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Taken from the pager directly, since no onPageSelected arrives for the page already
        // showing.
        currentPosition = pager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentPosition);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(currentPosition);
        if (tab != null) {
            int h = getHeight();
            canvas.drawRect(tab.getLeft(), h - 4, tab.getRight(), h, indicatorPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
