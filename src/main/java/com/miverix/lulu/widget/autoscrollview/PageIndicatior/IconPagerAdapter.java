/*
 * Lets a pager adapter supply a page count and per-page icon ids.
 */
package com.miverix.lulu.widget.autoscrollview.PageIndicatior;

public interface IconPagerAdapter {
	
	public int getIconResId(int index);

	public int getCount();

}
