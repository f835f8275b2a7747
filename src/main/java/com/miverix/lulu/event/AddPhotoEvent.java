package com.miverix.lulu.event;

//更新用户头像
public class AddPhotoEvent {

}
