/*
 * Single-constant enum; ON_BEFORCED_OFFLINE is its only value.
 */
package com.yl.imsdk.common.event;

public enum ConnectionEvent {

    ON_BEFORCED_OFFLINE;
}
