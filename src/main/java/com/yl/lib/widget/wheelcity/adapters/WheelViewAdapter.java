package com.yl.lib.widget.wheelcity.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * View-based counterpart to WheelAdapter. Items are Views that can be recycled through
 * convertView, and getEmptyItem fills the space below the last item. A wheel learns of data
 * changes only through the observers registered here, so implementations should notify them
 * whenever the items change.
 */
public interface WheelViewAdapter
{
	/**
	 * Gets items count
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * Get a View that displays the data at the specified position in the data set. You can either create a View manually or inflate it from an XML layout file. When the View is inflated, the parent View (GridView, ListView...) will apply layout parameters using the layout_gravity attribute of the root element.
	 * 
	 * @param index
	 *            The position of the item within the adapter's data set of the item whose view we want.
	 * @param convertView
	 *            The old view to reuse, if possible. Note: You should check that this view is non-null and of an appropriate type before using. If it is not possible to convert this view to display the correct data, this method can create a new view.
	 * @param parent
	 *            The parent that this view will eventually be attached to
	 * @return A View corresponding to the data at the specified position.
	 */
	public View getItem(int index, View convertView, ViewGroup parent);// 数据项视图

	/**
	 * Get a View that displays an empty wheel view item placed below the last item.
	 * 
	 * @param convertView
	 *            the old view to reuse if possible. Note: You should check that this view is non-null and of an appropriate type before using. If it is not possible to convert this view to display the correct data, this method can create a new view.
	 * @param parent
	 *            the parent that this view will eventually be attached to
	 * @return A View corresponding to the data at the specified position.
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);// 空数据项Item。

	/**
	 * Register an observer that is called when changes happen to the data used by this adapter.
	 * 图表数据集观察者
	 * @param observer
	 *            the object that gets notified when the data set changes.
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this adapter via {@link #registerDataSetObserver}.
	 * 
	 * @param observer
	 *            the object to unregister.
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);

}
