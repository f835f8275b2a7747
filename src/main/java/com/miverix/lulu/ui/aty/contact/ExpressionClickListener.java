/*
 * Handles taps on ChatActivity's expression grid. A normal cell appends "[name]" to inputEdit,
 * turned into its smiley by SmileUtils. The "delete_expression" cell removes text just before the
 * cursor.
 */
package com.miverix.lulu.ui.aty.contact;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.ui.adapters.ExpressionAdapter;
import com.miverix.lulu.util.SmileUtils;

/**
 * A cell of ChatActivity's expression pages: an expression is put into the text box as its
 * smiley ("[ee_n]"); the delete cell takes off the last smiley, or the last character.
 */
class ExpressionClickListener implements AdapterView.OnItemClickListener {

    private final ChatActivity activity;
    private final ExpressionAdapter adapter;

    ExpressionClickListener(ChatActivity activity, ExpressionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = adapter.getItem(position);
        // While the voice input is showing, taps are ignored.
        if (activity.voiceInputView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!"delete_expression".equals(name)) {
            activity.inputEdit.append(SmileUtils.getSmiledText(activity, "[" + name + "]"));
            return;
        }
        Editable text = activity.inputEdit.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Deletion works at the cursor, not at the end of the text. A cursor at position 0 has
        // nothing before it.
        int end = activity.inputEdit.getSelectionStart();
        if (end <= 0) {
            return;
        }
        String before = text.subSequence(0, end).toString();
        int start = before.lastIndexOf('[');
        // Example: with text "hi[ee_3]" and the cursor at 8, before is "hi[ee_3]" and start is 2.
        // If SmileUtils knows "[ee_3]", the whole range 2–8 goes. Otherwise only the single
        // character before the cursor is removed.
        if (before.endsWith("]") && start >= 0 && SmileUtils.containsKey(before.substring(start))) {
            text.delete(start, end);
        } else {
            text.delete(end - 1, end);
        }
    }
}
