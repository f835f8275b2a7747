/*
 * Adapts the platform NumberPicker into a wheel whose values are the item indexes 0 to count-1 of
 * an adapter, shown as the adapter's text. Value changes are relayed to every registered
 * OnWheelChangedListener.
 */
package com.yl.lib.widget.timepicker.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the items of a WheelAdapter, scrolled by the platform NumberPicker.
 */
public class WheelView extends NumberPicker {

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the picker's inner text field from taking focus, so the wheel is scrolled, not
        // typed into.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (OnWheelChangedListener listener : mChangingListeners) {
                    listener.onChanged(WheelView.this, oldVal, newVal);
                }
            }
        });
    }

    /** Shows the adapter's items; the current item stays where it was if the new items have it. */
    public void setAdapter(WheelAdapter adapter) {
        // An empty adapter still gives count 1 and one "" item, so the maximum value below is
        // never negative.
        int count = Math.max(adapter.getItemsCount(), 1);
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = i < adapter.getItemsCount() ? adapter.getItem(i) : "";
        }
        // Clamps the old value into the new range: day 31 (index 30) picked, then a 30-day month
        // gives count 30, so the index becomes 29.
        int current = Math.min(getValue(), count - 1);
        // Clearing the old labels first keeps the picker from pairing the changing range with the
        // previous, possibly shorter, label array.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(items);
        setValue(current);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }
}
