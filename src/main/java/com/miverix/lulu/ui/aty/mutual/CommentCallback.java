package com.miverix.lulu.ui.aty.mutual;

/**
 * The action listener NewsListActivity sets last on its news list (as GameNewsItemListener).
 */
class CommentCallback extends GameNewsItemListener {

    CommentCallback(NewsListActivity activity) {
        super(activity);
    }
}
