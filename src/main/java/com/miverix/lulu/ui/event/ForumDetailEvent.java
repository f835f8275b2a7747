package com.miverix.lulu.ui.event;

/**
 * An action taken on a forum post (its code, as the post's detail screen switches on it).
 */
public class ForumDetailEvent {

    private final int action;

    public ForumDetailEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
