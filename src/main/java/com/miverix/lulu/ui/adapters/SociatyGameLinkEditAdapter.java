/*
 * Lists games so that a download link can be entered for each, with the game's logo, name and a
 * button on every row. onBindViewHolder fills the link field from the bean. It tags the button
 * with the bean, so the one click listener from the constructor can tell which game was tapped. It
 * also gives the field a FocusChangeListener made from this adapter and the bean. Rows are
 * inflated in onCreateViewHolder and bound through ButterKnife.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.ui.adapters.base.BaseListAdapter;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.belvaro.lulu.net.utils.INoProguard;

/**
 * 游戏链接添加编辑adapter
 */
public class SociatyGameLinkEditAdapter extends BaseListAdapter<GameBean> {

    /**
     * The listener given here is set on every row's button; null leaves the buttons without one.
     */
    public SociatyGameLinkEditAdapter(Context context, List list, View.OnClickListener clickListener) {
        super(context, list);
        this.clickListener = clickListener;
    }
    View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GameBean gameBean = this.getData().get(position);
        final SociatyGameLinkEditHolder gameHolder = (SociatyGameLinkEditHolder) holder;
        // Cleared first so a recycled row never keeps the link of the game bound before; the hint
        // shows while the field is empty.
        gameHolder.link.setText("");

        gameHolder.link.setHint("点此添加游戏链接");
        if (!TextUtils.isEmpty(gameBean.getGame_adown())) {
            gameHolder.link.setText(gameBean.getGame_adown());
        }

        if(TextUtils.isEmpty(gameBean.getGame_log())) {
            ImageLoader.displayImageWithDefault(context, gameBean.getGame_log(),gameHolder.head,
                    R.drawable.ic_default_avatar);
        }else {
            ImageLoader.displayImageWithDefault(context, gameBean.getGame_log(),gameHolder.head,
                    R.drawable.ic_default_avatar);
        }

        // A null or empty name is set explicitly to empty text, so a recycled row does not keep an
        // old name.
        if(TextUtils.isEmpty(gameBean.getGame_cname())) {
            gameHolder.name.setText("");
        }else {
            gameHolder.name.setText(gameBean.getGame_cname());
        }
        // The bean rides on the button's tag, so the shared click listener can get the game from
        // the view it receives.
        gameHolder.button.setTag(gameBean);
        if(clickListener != null) {
            gameHolder.button.setOnClickListener(clickListener);
        }

        // A new focus listener on each bind ties the field to the bean now at this position.
        gameHolder.link.setOnFocusChangeListener(new FocusChangeListener(this, gameBean));
    }

    @Override
    public long getItemId(int position) {
        // The item id is the game id, so equal game ids give equal item ids.
        return getData().get(position).getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.list_item_group_game_link_edit, null);
        // This holder sets no click handler on the row itself, so taps act only through the
        // button.
        return new SociatyGameLinkEditHolder(view);
    }

    public static class SociatyGameLinkEditHolder extends RecyclerView.ViewHolder implements INoProguard {

        @InjectView(android.R.id.edit)
        public EditText link;

        @InjectView(android.R.id.button1)
        public Button button;

        @InjectView(R.id.image)
        public ImageView head;

        @InjectView(android.R.id.title)
        public TextView name;

        public SociatyGameLinkEditHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
