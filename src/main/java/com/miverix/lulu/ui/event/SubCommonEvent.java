package com.miverix.lulu.ui.event;

/**
 * 活动提交成功的事件回执
 */
public class SubCommonEvent {
}
