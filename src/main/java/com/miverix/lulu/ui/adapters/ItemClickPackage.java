package com.miverix.lulu.ui.adapters;

import android.view.View;

/**
 * The callbacks a list row hands its clicks to, with the row's position.
 */
public class ItemClickPackage {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /** A button inside a row was tapped. */
    public interface ButtonClickListener {
        void onClick(View view);
    }
}
