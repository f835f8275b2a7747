package com.miverix.lulu.ui.manager;

/**
 * Remembers which page the old main screen is to show: a pushed page, on back, opens the main
 * screen at the page it names here.
 */
public class ContentManager {

    private static final ContentManager INSTANCE = new ContentManager();

    private int page;

    public static ContentManager a() {
        return INSTANCE;
    }

    public void a(int page) {
        this.page = page;
    }
}
