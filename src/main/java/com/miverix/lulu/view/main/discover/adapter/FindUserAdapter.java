/*
 * Lists NowModel users, each with focus and friend buttons. Each bind fills the nickname,
 * background photo, sex icon, place and rank. Both buttons are wired to one listener class, whose
 * flag decides whether the row's user and button go to the focus callback or the friend callback
 * of a FindUserListen set from outside.
 */
package com.miverix.lulu.view.main.discover.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.discover.NowModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

public class FindUserAdapter extends BaseListAdapter<NowModel> {
    private FindUserListen findUserListen;

    public void setFindUserListen(FindUserListen findUserListen) {
        this.findUserListen = findUserListen;
    }

    public FindUserAdapter(Context mContext, List<NowModel> list) {
        super(mContext, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.view_find_user, position);
        NowModel nowModel = list.get(viewHolder.getPosition());
        TextView add_focuse = (TextView) viewHolder.getView(R.id.add_focuse);
        TextView add_friend = (TextView) viewHolder.getView(R.id.add_friend);
        // Both buttons share AddFocus: true routes to AddFocuseListen and false to
        // AddFriendsListen. Each button passes its own TextView, so the callback can change that
        // button.
        add_focuse.setOnClickListener(new AddFocus(nowModel, true, add_focuse));
        add_friend.setOnClickListener(new AddFocus(nowModel, false, add_friend));

        viewHolder.setText(R.id.name, nowModel.getMember_nick_name());
        SimpleDraweeView bg_iv = (SimpleDraweeView) viewHolder.getView(R.id.bg_iv);
        // Prefers the photo field and falls back to the member photo only when photo is null or
        // empty.
        String path = TextUtils.isEmpty(nowModel.getPhoto()) ? nowModel.getMember_photo() : nowModel.getPhoto();
        // Starts an image load only for a non-empty path that contains "http"; any other path
        // makes no request.
        if (!TextUtils.isEmpty(path) && path.contains("http"))
            FrescoImageLoader.setImageUrl(path, bg_iv);
        // Sex 1 shows the male icon; every other value, 0 included, shows the female icon.
        viewHolder.setImageUrl(R.id.sex, nowModel.getMember_sex() == 1 ? R.mipmap.icon_male : R.mipmap.icon_female);
        // A null or empty address shows the text 未填写.
        viewHolder.setText(R.id.place, TextUtils.isEmpty(nowModel.getAddress()) ? "未填写" : nowModel.getAddress()).setText(R.id.tv_detail_level, nowModel.getMember_rank());
        return viewHolder.getConvertView();
    }

    class AddFocus implements View.OnClickListener {
        private NowModel nowModel;
        private boolean isFocuse;
        private TextView textView;


        public AddFocus(NowModel nowModel, boolean isFocuse, TextView textView) {
            this.nowModel = nowModel;
            this.isFocuse = isFocuse;
            this.textView = textView;
        }

        /**
         * Leaves textView null, so callbacks from a listener built this way receive null in place
         * of a button.
         */
        public AddFocus(NowModel nowModel, boolean isFocuse1) {
            this.nowModel = nowModel;
            this.isFocuse = isFocuse1;
        }

        @Override
        public void onClick(View v) {
            // Nothing happens while no FindUserListen is set.
            if (findUserListen != null) {
                if (isFocuse) {
                    findUserListen.AddFocuseListen(nowModel, textView);
                } else {
                    findUserListen.AddFriendsListen(nowModel, textView);
                }
            }
        }
    }

    public interface FindUserListen {
        void AddFocuseListen(NowModel nowModel, TextView textView);

        void AddFriendsListen(NowModel nowModel, TextView textView);
    }

}
