package com.miverix.lulu.event;

/**
 * 提交动态。局部刷新
 */
public class SubmitDynamicEvent {
}
