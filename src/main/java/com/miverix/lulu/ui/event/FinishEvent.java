package com.miverix.lulu.ui.event;

/**
 * The screens that receive it close.
 */
public class FinishEvent {
}
