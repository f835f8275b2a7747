package com.miverix.lulu.ui.widget;

/**
 * Told the text a ForumInputBox sends (never empty).
 */
public interface SendTextListener {
    void onSend(String content);
}
