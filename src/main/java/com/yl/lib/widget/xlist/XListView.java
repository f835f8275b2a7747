/*
 * Extends ListView with a footer that asks an IXListViewListener for more rows. Scrolling to the
 * last row and tapping the footer both go through startLoadMore. It calls onLoadMore only while
 * load more is enabled, a listener is set and no load is running. mLoading stays true until the
 * caller's stopLoadMore, which also restores the footer text.
 */
package com.yl.lib.widget.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.yl.lib.R;

/**
 * A ListView that loads its next page: while load more is enabled, reaching the end of the list
 * (or tapping its footer) calls IXListViewListener.onLoadMore once, until stopLoadMore().
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onLoadMore();
    }

    private final TextView mFooter;
    private IXListViewListener mListener;
    private boolean mPullLoadEnable;
    /**
     * True from onLoadMore until stopLoadMore; it stops the repeated onScroll calls at the end
     * from requesting again.
     */
    private boolean mLoading;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        // 12 density-independent pixels in device pixels, e.g. 24 at density 2; the cast rounds
        // down.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooter.setPadding(padding, padding, padding, padding);
        mFooter.setText(R.string.xlistview_footer_hint_normal);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        mFooter.setVisibility(GONE);
        // The footer is added as not selectable and stays hidden until setPullLoadEnable(true).
        addFooterView(mFooter, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires only when there are real rows besides headers and footers and the last row
                // is visible; e.g. 20 rows plus the footer give 21, and first 15 plus 6 visible
                // reaches 21.
                if (totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    startLoadMore();
                }
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mFooter.setVisibility(enable ? VISIBLE : GONE);
    }

    private void startLoadMore() {
        if (mPullLoadEnable && !mLoading && mListener != null) {
            mLoading = true;
            mFooter.setText(R.string.xlistview_footer_hint_loading);
            mListener.onLoadMore();
        }
    }

    /**
     * Has to follow every load, whether it succeeded or not; until then startLoadMore does
     * nothing.
     */
    public void stopLoadMore() {
        mLoading = false;
        mFooter.setText(R.string.xlistview_footer_hint_normal);
    }
}
