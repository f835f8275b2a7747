package com.miverix.lulu.ui.fwindow.constants;

import constants.StandOutFlags;

/**
 * The flags of the float windows: StandOut's, and two that the windows ask for and the StandOut
 * stand-in leaves to the window manager's defaults.
 */
public class WindowFlags extends StandOutFlags {

    public static final int FLAG_WINDOW_BRING_TO_FRONT_ON_TAP = 1 << 5;

    public static final int FLAG_WINDOW_FOCUSABLE_DISABLE = 1 << 6;
}
