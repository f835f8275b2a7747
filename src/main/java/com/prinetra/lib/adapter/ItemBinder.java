package com.prinetra.lib.adapter;

/**
 * What an item adapter is built with instead of a layout id: the layout of its rows.
 */
public interface ItemBinder<T> {

    int getItemLayoutId();
}
