/*
 * Builds a title-less confirmation dialog entirely in code. The Builder collects optional texts, a
 * guide link and two buttons, and create() stacks them in a vertical layout in a fixed order. Any
 * text left null is skipped, so callers show only the rows they set. The button row is shared with
 * CustomEditDialog through addButton.
 */
package com.miverix.lulu.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：左对齐的三行说明、两行居中说明、一个引导链接和取消/确定按钮
 */
public class CustomDialog extends Dialog {

    /**
     * 点击引导文字
     */
    public interface OnGuideListener {
        /**
         * Receives the dialog so the handler can dismiss it.
         */
        void guideListener(CustomDialog dialog);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Setters only store values and return this for chaining. Nothing is built until create(), and
     * each create() call makes a new dialog.
     */
    public static class Builder {
        private final Context context;
        private CharSequence leftTv1, leftTv2, leftTv3, leftCenter1, leftCenter2, guideTv;
        private OnGuideListener guideListener;
        private String negativeText, positiveText;
        private DialogInterface.OnClickListener negativeListener, positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftTv1(CharSequence text) {
            leftTv1 = text;
            return this;
        }

        public Builder setLeftTv2(CharSequence text) {
            leftTv2 = text;
            return this;
        }

        public Builder setLeftTv3(CharSequence text) {
            leftTv3 = text;
            return this;
        }

        public Builder setLeftCenter1(CharSequence text) {
            leftCenter1 = text;
            return this;
        }

        public Builder setLeftCenter2(CharSequence text) {
            leftCenter2 = text;
            return this;
        }

        public Builder setGuideTv(CharSequence text, OnGuideListener listener) {
            guideTv = text;
            guideListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Must run before setContentView, because a window feature cannot be requested after
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // These padding values are raw pixels and are not scaled by screen density.
            root.setPadding(40, 30, 40, 30);
            addText(root, leftTv1, Gravity.START);
            addText(root, leftTv2, Gravity.START);
            addText(root, leftTv3, Gravity.START);
            addText(root, leftCenter1, Gravity.CENTER);
            addText(root, leftCenter2, Gravity.CENTER);
            // addText returns null for a missing text, so the click handler is attached only when
            // both the text and the listener are set.
            TextView guide = addText(root, guideTv, Gravity.END);
            if (guide != null && guideListener != null) {
                guide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideListener.guideListener(dialog);
                    }
                });
            }
            LinearLayout buttons = new LinearLayout(context);
            root.addView(buttons);
            // The negative button is added first so it sits on the left. Each button has weight 1,
            // so two buttons share the row equally and one alone fills it.
            addButton(buttons, dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(buttons, dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            dialog.setContentView(root);
            return dialog;
        }

        private TextView addText(LinearLayout root, CharSequence text, int gravity) {
            if (text == null) {
                return null;
            }
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setGravity(gravity);
            // Full width, so the gravity aligns the text across the whole dialog.
            root.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return tv;
        }

        /**
         * Package-private and static so CustomEditDialog can reuse it. A null text adds no button.
         */
        static void addButton(LinearLayout parent, final Dialog dialog, String text,
                              final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                return;
            }
            TextView button = new TextView(parent.getContext());
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, 24, 0, 24);
            // With a listener set, a click calls it with the dialog and which but does not
            // dismiss, so the listener must dismiss the dialog itself. With no listener, a click
            // only dismisses.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
