package com.miverix.lulu.utils;

/**
 * Names shared by the old guild screens.
 */
public class Constants {

    /** The extra a guild search screen reads its keyword from (SearchSociatyActivity's "key"). */
    public static final String EXTRA_SEARCH_KEY = "key";
}
