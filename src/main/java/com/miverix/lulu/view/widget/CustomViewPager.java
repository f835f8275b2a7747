/*
 * A plain ViewPager subclass with only the two standard constructors, so in layouts it behaves
 * exactly like ViewPager.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 表情等分页内容的 ViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
