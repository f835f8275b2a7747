package com.miverix.lulu.view.main.sociaty.listener;

import android.view.View;

/**
 * Touch listener of a view that can be dragged; held by {@link DragOnTouchListenerHolder}.
 */
public interface DragOnTouchListener extends View.OnTouchListener {
}
