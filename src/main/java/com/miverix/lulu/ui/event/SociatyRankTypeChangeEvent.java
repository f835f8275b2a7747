/*
 * Holds one int type, given at construction in a public field.
 */
package com.miverix.lulu.ui.event;

/**
 * 通知适配器改变类型
 */
public class SociatyRankTypeChangeEvent {
    public int type;

    public SociatyRankTypeChangeEvent(int type) {
        this.type = type;
    }
}
