package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * desc: 公会礼包类
 */
public class GuildGift implements INoProguard {
}
