package com.miverix.lulu.widget.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.miverix.lulu.R;

/**
 * The current list's load-more ListView (com.yl.lib.widget.xlist.XListView) with pull to refresh:
 * while refresh is enabled, pulling the top of the list down far enough and letting go calls
 * IXListViewListener.onRefresh once, until stopRefresh().
 */
public class XListView extends com.yl.lib.widget.xlist.XListView {

    public interface IXListViewListener extends com.yl.lib.widget.xlist.XListView.IXListViewListener {
        void onRefresh();
    }

    private final TextView mHeader;
    private final int mPullDistance;
    private IXListViewListener mListener;
    private boolean mPullRefreshEnable;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mHeader.setPadding(padding, padding, padding, padding);
        mHeader.setVisibility(GONE);
        addHeaderView(mHeader, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
        super.setXListViewListener(new com.yl.lib.widget.xlist.XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                mLoadingMore = true;
                mListener.onLoadMore();
            }
        });
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    /** Shows the list as refreshing, without asking the listener. */
    public void pullRefreshing() {
        mRefreshing = true;
        mHeader.setText(R.string.olda_xlistview_header_hint_loading);
        mHeader.setVisibility(VISIBLE);
    }

    /** Shows the list as loading its first page. */
    public void onLoading() {
        pullRefreshing();
    }

    public boolean getPullRefreshing() {
        return mRefreshing;
    }

    public boolean getPullLoading() {
        return mLoadingMore;
    }

    public void stopRefresh() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    @Override
    public void stopLoadMore() {
        mLoadingMore = false;
        super.stopLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPull() && ev.getY() - mDownY > 0) {
                    mHeader.setText(ev.getY() - mDownY > mPullDistance ? R.string.olda_xlistview_header_hint_ready
                            : R.string.olda_xlistview_header_hint_normal);
                    mHeader.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (canPull()) {
                    if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - mDownY > mPullDistance) {
                        pullRefreshing();
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        mHeader.setVisibility(GONE);
                    }
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPull() {
        return mPullRefreshEnable && !mRefreshing && mDownY >= 0 && getFirstVisiblePosition() == 0;
    }
}
