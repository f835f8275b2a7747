package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.NewsAdapter;

/**
 * The raise and comment buttons of NewsListActivity's news: a raise is sent or taken back; a
 * comment opens the reply box for the item (or for the comment tapped).
 */
class GameNewsItemListener implements NewsAdapter.OnActionListener {

    private final NewsListActivity activity;

    GameNewsItemListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRaise(DB_getDynamicByFocusGame news) {
        String id = String.valueOf(news.getId());
        if (DB_getDynamicByFocusGame.ASSIST_Y.equals(news.getIs_raise())) {
            activity.cancelRaiseNews(id, news);
        } else {
            activity.raiseNews(id, news);
        }
    }

    @Override
    public void onComment(DB_getDynamicByFocusGame news, DB_Return_Content replyTo) {
        activity.game = news;
        activity.replyContent = replyTo;
        activity.inputBox.openKeyboardAndSetHint(replyTo == null ? "评论" : "回复 " + replyTo.getMember_nick_name());
    }
}
