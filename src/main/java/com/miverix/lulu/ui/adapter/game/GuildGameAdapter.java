/*
 * Shows each game with a check box whose state comes from a shared GameSelectionHelper, not from
 * the view. A click runs toggle, which asks the listener to accept the opposite state, and a
 * refusal shows limitTip through the bound activity. The adapter only reads the helper, so the
 * listener owns every change, and setSelectionHelper must come before any click because toggle
 * reads the helper directly.
 */
package com.miverix.lulu.ui.adapter.game;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.adapter.ItemViewHolder;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.helper.GameSelectionHelper;
import com.miverix.lulu.http.model.EnjoyGameBean;

/**
 * Games a guild can take up, each with a check box; a check the listener refuses (too many
 * games) shows the limit tip.
 */
public class GuildGameAdapter extends BaseItemAdapter<EnjoyGameBean> {

    public interface OnGameCheckListener {
        /** Whether the game may take the new state. */
        boolean onGameCheck(EnjoyGameBean game, boolean checked);
    }

    private String limitTip;
    private OnGameCheckListener checkListener;
    private GameSelectionHelper selectionHelper;
    private Activity activity;

    public GuildGameAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    public void setLimitTip(String limitTip) {
        this.limitTip = limitTip;
    }

    public void setOnGameCheckListener(OnGameCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setSelectionHelper(GameSelectionHelper selectionHelper) {
        this.selectionHelper = selectionHelper;
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    /** Checks the game if it is not, else unchecks it. */
    public void toggle(EnjoyGameBean game) {
        // The wanted state is the opposite of what the helper holds now. Example: a game that is
        // already checked asks for false.
        boolean checked = !selectionHelper.isChecked(game);
        // With no listener set, nothing changes and no tip shows.
        if (checkListener != null && !checkListener.onGameCheck(game, checked)) {
            ToastUtils.show(activity, limitTip);
        }
    }

    @Override
    protected void convert(ItemViewHolder holder, final EnjoyGameBean game) {
        ((TextView) holder.getView(R.id.guild_game_name)).setText(game.getGame_cname());
        CheckBox check = (CheckBox) holder.getView(R.id.guild_game_check);
        // With a null helper, every box shows unchecked.
        check.setChecked(selectionHelper != null && selectionHelper.isChecked(game));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(game);
                // Redraws every row so the box again shows the helper's state even after a
                // refusal, because the click has already flipped the CheckBox on screen.
                notifyDataSetChanged();
            }
        });
    }
}
