/*
 * Swallows the IllegalArgumentException that ViewPager's intercept step can throw on multi-touch
 * events. Returning false leaves that event to the child view.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看图用的 ViewPager：缩放手势里的多点触摸异常不让它中断翻页
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
