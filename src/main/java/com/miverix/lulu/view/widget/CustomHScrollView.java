/*
 * Adds nothing to HorizontalListView except its own type; items are laid out and clicked exactly
 * as they are there.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 横向滚动的图片列表（公会头部的相册条）
 */
public class CustomHScrollView extends HorizontalListView {

    public CustomHScrollView(Context context) {
        super(context);
    }

    public CustomHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
