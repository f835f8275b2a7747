package com.miverix.lulu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.belvaro.lulu.widget.RoundImageView;

/**
 * The round image of the side menu, posts and profile: the older app's round ImageView.
 */
public class RoundImageViewNew extends RoundImageView {

    public RoundImageViewNew(Context context) {
        super(context);
    }

    public RoundImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
