package com.belvaro.lulu.net.utils;

/**
 * Marker for classes whose names and members must survive obfuscation (models read by reflection,
 * database helpers).
 */
public interface INoProguard {
}
