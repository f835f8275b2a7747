package com.miverix.lulu.ui.activity.forum;

import android.view.View;

/**
 * The message box about a reply was closed: the replies are read again. The one about a sent
 * post: the editor closes.
 */
class DialogCallback implements View.OnClickListener {

    private final ForumDetailActivity activity;
    private final SubmitArticleActivity editor;

    DialogCallback(ForumDetailActivity activity) {
        this.activity = activity;
        this.editor = null;
    }

    DialogCallback(SubmitArticleActivity editor) {
        this.activity = null;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor != null) {
            editor.finish();
            return;
        }
        activity.loadReplies();
    }
}
