/*
 * A RecyclerView row holder for a gift application status item: the constructor fills the icon,
 * time, game name and apply button fields through ButterKnife and keeps a ButtonClickListener.
 * Taps on the apply button, not on the whole row, reach onClick, which hands the tapped view to
 * that listener.
 */
package com.miverix.lulu.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ButtonClickListener;

public class GuildGiftStatusHoloder extends RecyclerView.ViewHolder {

    @InjectView(R.id.iv_gift_icon)
    public ImageView mGameIcon;
    @InjectView(R.id.tv_gift_apply_time)
    public TextView mTvApplyTime;
    @InjectView(R.id.btn_gift_status_apply)
    public Button mBtnApply;
    @InjectView(R.id.tv_gift_game_name)
    public TextView mTvGameName;
    private ButtonClickListener clickListener;

    public GuildGiftStatusHoloder(View itemView, ButtonClickListener clickListener) {
        super(itemView);
        // Injection must run before any field is read; it also attaches the button listener that
        // calls onClick.
        ButterKnife.inject(this, itemView);
        this.clickListener = clickListener;

    }

    @OnClick(R.id.btn_gift_status_apply)
    public void onClick(View view) {
        // A null listener is allowed, and taps are then ignored.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
