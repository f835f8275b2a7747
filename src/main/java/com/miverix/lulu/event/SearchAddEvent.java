package com.miverix.lulu.event;

/**
 * 搜索列表添加好友
 */
public class SearchAddEvent {
}
