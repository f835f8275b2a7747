package com.miverix.lulu.widget.autoscrollview.PageIndicatior;

import java.util.List;

/**
 * List helpers of the pager adapters.
 */
public class ListUtils {

	/** The list's size, 0 for null. */
	public static <V> int getSize(List<V> list) {
		return list == null ? 0 : list.size();
	}
}
