/*
 * Lists guild members with checkboxes for choosing members to remove. It reuses the item_add_game
 * layout, binding avatar and nickname, and hides the checkbox on the logged-in user's own row. A
 * member's isSelect flag drives the checkbox. The selection can be read back in two ways: as a
 * comma-separated id string from getAllChooseId, or as a list of models from getAllSelectGame.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：删除公会成员适配器
 */

public class DeleteSociatyMemberAdapter extends BaseListAdapter<SociatyMemberModel> {

    public DeleteSociatyMemberAdapter(Context mContext, List<SociatyMemberModel> list) {
        super(mContext, list);
    }

    /**
     * Example: selected member ids 4 and 9 give "4,9,", which is cut at the last comma to "4,9".
     * An empty buffer returns "" at once.
     */
    public String getAllChooseId() {
        StringBuffer stringBuffer = new StringBuffer();
        for (SociatyMemberModel entryGameModel : list) {
            if (entryGameModel.isSelect()) {
                stringBuffer.append(entryGameModel.getMemberId() + ",");
            }
        }
        String all = stringBuffer.toString();
        if (TextUtils.isEmpty(all)) {
            return "";
        }
        if (all.contains(",")) {
            all = stringBuffer.toString().substring(0, stringBuffer.lastIndexOf(","));
        }
        return all;
    }

    /**
     * Returns a new list holding the selected member models in list order. It is empty when none
     * are selected.
     */
    public List<SociatyMemberModel> getAllSelectGame() {
        List<SociatyMemberModel> entryGameModelList = new ArrayList<>();
        for (SociatyMemberModel entryGameModel : list) {
            if (entryGameModel.isSelect()) {
                entryGameModelList.add(entryGameModel);
            }
        }
        return entryGameModelList;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView,
                parent, R.layout.item_add_game, position);

        SociatyMemberModel entryGameModel = list.get(viewHolder.getPosition());

        viewHolder.setImageRoundUrl(R.id.civ_add_avatar, entryGameModel.getMemberAvatar())
                .setText(R.id.tv_add_name, entryGameModel.getMemberNickName());
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.cb_add_game);
        // The logged-in user's own row hides its checkbox, but setChecked still applies that row's
        // isSelect flag.
        if (entryGameModel.getMemberId() == DragonApp.INSTANCE.getUserId_2()) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        checkBox.setChecked(entryGameModel.isSelect());
        return viewHolder.getConvertView();
    }
}
