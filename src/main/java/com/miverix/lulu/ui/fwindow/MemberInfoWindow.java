package com.miverix.lulu.ui.fwindow;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.services.FloatWindowService;
import com.miverix.lulu.ui.utils.ImageLoader;

/**
 * The float window's page of a member or group picked on another page: its name and picture, as
 * the page sent them (a group, chatType 2, with its name and a drawable; a member with a nick name
 * and a picture address).
 */
public class MemberInfoWindow {

    private final View view;
    private final FloatWindowService service;
    private TextView nameView;
    private ImageView avatarView;

    public MemberInfoWindow(View view, FloatWindowService service) {
        this.view = view;
        this.service = service;
    }

    public void init() {
        nameView = (TextView) view.findViewById(R.id.item_one_name);
        avatarView = (ImageView) view.findViewById(R.id.box_avatar);
    }

    public void setData(Bundle data) {
        if (data.getInt("chatType") == 2) {
            nameView.setText(data.getString("groupName"));
            avatarView.setImageResource(data.getInt("photo"));
        } else {
            nameView.setText(data.getString("userName"));
            ImageLoader.display(service, data.getString("photo"), avatarView);
        }
    }
}
