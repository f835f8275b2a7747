package com.miverix.lulu.ui.adapter;

import android.view.View;

import com.miverix.lulu.ui.adapters.ExpressionPagerAdapter;

import java.util.List;

/**
 * The first launch's guide pages, one view each (the same pager of views as the expression
 * pages).
 */
public class GuidePagerAdapter extends ExpressionPagerAdapter {

    public GuidePagerAdapter(List<View> pages) {
        super(pages);
    }
}
