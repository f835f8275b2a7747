/*
 * Shows at most the first three groups of a society, each row with an icon, a name, a member count
 * and a join button. The first row is treated as the main group: it carries a tag drawable after
 * its name and hides the join button unless the society check overrides that. The join button
 * carries its row's model as its tag, so the one shared click listener can tell which group was
 * tapped. societyModel must be assigned before rows are bound, as bindView reads it on every row.
 */
package com.miverix.lulu.view.main.sociaty.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SociatyGroupModel;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class GameGroupHAdapter extends BaseListAdapter<SociatyGroupModel> {
    public View.OnClickListener onClickJoinSocity;

    public SocietyModel societyModel;

    public GameGroupHAdapter(Context context, List<SociatyGroupModel> list, View.OnClickListener itemListener) {
        super(context, list);
        this.onClickJoinSocity = itemListener;
    }


    @Override
    public int getCount() {
        // Caps the rows at three: a list of five shows three, and a list of two shows two.
        if(list.size()<=3){
            return list.size();
        }
        return 3;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_game_list, position);
        final SociatyGroupModel game_model = list.get(viewHolder.getPosition());
        SimpleDraweeView imageView = viewHolder.getView(R.id.guild_list_avatar);
        TextView tvGroupName = viewHolder.getView(R.id.tv_item_group_name);
        tvGroupName.setText(game_model.getGroup_name());
        TextView tvGroupCount = viewHolder.getView(R.id.tv_item_group_count);
        tvGroupCount.setText(game_model.getGroup_number());
        TextView tv_desc = (TextView) viewHolder.getView(R.id.tv_desc);
        tv_desc.setText("人在聊");
        tvGroupCount.setVisibility(View.VISIBLE);
        TextView tvJoinSocity = viewHolder.getView(R.id.tv_joinSociety);
        tvJoinSocity.setOnClickListener(onClickJoinSocity);
        // Visibility is decided in steps, each later one overriding the last: hidden, shown when
        // not joined, hidden on the main row, then shown on any row whose society differs from the
        // app's current society.
        tvJoinSocity.setTag(game_model);
        tvJoinSocity.setVisibility(View.GONE);
        if (game_model.getIs_join() == 0){
            tvJoinSocity.setVisibility(View.VISIBLE);
        }
        // 主群
        if (position == 0) {
            tvJoinSocity.setVisibility(View.GONE);
        }
        //设置图标
        if (!TextUtils.isEmpty(game_model.getGroup_icon()) && !game_model.getGroup_icon().equals("0") && (game_model.getGroup_icon().contains("http://") || game_model.getGroup_icon().contains("https://"))) {
            FrescoImageLoader.setImageUrl(game_model.getGroup_icon(), imageView);
        } else {
            imageView.setImageURI((android.net.Uri) null);
        }

        //主群标志
        if (position == 0) {
            Drawable dgrounp=mContext.getResources().getDrawable(R.mipmap.tag_main_group);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its intrinsic size first.
            dgrounp.setBounds(0,0,dgrounp.getIntrinsicWidth(),dgrounp.getIntrinsicHeight());
            tvGroupName.setCompoundDrawables(null,null,dgrounp,null);
            tvGroupName.setCompoundDrawablePadding(10);
        } else {
            // Cleared so that a recycled row which once held the main group does not keep its tag.
            tvGroupName.setCompoundDrawables(null,null,null,null);
        }

        //判断是否属于公会
        if(societyModel.getSociaty_id() != DragonApp.INSTANCE.getSociatyId()){
            tvJoinSocity.setVisibility(View.VISIBLE);
        }
        return viewHolder.getConvertView();
    }
}
