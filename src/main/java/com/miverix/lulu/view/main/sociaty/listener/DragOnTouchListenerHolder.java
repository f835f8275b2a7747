/*
 * A mutable holder for one DragOnTouchListener reference, read and written through its public
 * field.
 */
package com.miverix.lulu.view.main.sociaty.listener;

public class DragOnTouchListenerHolder {

	public DragOnTouchListener dragOnTouchListener;
}
