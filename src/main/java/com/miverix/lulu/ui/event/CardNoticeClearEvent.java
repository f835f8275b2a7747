package com.miverix.lulu.ui.event;

/**
 * The card notices were read: their unread mark goes.
 */
public class CardNoticeClearEvent {
}
