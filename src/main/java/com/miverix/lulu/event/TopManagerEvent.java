package com.miverix.lulu.event;

/**
 * Reordering the constants changes their ordinal() values and their natural ordering.
 */
public enum TopManagerEvent {
    MESSAGE, //弹出消息
    CONTACTS, //隐藏联系人
    DROPDOWN, //隐藏下拉菜单
    CREATSOCIETY //创建公会
}
