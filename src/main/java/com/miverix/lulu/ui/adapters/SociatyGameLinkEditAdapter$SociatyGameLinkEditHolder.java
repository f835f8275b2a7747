package com.miverix.lulu.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belvaro.lulu.net.utils.INoProguard;
import com.miverix.lulu.R;

/**
 * Has no click handling of its own. Button clicks go through the listener the adapter sets.
 */
public class SociatyGameLinkEditAdapter$SociatyGameLinkEditHolder extends RecyclerView.ViewHolder implements INoProguard {

    @InjectView(android.R.id.edit)
    public EditText link;

    @InjectView(android.R.id.button1)
    public Button button;

    @InjectView(R.id.image)
    public ImageView head;

    @InjectView(android.R.id.title)
    public TextView name;

    public SociatyGameLinkEditAdapter$SociatyGameLinkEditHolder(View itemView) {
        super(itemView);
        // Must follow super so the views are looked up in this itemView.
        ButterKnife.inject(this, itemView);
    }
}
