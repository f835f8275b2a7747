package com.miverix.lulu.event;

/**
 * 签到成功。更新当前页面签到状态
 */
public class SignEvent {
}
