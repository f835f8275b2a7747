package com.miverix.lulu.ui.event;

/**
 * Something was added (a friend, a game): the screen that added it closes or reloads.
 */
public class AddSuccessEvent {
}
