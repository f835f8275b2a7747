package com.miverix.lulu.bean.guild;

/**
 * 查看公会下拥有同一游戏的团体
 *
 */
public class MainGroupBean {
}
