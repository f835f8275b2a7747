package com.miverix.lulu.event;

// 添加游戏完成，更新游戏列表
public class AddGameEvent {

}
