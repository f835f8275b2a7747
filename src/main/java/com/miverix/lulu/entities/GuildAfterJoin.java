package com.miverix.lulu.entities;

import com.miverix.lulu.ocs_volley.utils.INoProguard;

/**
 * This class declares no fields or methods, so instances carry no data of their own.
 */
public class GuildAfterJoin implements INoProguard {
}
