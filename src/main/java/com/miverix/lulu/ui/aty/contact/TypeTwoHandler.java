package com.miverix.lulu.ui.aty.contact;

/**
 * The type of BaiduMapActivity's map listener, a field the screen keeps unset (it listens to
 * nothing on the map).
 */
public class TypeTwoHandler {
}
