package com.miverix.lulu.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.event.SociatyRankTypeChangeEvent;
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

    /** The guild ranking's title with its three rankings. */
    public void initSociatyRankTitle(ViewGroup container) {
        initRankTitle(container, "公会排行");
    }

    /**
     * A ranking's title, and under it a tab for each ranking (active, popular, new: types 0, 1,
     * 2); a tapped tab posts a SociatyRankTypeChangeEvent of its type for the screen to reload.
     */
    public void initRankTitle(ViewGroup container, String title) {
        setTitle(container, title);
        LinearLayout tabs = new LinearLayout(container.getContext());
        String[] names = {"活跃公会", "人气公会", "新锐公会"};
        for (int i = 0; i < names.length; i++) {
            final int type = i;
            TextView tab = new TextView(container.getContext());
            tab.setText(names[i]);
            tab.setPadding(16, 16, 16, 16);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusHelper.getInstance().post(new SociatyRankTypeChangeEvent(type));
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(tabs);
    }

    /** The game picker's title. */
    public void attachTo(ViewGroup container) {
        setTitle(container, "选择游戏");
    }
}
