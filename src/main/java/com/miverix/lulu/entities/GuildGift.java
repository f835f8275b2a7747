package com.miverix.lulu.entities;

import com.miverix.lulu.ocs_volley.utils.INoProguard;

/**
 * desc: 公会礼包类
 */
public class GuildGift implements INoProguard {
}
