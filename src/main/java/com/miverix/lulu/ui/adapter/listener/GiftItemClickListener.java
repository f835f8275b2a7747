package com.miverix.lulu.ui.adapter.listener;

/**
 * Marks a screen that opens a gift when its row is tapped.
 */
public interface GiftItemClickListener {
}
