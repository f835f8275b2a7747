/*
 * Event holding a list position, a count kept as a String, and an int who. All three are set by
 * the constructor and can be changed through setters.
 */
package com.miverix.lulu.event;

public class AddCommonEvent {

    int positon;

    String count;

    int who;

    public AddCommonEvent(int positon, String count, int who) {
        this.positon = positon;
        this.count = count;
        this.who = who;
    }

    public int getWho() {
        return who;
    }

    public void setWho(int who) {
        this.who = who;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
