package com.miverix.lulu.ui.event;

/**
 * 获取礼包主界面刷新
 */
public class GetGiftKeyEvent {
}
