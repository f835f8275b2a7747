/*
 * Lists SocietyModel rows, each with a text button that passes the row's model to an
 * AddSocietyRequest callback set from outside. Each bind fills the icon, name, id, description and
 * level image. The image called liang is shown only when the short id is non-zero.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class EntrySociatyAdapter extends BaseListAdapter<SocietyModel> {
    /**
     * Optional; while it is null, button taps do nothing.
     */
    private AddSocietyRequest addSocietyRequest;

    /**
     * Listeners read this field at click time, so setting it after rows already exist still takes
     * effect.
     */
    public void setAddSocietyRequest(AddSocietyRequest addSocietyRequest) {
        this.addSocietyRequest = addSocietyRequest;
    }

    public EntrySociatyAdapter(Context mContext, List<SocietyModel> list) {
        super(mContext, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_entry_society, position);
        TextView addTv = (TextView) viewHolder.getView(R.id.item_Game_Gift_Get_Tv);
        ImageView liang = (ImageView) viewHolder.getView(R.id.liang);
        SocietyModel societyModel = list.get(viewHolder.getPosition());
        // A fresh listener on every bind ties the button to the current row's model, so a recycled
        // row never sends the model it showed earlier.
        addTv.setOnClickListener(new AddSociatyListen(societyModel));
        // A short id of 0 uses GONE, which removes both the image and its space.
        liang.setVisibility(societyModel.getSociaty_short_id() == 0 ? View.GONE : View.VISIBLE);
        viewHolder.setImageRoundUrl(R.id.item_Entry_Society_Icon_Iv, societyModel.getSociaty_image())
                .setText(R.id.item_Entry_Society_Name_Tv, societyModel.getSociaty_name())
                .setText(R.id.item_Entry_Society_Id_Tv, societyModel.getSociaty_id())
                .setText(R.id.item_Entry_Society_Desc_Tv, societyModel.getSociaty_desc())
                .setImageRoundUrl(R.id.guild_level, societyModel.getLevel_photo());
        return viewHolder.getConvertView();
    }


    class AddSociatyListen implements View.OnClickListener {
        private SocietyModel societyModel;

        public AddSociatyListen(SocietyModel societyModel) {
            this.societyModel = societyModel;
        }

        @Override
        public void onClick(View v) {
            // The null check means taps made before a callback is set are ignored.
            if (addSocietyRequest != null)
                addSocietyRequest.AddSocietyReq(societyModel);
        }
    }

    public interface AddSocietyRequest {
        void AddSocietyReq(SocietyModel societyModel);
    }

}
