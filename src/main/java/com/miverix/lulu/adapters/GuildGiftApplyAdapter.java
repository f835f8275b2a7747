/*
 * Lists games whose gifts can be applied for; each row has a name, a logo, a countdown text and an
 * apply button. The button state is derived from the countdown text alone: "00:00:00" means
 * applying is open. setTime supplies the reference time that countdowns are measured against.
 * Every button shares the caller's listener and carries its row's Game as the tag.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.widget.LuluLog;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class GuildGiftApplyAdapter extends BaseListAdapter<Game> {

    private View.OnClickListener mListener;
    /**
     * Reference time for the countdowns; while it stays 0, every row shows "00:00:00" and an
     * enabled apply button.
     */
    private long time = 0;

    public GuildGiftApplyAdapter(Context context, List<Game> list, View.OnClickListener listener) {
        super(context, list);
        this.mListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // There is no null guard, so the game id must be a numeric string.
        return Long.parseLong(list.get(position).getGame_id());
    }

    @Override
    public Game getItem(int position) {
        return list.get(position);
    }

    static class ViewHolder {
        TextView title, time, btn;
        RoundImageView img;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {

        Game g = getItem(position);

        if (convertView == null) {
            ViewHolder v = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guild_gift_apply, null);
            v.time = (TextView) convertView.findViewById(R.id.tv_apply_time);
            v.img = (RoundImageView) convertView.findViewById(R.id.game_log);
            v.btn = (TextView) convertView.findViewById(R.id.tv_state);
            v.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(v);
        }
        // Read after the null check, so fresh and recycled views both use their stored holder.
        ViewHolder v = (ViewHolder) convertView.getTag();
        v.title.setText(g.getGame_cname());
        if (!TextUtils.isEmpty(g.getSubmit_time())) {
            // Logs the text left in the view from its previous bind, before it is overwritten.
            LuluLog.i("timer", v.time.getText().toString());
            if (time > 0) {
                // The end point is submit_time plus 86390, passed together with time to
                // DateUtils.getTwoDays, so submit_time must be numeric; the returned text decides
                // the button state below.
                v.time.setText(
                        DateUtils.getTwoDays(String.valueOf(Long.parseLong(g.getSubmit_time()) + 86390), String.valueOf(time))
                );
            } else {
                v.time.setText("00:00:00");
            }

        } else {
            v.time.setText("00:00:00");
        }
        // Any text other than "00:00:00" disables both views and relabels the button as already
        // applied; an empty submit time or a zero time always leaves it enabled.
        if (v.time.getText().toString().equals("00:00:00")) {
            v.btn.setText("申请");
            v.btn.setEnabled(true);
            v.time.setEnabled(true);
        } else {
            v.btn.setEnabled(false);
            v.time.setEnabled(false);
            v.btn.setText("已申请");
        }
        // The shared listener receives the clicked button, whose tag is this row's Game.
        v.btn.setTag(g);
        if (!TextUtils.isEmpty(g.getGame_log())) {
            ImageLoader.getInstance().displayImage(g.getGame_log(), v.img);
        } else {
            v.img.setImageResource(R.drawable.default_image);
        }
        v.btn.setOnClickListener(mListener);
        return convertView;
    }

    /**
     * Only stores the value; rows already on screen change only when they are bound again.
     */
    public void setTime(long time) {
        this.time = time;
    }


}
