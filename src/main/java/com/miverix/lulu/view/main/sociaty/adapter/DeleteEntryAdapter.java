/*
 * Lists the games already entered in a team, each with a delete button. Tapping a delete button
 * hands that row's EntryGameModel and its position to the DeleteEntryListen the host has set. The
 * host then decides how to remove the game.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.game.EntryGameModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

/**
 * Description：删除游戏战团-选择游戏适配器
 */

public class DeleteEntryAdapter extends BaseListAdapter<EntryGameModel> {

    /**
     * Implemented by the host. It receives the game to delete and the position that was bound when
     * the row was drawn.
     */
    public interface DeleteEntryListen {
        public void DeleteEntryGame(EntryGameModel entryGameModel, int position);
    }

    private DeleteEntryListen deleteEntryListen;

    public void setDeleteEntryListen(DeleteEntryListen deleteEntryListen) {
        this.deleteEntryListen = deleteEntryListen;
    }

    public DeleteEntryAdapter(Context mContext, List<EntryGameModel> list) {
        super(mContext, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView,
                parent, R.layout.item_delete_entry, position);
        EntryGameModel entryGameModel = list.get(viewHolder.getPosition());

        //删除游戏按钮
        TextView deleteTv = (TextView) viewHolder.getView(R.id.tv_delete_req);
        // The model and position are captured at bind time, so if the host changes the list, the
        // callback reports the values from the last bind of this row.
        deleteTv.setOnClickListener(new OnDeleteListen(entryGameModel, position));

        viewHolder.setImageRoundUrl(R.id.civ_delete_icon, entryGameModel.getGame_log());
        viewHolder.setText(R.id.tv_delete_name, entryGameModel.getGame_cname());
        return viewHolder.getConvertView();
    }

    /**
     * 显示那些游戏已经投入战团-点击删除图标
     */
    class OnDeleteListen implements View.OnClickListener {

        private EntryGameModel entryGameModel;
        private int position;

        public OnDeleteListen(EntryGameModel entryGameModel, int position) {
            this.entryGameModel = entryGameModel;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Does nothing when no listener has been set.
            if (deleteEntryListen != null) {
                deleteEntryListen.DeleteEntryGame(entryGameModel, position);
            }
        }
    }
}
