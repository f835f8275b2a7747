package com.miverix.lulu.ui.event;

/**
 * 通讯录
 */
public class ContactEvent {
}
