package com.miverix.lulu.ui.event;

/**
 * A game of mine was added or deleted: my game lists load again.
 */
public class MyGameChangedEvent {
}
