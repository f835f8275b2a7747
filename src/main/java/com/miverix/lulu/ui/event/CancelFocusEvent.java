package com.miverix.lulu.ui.event;

/**
 * 全部取消关注
 */
public class CancelFocusEvent {
}
