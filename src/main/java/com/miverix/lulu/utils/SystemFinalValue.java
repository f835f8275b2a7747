package com.miverix.lulu.utils;

/**
 * Version C's fixed values: the kinds of search whose words are kept, and the keys the
 * community lists are kept under.
 */
public class SystemFinalValue {

    /** The kinds of search whose words are kept (the search_history table's typeid). */
    public static class EntityType {
        public static final int SEARCH_COMMUNITY = 4;
    }

    /** The keys of the community lists kept on the device (TopUtils.getListArraySquare). */
    public static class M {
        public static final String APOLLO = "apollo";
        public static final String ATHENA = "athena";
    }
}
