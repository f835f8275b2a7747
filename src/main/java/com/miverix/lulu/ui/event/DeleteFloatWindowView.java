package com.miverix.lulu.ui.event;

/**
 * 删除 悬浮的领取按钮
 *
 */
public class DeleteFloatWindowView {
}
