/*
 * Makes a GridView from the tag's attributes for the pull-to-refresh base, which handles refresh
 * and load-more; no header row is added, so item positions start at 0.
 */
package com.yl.lib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.GridView;

/** A pull-to-refresh grid. */
public class LLRefreshGridView extends PullToRefreshBase<GridView> {

    public LLRefreshGridView(Context context) {
        super(context);
    }

    public LLRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        // The grid reads the same XML attributes as this layout, so grid settings such as the
        // column count can be set on this tag.
        return new GridView(context, attrs);
    }
}
