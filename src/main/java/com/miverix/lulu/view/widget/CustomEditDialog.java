/*
 * Builds a title-less dialog in code for showing a code. It stacks a centered title, an optional
 * centered note, a row holding the code field and a copy link, and one bottom button. The copy
 * link only calls back to the caller, which must do the copying itself. The bottom button comes
 * from CustomDialog.Builder.addButton, so it dismisses the dialog unless a listener is set.
 */
package com.miverix.lulu.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 显示礼包码的对话框：标题、说明、码（可设为不可编辑）、“复制”按钮和关闭按钮
 */
public class CustomEditDialog extends Dialog {

    /**
     * 点击“复制”
     */
    public interface Buttonlistener {
        /**
         * Takes no arguments, so a caller that needs the code on copy must keep the value it
         * passed to setEditText.
         */
        void buttonlistener();
    }

    public CustomEditDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence leftCenter1;
        private String editText;
        private boolean editable;
        private Buttonlistener buttonlistener;
        private String negativeText;
        /**
         * A color resource id. 0, the default when setNegativeButton is not called, keeps the
         * default text color.
         */
        private int negativeColor;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLeftCenter1(CharSequence text) {
            leftCenter1 = text;
            return this;
        }

        /**
         * With editable set to false the field is disabled, so the user cannot change the code
         * shown.
         */
        public Builder setEditText(String text, boolean editable) {
            this.editText = text;
            this.editable = editable;
            return this;
        }

        public Builder setButtonlistener(Buttonlistener listener) {
            this.buttonlistener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, int colorRes, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeColor = colorRes;
            negativeListener = listener;
            return this;
        }

        public CustomEditDialog create() {
            final CustomEditDialog dialog = new CustomEditDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(40, 30, 40, 30);
            TextView titleTv = new TextView(context);
            // The title row is always added, even when no title was set.
            titleTv.setText(title);
            titleTv.setGravity(Gravity.CENTER);
            root.addView(titleTv);
            if (leftCenter1 != null) {
                TextView tv = new TextView(context);
                tv.setText(leftCenter1);
                tv.setGravity(Gravity.CENTER);
                root.addView(tv);
            }
            LinearLayout codeRow = new LinearLayout(context);
            EditText et = new EditText(context);
            et.setText(editText);
            et.setEnabled(editable);
            // The code field takes whatever width the copy link leaves.
            codeRow.addView(et, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            TextView copy = new TextView(context);
            copy.setText("复制");
            copy.setPadding(24, 0, 0, 0);
            // This click never dismisses the dialog.
            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonlistener != null) {
                        buttonlistener.buttonlistener();
                    }
                }
            });
            codeRow.addView(copy);
            root.addView(codeRow);
            LinearLayout buttons = new LinearLayout(context);
            root.addView(buttons);
            CustomDialog.Builder.addButton(buttons, dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // The row has a child only when a negative text was given, since addButton skips a
            // null text. The color is then applied to that one button.
            if (negativeColor != 0 && buttons.getChildCount() > 0) {
                ((TextView) buttons.getChildAt(0)).setTextColor(context.getResources().getColor(negativeColor));
            }
            dialog.setContentView(root);
            return dialog;
        }
    }
}
