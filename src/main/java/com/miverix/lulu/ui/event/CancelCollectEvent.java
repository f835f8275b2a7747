package com.miverix.lulu.ui.event;

/**
 * 清除收藏
 */
public class CancelCollectEvent {
}
