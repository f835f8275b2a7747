/*
 * Keeps the picked games in the data list of selectedAdapter, which is the only record of the
 * selection; getCheckedIds and isChecked rebuild their answer from it on each call. setChecked is
 * the single path that changes the selection: it edits that list, refreshes both adapters, shows
 * or hides footView and tells the listener the new count. As item-click listener it drops the
 * tapped game from the picked row, so it belongs on the view backed by selectedAdapter.
 */
package com.miverix.lulu.helper;

import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.EnjoyGameBean;
import com.miverix.lulu.ui.adapter.game.GuildGameAdapter;
import com.miverix.lulu.ui.adapter.game.SelectedGameAdapter;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The games picked from a game list: the list marks them, the picked row shows them (tapping one
 * there drops it) and the foot view shows while any is picked.
 */
public class GameSelectionHelper implements AdapterView.OnItemClickListener {

    /**
     * Receives the number of picked games after every call of setChecked, even one that left the
     * list unchanged.
     */
    public interface OnSelectChangeListener {
        void onSelectChange(int selectedCount);
    }

    private final GuildGameAdapter gameAdapter;
    private final SelectedGameAdapter selectedAdapter;
    private final View footView;
    private OnSelectChangeListener listener;

    public GameSelectionHelper(GuildGameAdapter gameAdapter, SelectedGameAdapter selectedAdapter, View footView) {
        this.gameAdapter = gameAdapter;
        this.selectedAdapter = selectedAdapter;
        this.footView = footView;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Read from selectedAdapter, so it counts entries of its data list rather than distinct ids.
     */
    public int getSelectedCount() {
        return selectedAdapter.getCount();
    }

    /**
     * The LinkedHashSet keeps picked order and folds games sharing an id into one string, so its
     * size can be below getSelectedCount.
     */
    public Set<String> getCheckedIds() {
        Set<String> ids = new LinkedHashSet<String>();
        for (EnjoyGameBean game : selectedAdapter.getDataList()) {
            ids.add(String.valueOf(game.getId()));
        }
        return ids;
    }

    /**
     * Compares ids as text, so another EnjoyGameBean object with the same id counts as checked;
     * each call walks the whole picked list.
     */
    public boolean isChecked(EnjoyGameBean game) {
        return getCheckedIds().contains(String.valueOf(game.getId()));
    }

    /**
     * Checking a game whose id is already picked adds nothing, but the refresh, footer and
     * listener steps below still run.
     */
    public void setChecked(EnjoyGameBean game, boolean checked) {
        if (checked && !isChecked(game)) {
            selectedAdapter.getDataList().add(game);
        } else if (!checked) {
            selectedAdapter.getDataList().remove(game);
        }
        // Both adapters are refreshed so the picked row and the marks in the game list match the
        // new list.
        selectedAdapter.notifyDataSetChanged();
        gameAdapter.notifyDataSetChanged();
        // Footer shown for a count of 1 or more and set to GONE, taking no space, at 0.
        footView.setVisibility(getSelectedCount() > 0 ? View.VISIBLE : View.GONE);
        if (listener != null) {
            listener.onSelectChange(getSelectedCount());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the picked list, since the game comes from selectedAdapter; the tapped
        // game leaves through the same path as any other uncheck.
        setChecked(selectedAdapter.getItem(position), false);
    }
}
