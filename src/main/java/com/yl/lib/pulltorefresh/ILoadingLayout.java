package com.yl.lib.pulltorefresh;

/** The text around the refresh indicator. */
public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
