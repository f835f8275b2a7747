package com.miverix.lulu.utils;

/**
 * Names shared between screens.
 */
public class Constants {

    /** The extra that hands a search screen its keyword. */
    public static final String EXTRA_SEARCH_KEY = "key";
}
