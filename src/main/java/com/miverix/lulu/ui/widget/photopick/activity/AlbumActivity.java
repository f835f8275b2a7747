package com.miverix.lulu.ui.widget.photopick.activity;

/**
 * The photo picker's album: how many photos may be chosen at most.
 */
public class AlbumActivity {

    public static final int maxSelectCount = 9;
}
