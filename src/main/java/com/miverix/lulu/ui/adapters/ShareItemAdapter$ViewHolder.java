package com.miverix.lulu.ui.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaro.lulu.net.utils.INoProguard;
import com.miverix.lulu.R;

public class ShareItemAdapter$ViewHolder implements INoProguard {
    final ShareItemAdapter adapter;
    private TextView tv_name;
    private ImageView iv_head;

    public ShareItemAdapter$ViewHolder(ShareItemAdapter shareitemadapter, View v) {
        adapter = shareitemadapter;
        tv_name = (TextView) v.findViewById(R.id.top_back_title);
        iv_head = (ImageView) v.findViewById(R.id.game_logo);
    }

    public void setName(String name) {
        // A null or empty name shows "...." instead of a blank.
        if (TextUtils.isEmpty(name)) {
            name = "....";
        }
        tv_name.setText(name);
    }

    public void setHead(int head) {
        // A resource id of 0 means no image, so the fallback drawable is used.
        iv_head.setImageResource(head != 0 ? head : R.drawable.ic_app_logo);
    }
}
