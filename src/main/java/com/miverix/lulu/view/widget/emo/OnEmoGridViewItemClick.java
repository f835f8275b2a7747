package com.miverix.lulu.view.widget.emo;

/**
 * A tap in the emoji panel: the emoji's index in Emoparser.getResIdList() (or the page's delete
 * key) and the page index. The same callback as the float window's widget.emo one.
 */
public interface OnEmoGridViewItemClick extends widget.emo.OnEmoGridViewItemClick {
}
