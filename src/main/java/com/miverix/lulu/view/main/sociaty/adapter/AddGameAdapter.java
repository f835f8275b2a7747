/*
 * Lists games, each with a checkbox, so the user can pick games to add to a team. Callers fill the
 * public gameSelectList with the games already chosen. reset copies that choice onto newly loaded
 * rows by matching game_id. bindView shows each row's isSelect flag on its checkbox.
 * getAllChooseId turns the selected entries of gameSelectList into one comma-separated id string.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.game.AddEntryGameModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：选择游戏添加到战团的适配器
 */

public class AddGameAdapter extends BaseListAdapter<AddEntryGameModel> {

    /**
     * Owned and filled by callers. Only entries whose isSelect is true count in getAllChooseId.
     */
    public List<AddEntryGameModel> gameSelectList = new ArrayList<>();//显示那些游戏已经选择
    public boolean needOrder;

    public AddGameAdapter(Context context, List<AddEntryGameModel> list, boolean needOrder) {
        super(context, list);
        this.needOrder = needOrder;
    }

    @Override
    public void reset(List<AddEntryGameModel> list) {
        // Before the base reset takes the new list, any row whose game_id equals one in
        // gameSelectList is flagged as selected, so earlier choices survive a reload. Flags are
        // only set to true here, never cleared. The pass is skipped when either list is null or
        // empty.
        if (list != null && list.size() > 0 && gameSelectList != null && gameSelectList.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < gameSelectList.size(); j++) {
                    if (gameSelectList.get(j).getGame_id().equals(list.get(i).getGame_id())) {
                        list.get(i).setIsSelect(true);
                    }
                }
            }
        }
        super.reset(list);
    }

    public String getAllChooseId() {
        StringBuffer stringBuffer = new StringBuffer();
        for (AddEntryGameModel entryGameModel : gameSelectList) {
            if (entryGameModel.isSelect()) {
                stringBuffer.append(entryGameModel.getGame_id() + ",");
            }
        }
        // Example: selected ids 3 and 7 build "3,7,", and cutting at the last comma gives "3,7".
        // With nothing selected, no comma exists and "" is returned.
        if (stringBuffer.lastIndexOf(",") < 0) {
            return "";
        }
        //去掉最后的一个逗号
        return stringBuffer.toString().substring(0, stringBuffer.lastIndexOf(","));
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView,
                parent, R.layout.item_add_game, position);
        AddEntryGameModel gameModel = list.get(viewHolder.getPosition());
        viewHolder.setImageRoundUrl(R.id.civ_add_avatar, gameModel.getGame_log())
                .setText(R.id.tv_add_name, gameModel.getGame_cname());
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.cb_add_game);
        checkBox.setChecked(gameModel.isSelect());
        return viewHolder.getConvertView();
    }
}
