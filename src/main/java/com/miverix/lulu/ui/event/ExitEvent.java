package com.miverix.lulu.ui.event;

/**
 * The app is left: the screens that receive it close.
 */
public class ExitEvent {
}
