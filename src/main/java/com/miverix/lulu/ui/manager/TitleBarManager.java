package com.miverix.lulu.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.event.CreateGroupEvent;
import com.miverix.lulu.ui.utils.EventBusHelper;

/**
 * Puts the old screens' title bar into the container their layout holds for it: a back button
 * that closes the screen, the title, and an optional action on the right.
 */
public class TitleBarManager {

    private static final TitleBarManager INSTANCE = new TitleBarManager();

    public static TitleBarManager getInstance() {
        return INSTANCE;
    }

    public View setTitle(ViewGroup container, String title) {
        return setTitle(container, title, null, false, null);
    }

    public View setTitle(ViewGroup container, String title, String action, View.OnClickListener listener) {
        return setTitle(container, title, action, true, listener);
    }

    public View setTitle(ViewGroup container, String title, String action, boolean showAction,
                         View.OnClickListener listener) {
        final Context context = container.getContext();
        container.removeAllViews();
        View bar = LayoutInflater.from(context).inflate(R.layout.view_title_bar, container, false);
        container.addView(bar);
        ((TextView) bar.findViewById(R.id.title_bar_text)).setText(title);
        bar.findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        TextView actionView = (TextView) bar.findViewById(R.id.title_bar_action);
        if (action != null && showAction) {
            actionView.setText(action);
            actionView.setOnClickListener(listener);
            actionView.setVisibility(View.VISIBLE);
        }
        return bar;
    }

    /** The game picker's title. */
    public void attachTo(ViewGroup container) {
        setTitle(container, "选择游戏");
    }

    /** The guild groups' title; its action (for the guild's owner) posts a CreateGroupEvent. */
    public void initCreateGroupTitle(ViewGroup container) {
        setTitle(container, "公会群", "创建", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHelper.getInstance().post(new CreateGroupEvent());
            }
        });
    }

    /** The member's chat groups' title. */
    public void initGroupsTitleBar(ViewGroup container) {
        setTitle(container, "群聊");
    }

    /** No title bar: the container is emptied and hidden. */
    public void setupNoTitle(ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
