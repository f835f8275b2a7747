/*
 * Lists game entries, each row showing an icon, a name and an editable download address with one
 * button that acts as either save or cancel. bindView attaches a TextChangingListen to the address
 * field, so the button's label tracks whether the field has text. It also attaches a SubmitListen,
 * which reads that label on click to decide between restoring the bind-time address and handing
 * the edited address to the registered SubmitUrlListen. The button stays hidden until the field
 * gains focus and hides again when focus leaves. Nothing is sent until a listener has been set
 * with setSubmitUrlListen.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.game.EntryGameModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class EntryGameAdapter extends BaseListAdapter<EntryGameModel> {

    public void setSubmitUrlListen(SubmitUrlListen submitUrlListen) {
        this.submitUrlListen = submitUrlListen;
    }

    private SubmitUrlListen submitUrlListen;

    public EntryGameAdapter(Context context, List<EntryGameModel> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_entry_game, position);
        final EntryGameModel game_model = list.get(viewHolder.getPosition());
        final EditText downUrlEt = viewHolder.getView(R.id.et_vouchers_change);
        final TextView submitBtn = viewHolder.getView(R.id.btn_entry_save);
        // The listener keeps the address shown at bind time, or nothing when the model has none,
        // so that cancel can put it back.
        submitBtn.setOnClickListener(new SubmitListen(game_model, downUrlEt, game_model.getGame_adown()));
        // Rows are recycled, so the watcher added on an earlier bind is kept in a keyed tag and
        // removed here; without this, each bind would stack another watcher on the same field.
        TextChangingListen oldWatcher = (TextChangingListen) downUrlEt.getTag(R.id.et_vouchers_change);
        if (oldWatcher != null) {
            downUrlEt.removeTextChangedListener(oldWatcher);
        }
        TextChangingListen watcher = new TextChangingListen(submitBtn);
        // The watcher is added before setText below, so setting the address fires it once: a
        // non-empty address gives the button the save label, and an empty or missing one gives it
        // the cancel label.
        downUrlEt.addTextChangedListener(watcher);
        downUrlEt.setTag(R.id.et_vouchers_change, watcher);
        viewHolder.setImageRoundUrl(R.id.iv_entry_icon, game_model.getGame_log());
        viewHolder.setText(R.id.tv_entry_name, game_model.getGame_cname());
        downUrlEt.setHint("编辑下载地址");
        downUrlEt.setText(game_model.getGame_adown());
        downUrlEt.setCursorVisible(false);
        downUrlEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                downUrlEt.setCursorVisible(hasFocus);
                submitBtn.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // Each row starts with the button hidden whatever its label; focus on the field is what
        // shows it.
        submitBtn.setVisibility(View.INVISIBLE);
        return viewHolder.getConvertView();
    }

    class SubmitListen implements View.OnClickListener {

        private String url;
        private EntryGameModel entryGameModel;
        private EditText editText;

        public SubmitListen(EntryGameModel entryGameModel, EditText editText, String url) {
            this.entryGameModel = entryGameModel;
            this.editText = editText;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            // The label set by TextChangingListen is the mode switch, and an empty field means
            // cancel. Restoring a non-empty address flips the label back to save through the
            // watcher.
            if (textView.getText().toString().trim().equals("取消")) {
                // Cancel: restore the original address and hide the button
                editText.setText(this.url);
                textView.setVisibility(View.INVISIBLE);
            } else {
                String downloadUrl = editText.getText().toString().trim();
                // Text made only of spaces still shows the save label but trims to empty, so it
                // gets the toast rather than a callback.
                if (TextUtils.isEmpty(downloadUrl)) {
                    ToastUtils.show(mContext, "下载地址不能为空");
                } else {
                    if (submitUrlListen != null) {
                        submitUrlListen.SubmitUrl(entryGameModel, downloadUrl);
                    }
                }
            }
        }
    }


    /**
     * Callback for a saved address; it receives the row's model and the trimmed, non-empty text.
     */
    public interface SubmitUrlListen {
        void SubmitUrl(EntryGameModel entryGameModel, String url);
    }

    class TextChangingListen implements TextWatcher {

        private TextView textView;

        public TextChangingListen(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The label depends only on length, not content, so a field of spaces reads as save.
            textView.setText((s.length() > 0) ? "保存" : "取消");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
