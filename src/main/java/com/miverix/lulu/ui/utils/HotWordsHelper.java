/*
 * Reads the view's current text, finds the keyword in lowercased copies of both, puts a colour
 * span on a SpannableString of the original text at each match, and sets that back on the view.
 */
package com.miverix.lulu.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Locale;

/**
 * Marks the search keyword in search results: every occurrence of it (ignoring case) in a
 * result's text is shown in the highlight colour.
 */
public class HotWordsHelper {

    private static final int HIGHLIGHT = Color.parseColor("#FFFF6600");

    private final Context context;

    public HotWordsHelper(Context context) {
        this.context = context;
    }

    public void highlight(TextView view, String keyword) {
        CharSequence text = view.getText();
        // With empty text or keyword the view is left untouched.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return;
        }
        String lower = text.toString().toLowerCase(Locale.getDefault());
        String key = keyword.toLowerCase(Locale.getDefault());
        SpannableString marked = new SpannableString(text);
        // The next search starts just past the last match, so matches never overlap: "aa" in
        // "aaaa" marks 0–2 and 2–4, not 1–3.
        for (int at = lower.indexOf(key); at >= 0; at = lower.indexOf(key, at + key.length())) {
            // A new span object is made for each match, because setting the same span instance
            // again would only move it.
            marked.setSpan(new ForegroundColorSpan(HIGHLIGHT), at, at + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(marked);
    }
}
