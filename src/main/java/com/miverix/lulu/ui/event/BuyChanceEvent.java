/*
 * Holds an int prize, set via setPrize in the constructor and changeable later; also exposes
 * constant -1.
 */
package com.miverix.lulu.ui.event;

public class BuyChanceEvent {

    private int prize;

    public static final int ARGS_INTEGER_BUY_CHANCE_EVENT_TYPE = -1;

    public BuyChanceEvent(int amount) {
        setPrize(amount);
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }
}
