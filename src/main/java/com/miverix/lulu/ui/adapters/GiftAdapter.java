package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * The gift list adapter type of SociatyGameGiftActivity, whose getAdapter() names it and returns
 * null; no rows or holders are called for.
 */
public abstract class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
