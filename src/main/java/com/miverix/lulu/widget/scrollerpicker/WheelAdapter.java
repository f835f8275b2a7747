package com.miverix.lulu.widget.scrollerpicker;

/**
 * Adapter interface for wheel view.
 * {@link #getItemsCount()} return count of items
 * {@link #getItem(int)} return wheel item by index
 * {@link #getMaximumLength()} returns the maximum length of item texts
 */

public interface WheelAdapter {

	/**
	 * Gets count of items
	 * @return the count of wheel items
	 */
    public int getItemsCount();
    
    /**
     * Gets wheel item by index
     * @param index the item index
     * @return the wheel item text or null
     */
    public String getItem(int index);
    
    /**
     * Gets maximum item length. It is used to determine the wheel width.
     * If -1 is returned there will be used the default wheel width.
     * @return the maximum item length or -1
     */
    public int getMaximumLength();
}
