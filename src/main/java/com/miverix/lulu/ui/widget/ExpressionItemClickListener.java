/*
 * Reads the tapped cell's name from the adapter and edits the box's text field in place, at its
 * selection start. The delete cell is told apart only by its name matching DELETE; any other name
 * becomes a bracketed code, drawn as the drawable of that name when the app has one.
 */
package com.miverix.lulu.ui.widget;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.ui.adapters.ExpressionAdapter;

/**
 * A tap on an expression of a ForumInputBox puts it into the text at the cursor, as its code
 * "[name]" shown by its picture; the delete cell removes the expression or character before
 * the cursor.
 */
class ExpressionItemClickListener implements AdapterView.OnItemClickListener {

    private static final String DELETE = "delete_expression";

    private final ForumInputBox box;
    private final ExpressionAdapter adapter;

    ExpressionItemClickListener(ForumInputBox box, ExpressionAdapter adapter) {
        this.box = box;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = adapter.getItem(position);
        Editable text = box.et_sendmessage.getText();
        int cursor = box.et_sendmessage.getSelectionStart();
        if (DELETE.equals(name)) {
            // Nothing stands before the cursor, or there is no selection (getSelectionStart then
            // gives -1), so there is nothing to delete.
            if (cursor <= 0) {
                return;
            }
            int start = cursor - 1;
            // Example: in "hi[ee_3]" with the cursor at 8, index 7 holds ']' and the last '[' at
            // or before it is at 2, so delete(2, 8) leaves "hi"; with no '[' found, only the ']'
            // goes.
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
        int resId = adapter.getContext().getResources().getIdentifier(name, "drawable",
                adapter.getContext().getPackageName());
        // A name with no drawable of that name (resId 0) is still inserted, as plain "[name]"
        // text.
        if (resId != 0) {
            Drawable picture = adapter.getContext().getResources().getDrawable(resId);
            // The picture is a square 1.5 times the text size, so 16px text gives a 24px picture.
            int size = (int) (box.et_sendmessage.getTextSize() * 1.5f);
            picture.setBounds(0, 0, size, size);
            expression.setSpan(new ImageSpan(picture), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.insert(Math.max(cursor, 0), expression);
    }
}
