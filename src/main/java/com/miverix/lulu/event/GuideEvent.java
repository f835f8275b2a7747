/*
 * Event carrying a layout id, fixed at construction because there is no setter.
 */
package com.miverix.lulu.event;

public class GuideEvent {

    private int layoutId;

    public GuideEvent(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
