/*
 * Shows games as rows, each with a name, a logo and either a check box or an image, chosen by
 * whether the game is editable. onCreateViewHolder inflates a row and wraps it in a GameHolder,
 * whose views ButterKnife binds. onBindViewHolder then fills that holder from the GameBean at the
 * position. A check change goes to a CheckChangeListener built from this adapter and the bean, and
 * a row tap goes to the item click listener held by the base adapter.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;

import java.util.List;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * 公会游戏编辑adapter
 */
public class SociatyGameEditAdapter extends BaseListAdapter<GameBean> {

    /**
     * A second list given at construction, kept beside the row list that is passed to the base
     * adapter.
     */
    private List<GameBean> gameList;

    public SociatyGameEditAdapter(Context context,
            List<GameBean> list, List<GameBean> gameList) {
        super(context, list);
        this.gameList = gameList;
    }

    /** Asked whether a game's check may change (e.g. no more than ten picked). */
    GameBean.OnSelectLintener selectListener;

    public void setClickListener(GameBean.OnSelectLintener listener) {
        this.selectListener = listener;
    }

    /** Redraws the games after their list changed. */
    public void notifyGamesChanged() {
        notifyItemsChanged();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the game id, so two games with the same id give the same item id.
        return getData().get(position).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GameBean gameBean = this.data.get(position);
        GameHolder gameHolder = (GameHolder) holder;
        // A new listener is made on every bind, so a recycled box reports against the bean now at
        // this position.
        gameHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, gameBean));
        gameHolder.checkBox.setChecked(gameBean.isSelected());

        // Editable games show the check box and hide the image, and other games do the reverse, so
        // exactly one of the two is visible.
        if (gameBean.isEditable()) {
            gameHolder.checkBox.setVisibility(View.VISIBLE);
            gameHolder.imageView.setVisibility(View.GONE);
        } else {
            gameHolder.checkBox.setVisibility(View.GONE);
            gameHolder.imageView.setVisibility(View.VISIBLE);
        }
        gameHolder.game_name.setText(gameBean.getGame_cname());
        // A null or empty logo address shows the default avatar; otherwise Picasso loads the
        // parsed address into the logo view.
        if(TextUtils.isEmpty(gameBean.getGame_log())) {
            gameHolder.game_logo.setImageResource(R.drawable.ic_default_avatar);
        }else {
            Picasso.with(context).load(Uri.parse(gameBean.getGame_log())).into(gameHolder.game_logo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the row's root are not applied
        // against the list.
        View view = View.inflate(context, R.layout.list_item_group_edit_game, null);
        return new GameHolder(this, view);
    }

    public static class GameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.edit)
        public CheckBox checkBox;

        @InjectView(R.id.join)
        public ImageView imageView;

        @InjectView(R.id.title)
        public TextView game_name;

        @InjectView(R.id.image)
        public ImageView game_logo;

        final SociatyGameEditAdapter adapter;

        public GameHolder(SociatyGameEditAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // inject must run before any bind reads the view fields, which stay null until it
            // fills them.
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getPosition gives the holder's position when the tap happens; with no listener set,
            // the tap is ignored.
            if(adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
