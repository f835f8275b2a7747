package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.InterestSociaty;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.ArrayList;

/**
 * The rows of the old guild lists (ranking, search, a gift's guilds): badge, name, id, members and
 * notice. A tapped row goes to the listener set with setListener, and to the click listener with
 * the guild's id as the row's tag.
 */
public class SociatyListAdapter extends BaseRecyclerAdapter<InterestSociaty> {

    public interface OnSociatyListener {
        void onSociaty(InterestSociaty sociaty);
    }

    private OnSociatyListener listener;

    public SociatyListAdapter(Context context) {
        super(context, new ArrayList<InterestSociaty>());
    }

    public void setListener(OnSociatyListener listener) {
        this.listener = listener;
    }

    /** Empties the list, so the list's empty view shows. */
    public void ShowNoData() {
        clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SociatyHolder(LayoutInflater.from(context).inflate(R.layout.item_sociaty_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final InterestSociaty sociaty = items.get(position);
        SociatyHolder row = (SociatyHolder) holder;
        ImageLoader.load(context, sociaty.getSociaty_image(), row.avatar);
        row.name.setText(sociaty.getSociaty_name());
        // A short id of 0 falls back to the full id, as on the guild's own page.
        row.id.setText("ID:" + (sociaty.getShort_id() > 0 ? sociaty.getShort_id() : sociaty.getId()));
        row.members.setText(sociaty.getSociaty_member_count() + "人");
        row.notice.setText(sociaty.getSociaty_notice());
        row.itemView.setTag(String.valueOf(sociaty.getId()));
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSociaty(sociaty);
                }
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });
    }

    static class SociatyHolder extends RecyclerView.ViewHolder {

        final ImageView avatar;
        final TextView name;
        final TextView id;
        final TextView members;
        final TextView notice;

        SociatyHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.sociaty_list_avatar);
            name = (TextView) view.findViewById(R.id.sociaty_list_name);
            id = (TextView) view.findViewById(R.id.sociaty_list_id);
            members = (TextView) view.findViewById(R.id.sociaty_list_members);
            notice = (TextView) view.findViewById(R.id.sociaty_list_notice);
        }
    }
}
