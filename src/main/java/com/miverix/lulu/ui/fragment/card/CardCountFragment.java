package com.miverix.lulu.ui.fragment.card;

/**
 * The card package's new items since each tab was last opened: gifts, vouchers (cash) and prizes
 * (award). A tab shows its dot while its count is above 0; opening the tab zeroes it.
 */
public class CardCountFragment {

    public static int newGiftCount = 0;
    public static int newCashCount = 0;
    public static int newAwardCount = 0;
}
