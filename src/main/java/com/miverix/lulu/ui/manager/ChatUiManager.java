package com.miverix.lulu.ui.manager;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The main screen's chat UI: the container that holds its pages and tabs, shown while the state
 * is 1 (the main screen's chat UI is in front) and hidden in any other state.
 */
public class ChatUiManager {

    private static final ChatUiManager INSTANCE = new ChatUiManager();

    private LinearLayout container;

    public static ChatUiManager getInstance() {
        return INSTANCE;
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    public void setState(int state) {
        if (container != null) {
            container.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
