/*
 * Binds each game's name to an editable link field that writes back into the GameBean as the user
 * types, so edits outlive scrolling and can be read from the games. Rows are recycled, so each
 * bind stores its watcher as the EditText's tag and removes it on the next bind before new text is
 * set. The save button carries its game as a tag for the shared listener.
 */
package com.miverix.lulu.ui.adapter.game;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GameBean;

import java.util.List;

/**
 * A guild's games with their download links to edit: what is typed goes into the game, and the
 * row's save button (tagged with the game) goes to the listener.
 */
public class GameLinkAdapter extends BaseItemAdapter<GameBean> {

    private View.OnClickListener saveListener;

    public GameLinkAdapter(Context context, List<GameBean> games) {
        super(context, R.layout.list_item_group_game_link_edit, games);
    }

    public void setSaveListener(View.OnClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    protected void convert(ItemViewHolder holder, final GameBean game) {
        ((TextView) holder.getView(android.R.id.title)).setText(game.getGame_cname());
        EditText link = (EditText) holder.getView(android.R.id.edit);
        // The old watcher must go first, or setText below would fire it and write this game's link
        // into the game the row showed before.
        Object watcher = link.getTag();
        if (watcher instanceof TextWatcher) {
            link.removeTextChangedListener((TextWatcher) watcher);
        }
        link.setHint("点此添加游戏链接");
        // This runs after the old watcher is gone and before the new one is added, so binding
        // itself writes nothing back into any game.
        link.setText(game.getGame_adown());
        TextWatcher edits = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                game.setGame_adown(s.toString());
            }
        };
        link.addTextChangedListener(edits);
        link.setTag(edits);
        View save = holder.getView(android.R.id.button1);
        save.setTag(game);
        // The field is read at bind time, so rows bound before setSaveListener keep a null
        // listener until they are bound again.
        save.setOnClickListener(saveListener);
    }
}
