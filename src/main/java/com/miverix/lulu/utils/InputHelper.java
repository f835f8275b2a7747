/*
 * Builds the emoji pager for a text box. attach splits EmojiManager's expressions into grid pages,
 * each ending in a delete cell, adds one dot per page, and keeps the dots in step through
 * DotListener. Each page's ExpressionClickListener edits the box's text directly, either inserting
 * a bracketed code with its picture as a span or deleting back over one.
 */
package com.miverix.lulu.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ExpressionAdapter;
import com.miverix.lulu.ui.adapters.ExpressionPagerAdapter;
import com.miverix.lulu.ui.widget.EmojiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji input of a text box (as the forum input box has it): the expressions ee_1 to ee_40 of
 * EmojiManager in pages of 20 and a delete cell, one dot per page in the given row. A tap puts
 * the expression into the text at the cursor as its code "[name]", shown by its picture; the
 * delete cell removes the expression or character before the cursor.
 */
public class InputHelper {

    private static final String DELETE = "delete_expression";
    private static final int PAGE_SIZE = 20;
    private static final int COLUMNS = 7;

    private static final InputHelper INSTANCE = new InputHelper();

    public static InputHelper getInstance() {
        return INSTANCE;
    }

    /** Fills pager with the expression pages and points with their dots, for edit. */
    public void attach(Context context, EditText edit, LinearLayout points, ViewPager pager) {
        List<String> names = EmojiManager.getInstance().getExpressions();
        List<View> pages = new ArrayList<View>();
        for (int start = 0; start < names.size(); start += PAGE_SIZE) {
            // This is a copy because adding the delete cell to a subList view would add it to
            // EmojiManager's own list. With 40 names, pages start at 0 and 20, each holding 20
            // expressions plus the delete cell, which 7 columns lay out in 3 rows.
            List<String> page = new ArrayList<String>(names.subList(start, Math.min(start + PAGE_SIZE, names.size())));
            page.add(DELETE);
            pages.add(createPage(context, edit, page));
        }
        List<ImageView> dots = new ArrayList<ImageView>();
        // Cleared first so that calling attach again for the same row does not leave the dots of
        // earlier pages.
        points.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(context);
            // d2 marks the page shown and d1 the others; the first page is the one shown at the
            // start, matching setCurrentItem(0) below.
            dot.setBackgroundResource(i == 0 ? R.drawable.d2 : R.drawable.d1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 10;
            params.rightMargin = 10;
            // Sizes and margins here are raw pixels.
            params.width = 8;
            params.height = 8;
            points.addView(dot, params);
            dots.add(dot);
        }
        pager.setAdapter(new ExpressionPagerAdapter(pages));
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new DotListener(dots));
    }

    private View createPage(Context context, EditText edit, List<String> names) {
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        ExpressionAdapter adapter = new ExpressionAdapter(context, 1, names);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new ExpressionClickListener(edit, adapter));
        return grid;
    }

    /** Marks the dot of the page shown. */
    static class DotListener extends ViewPager.SimpleOnPageChangeListener {

        private final List<ImageView> dots;

        DotListener(List<ImageView> dots) {
            this.dots = dots;
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < dots.size(); i++) {
                dots.get(i).setBackgroundResource(i == position ? R.drawable.d2 : R.drawable.d1);
            }
        }
    }

    /** Puts the tapped expression into the text, or deletes before the cursor. */
    static class ExpressionClickListener implements AdapterView.OnItemClickListener {

        private final EditText edit;
        private final ExpressionAdapter adapter;

        ExpressionClickListener(EditText edit, ExpressionAdapter adapter) {
            this.edit = edit;
            this.adapter = adapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String name = adapter.getItem(position);
            Editable text = edit.getText();
            // getSelectionStart can be -1 when the box has no selection; the delete branch then
            // stops, and an insert goes to the start.
            int cursor = edit.getSelectionStart();
            if (DELETE.equals(name)) {
                if (cursor <= 0) {
                    return;
                }
                int start = cursor - 1;
                // A code ends with ']', so the whole code is removed at once. In "hi[ee_3]" with
                // the cursor at 8, '[' is found at 2 and "[ee_3]" goes, leaving "hi"; with no '['
                // before it, only the ']' goes.
                if (text.charAt(start) == ']') {
                    int open = text.toString().lastIndexOf('[', start);
                    if (open >= 0) {
                        start = open;
                    }
                }
                text.delete(start, cursor);
                return;
            }
            String code = "[" + name + "]";
            SpannableString expression = new SpannableString(code);
            Context context = adapter.getContext();
            // An expression's name is also its drawable's name; when none is found, resId is 0 and
            // the code goes in as plain text.
            int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (resId != 0) {
                Drawable picture = context.getResources().getDrawable(resId);
                // The picture is a square 1.5 times the text size, e.g. 40 pixel text gives a 60
                // by 60 picture.
                int size = (int) (edit.getTextSize() * 1.5f);
                picture.setBounds(0, 0, size, size);
                expression.setSpan(new ImageSpan(picture), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.insert(Math.max(cursor, 0), expression);
        }
    }
}
