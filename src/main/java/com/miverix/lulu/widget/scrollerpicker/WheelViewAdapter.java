package com.miverix.lulu.widget.scrollerpicker;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for wheel adapter.
 * */

public interface WheelViewAdapter {
	

	/**
	 * Returns the length of adapter.
	 * 
	 * @return
	 */
	int getItemsCount();

	
	/**
	 * Returns the view for specified item.
	 * 
	 * @param index
	 * @param convertView
	 * @param parent
	 * @return
	 */
	View getItem(int index, View convertView, ViewGroup parent);
	
	
	/**
	 * Returns the view for empty item.
	 * 
	 * @param convertView
	 * @param parent
	 * @return
	 */
	View getEmptyItem(View convertView, ViewGroup parent);


	/**
	 * Registers an observer for item changed event.
	 */
	void registerDataSetObserver(DataSetObserver observer);


	/**
	 * Unregisters an observer for item changed event.
	 */
	void unregisterDataSetObserver(DataSetObserver observer);

}
