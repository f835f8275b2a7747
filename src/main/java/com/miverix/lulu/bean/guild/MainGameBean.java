package com.miverix.lulu.bean.guild;

/**
 * 公会的游戏
 */
public class MainGameBean {

}
