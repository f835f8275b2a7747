package com.miverix.lulu.ui.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The expressions the forum input box offers: the drawable names ee_1 to ee_40, in order.
 */
public class EmojiManager {

    private static final int COUNT = 40;

    private static final EmojiManager INSTANCE = new EmojiManager();

    private final List<String> expressions;

    private EmojiManager() {
        List<String> names = new ArrayList<String>(COUNT);
        for (int i = 1; i <= COUNT; i++) {
            names.add("ee_" + i);
        }
        expressions = Collections.unmodifiableList(names);
    }

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public List<String> getExpressions() {
        return expressions;
    }
}
