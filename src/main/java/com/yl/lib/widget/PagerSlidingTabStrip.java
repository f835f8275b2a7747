/*
 * setViewPager builds one tab per adapter page and registers a listener on the pager. That
 * listener restyles the tabs through select() when a page is selected and passes every callback on
 * to the listener given to setOnPageChangeListener. select() records mCurrent and invalidates, and
 * onDraw then paints the indicator under that tab, so the line moves when a page is selected and
 * not while the pages are dragged. The pager must already have its adapter when setViewPager is
 * called.
 */
package com.yl.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lib.R;

/**
 * One tab per page of a ViewPager, titled with the adapter's page titles; tapping a tab shows its
 * page, and a line under the current tab follows the pager. An adapter that is a CustomTabProvider
 * makes its own tab views and restyles them as the selection changes.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** A pager adapter that makes its tabs' views. */
    public interface CustomTabProvider {
        View getCustomTabView(int position);

        void onTabSelectionChanged(int position, View tab, boolean selected);
    }

    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private ViewPager mPager;
    private int mCurrent;
    private ViewPager.OnPageChangeListener mDelegatePageListener;
    private ViewPager.OnPageChangeListener mPageListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the strip's width when the tabs fit, so the weighted tabs share
        // that width equally.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this the indicator would never be painted.
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(getResources().getColor(R.color.tab_strip_indicator));
        // 3 dp in pixels, for example 6 at density 2.
        mIndicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    /** Hears the pager's page changes through the strip. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Read on every callback, so it may be set before or after setViewPager.
        mDelegatePageListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        // Unhooks the previous pager so its page changes stop moving this strip.
        if (mPager != null && mPageListener != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        mTabs.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A final copy lets each click handler keep its own page index.
            final int position = i;
            View tab;
            if (pager.getAdapter() instanceof CustomTabProvider) {
                tab = ((CustomTabProvider) pager.getAdapter()).getCustomTabView(i);
            } else {
                TextView text = new TextView(getContext());
                text.setText(pager.getAdapter().getPageTitle(i));
                text.setGravity(Gravity.CENTER);
                text.setPadding(padding, 0, padding, 0);
                tab = text;
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row.
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageScrollStateChanged(state);
                }
            }
        };
        pager.addOnPageChangeListener(mPageListener);
        // Styles the tab of the page already showing, since no onPageSelected comes for it.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        mCurrent = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            if (mPager.getAdapter() instanceof CustomTabProvider) {
                ((CustomTabProvider) mPager.getAdapter()).onTabSelectionChanged(i, mTabs.getChildAt(i), i == position);
                continue;
            }
            // Without a provider, setViewPager built every tab as a TextView, so this cast holds.
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(getResources().getColor(i == position
                    ? R.color.tab_strip_text_selected : R.color.tab_strip_text));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null when there are no tabs or mCurrent is out of range, and then
        // nothing is drawn.
        View tab = mTabs.getChildAt(mCurrent);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(),
                    mIndicatorPaint);
        }
    }
}
