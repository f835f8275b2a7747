package com.miverix.lulu.ui.event;

/**
 * A member's games changed: the screens that show them load them again.
 */
public class UserGameRefreshEvent {
}
