package com.miverix.lulu.ui.adapters;

/**
 * How the gift list shows its rows: with a copy button for each key, or with a check box to pick
 * gifts to delete.
 */
public enum GiftMode {
    COPY, DELETE
}
