package com.belvaro.lulu.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter that puts a copy of the last real page before the first and a copy of the first
 * after the last, so a LoopViewPager can scroll past either end and then jump to the real page.
 * Inner position i shows real page (i - 1) mod count.
 */
class LoopAdapterWrapper extends PagerAdapter {

    private final PagerAdapter realAdapter;
    private boolean boundaryCaching;
    /** Pages of the two ends kept alive instead of destroyed, when boundary caching is on. */
    private final SparseArray<Object> boundaryCache = new SparseArray<Object>();

    LoopAdapterWrapper(PagerAdapter realAdapter) {
        this.realAdapter = realAdapter;
    }

    void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    PagerAdapter getRealAdapter() {
        return realAdapter;
    }

    int getRealCount() {
        return realAdapter.getCount();
    }

    int toRealPosition(int innerPosition) {
        int count = getRealCount();
        if (count == 0) {
            return 0;
        }
        int real = (innerPosition - 1) % count;
        return real < 0 ? real + count : real;
    }

    int toInnerPosition(int realPosition) {
        return realPosition + 1;
    }

    private boolean isBoundary(int innerPosition) {
        int count = getRealCount();
        return innerPosition <= 1 || innerPosition >= count;
    }

    @Override
    public int getCount() {
        return getRealCount() + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int real = toRealPosition(position);
        if (boundaryCaching && isBoundary(position)) {
            Object cached = boundaryCache.get(real);
            if (cached != null) {
                boundaryCache.remove(real);
                return cached;
            }
        }
        return realAdapter.instantiateItem(container, real);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int real = toRealPosition(position);
        if (boundaryCaching && isBoundary(position)) {
            boundaryCache.put(real, object);
        } else {
            realAdapter.destroyItem(container, real, object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return realAdapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        realAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        realAdapter.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return realAdapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        realAdapter.restoreState(state, loader);
    }

    @Override
    public void notifyDataSetChanged() {
        boundaryCache.clear();
        super.notifyDataSetChanged();
    }
}
