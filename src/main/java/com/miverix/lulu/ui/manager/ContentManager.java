package com.miverix.lulu.ui.manager;

import com.miverix.lulu.ui.event.ChangePage;
import com.miverix.lulu.ui.utils.EventBusHelper;

/**
 * Switches the old main screen's content to one of its pages (ChangePage on the event bus).
 */
public class ContentManager {

    private static final ContentManager INSTANCE = new ContentManager();

    public static ContentManager getInstance() {
        return INSTANCE;
    }

    public void showPage(int position) {
        EventBusHelper.getInstance().post(new ChangePage(position));
    }
}
