/*
 * Holds one int size, given at construction in a public field.
 */
package com.miverix.lulu.ui.event;

public class LotteryRechargeEvent {

    public int size;

    public LotteryRechargeEvent(int size) {
        this.size = size;
    }
}
