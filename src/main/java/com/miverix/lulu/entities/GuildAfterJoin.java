/*
 * Declares an empty type with no fields or methods, implementing only INoProguard.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

public class GuildAfterJoin implements INoProguard {
}
