/*
 * Holds an int toolbar type and a string tab index, both set at construction.
 */
package com.miverix.lulu.ui.event;

public class MessageTabEvent {
    
    public int toolBarType;
    public String tabIndex;
    
    public MessageTabEvent(int index, String tabIndex) {
        this.toolBarType = index;
        this.tabIndex = tabIndex;
    }
}
