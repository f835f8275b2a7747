/*
 * Holds a string type; the constructor's value, even null, replaces the empty default.
 */
package com.miverix.lulu.ui.event;

public class MainActivityEvent {
    
    public MainActivityEvent(String type){
        this.type = type;
    }
    
    public String type = "";
    
}
