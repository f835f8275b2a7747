package com.miverix.lulu.ui.widget;

/**
 * Told the keyword a SearchLayout searches for (trimmed, never empty).
 */
public interface BirthClickListener {
    void search(String keyword);
}
