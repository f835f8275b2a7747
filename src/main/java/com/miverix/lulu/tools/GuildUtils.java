/*
 * Holds one shared string constant used as a bundle argument key for a guild id.
 */
package com.miverix.lulu.tools;

/**
 * 工会的工具类
 */
public class GuildUtils {
    public static final String ARGS_INTEGER_GUILD_ID = "ARGS_INTEGER_GUILD_ID";
}
