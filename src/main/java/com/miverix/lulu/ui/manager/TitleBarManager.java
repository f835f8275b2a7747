package com.miverix.lulu.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.event.CreateGroupEvent;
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

    // The guild rank titles. Over the list: the title and a tab per rank type; a tab
    // posts a SociatyRankTypeChangeEvent with its index, which the list screen reloads by.

    /** The guild ranking's title (tab types 0, 1, 2 as RequestBuilder2.getSociatyRank takes them). */
    public void initSociatyRankTitle(ViewGroup container) {
        initRankTabs(container, "公会排行", new String[]{"活跃公会", "人气公会", "新锐公会"});
    }

    /** A game's guild ranking; the screen asks rank type 2 for tab 1 and 1 for tab 2. */
    public void initRankTitle(ViewGroup container, String gameName) {
        initRankTabs(container, gameName, new String[]{"活跃公会", "新锐公会", "人气公会"});
    }

    private void initRankTabs(ViewGroup container, String title, String[] tabNames) {
        Context context = container.getContext();
        LinearLayout holder = new LinearLayout(context);
        holder.setOrientation(LinearLayout.VERTICAL);
        setTitle(holder, title);
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        final TextView[] tabViews = new TextView[tabNames.length];
        for (int i = 0; i < tabNames.length; i++) {
            final int type = i;
            TextView tab = new TextView(context);
            tab.setText(tabNames[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 20, 0, 20);
            tab.setSelected(i == 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (TextView other : tabViews) {
                        other.setSelected(other == v);
                    }
                    EventBusHelper.getInstance().post(new SociatyRankTypeChangeEvent(type));
                }
            });
            tabViews[i] = tab;
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        holder.addView(tabs);
        container.addView(holder, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** As setTitle with an action, the back button doing what back says. */
    public View setTitle(ViewGroup container, String title, String action, boolean showAction,
                         View.OnClickListener back, View.OnClickListener listener) {
        View bar = setTitle(container, title, action, showAction, listener);
        bar.findViewById(R.id.title_bar_back).setOnClickListener(back);
        return bar;
    }

    /** The guild members' title, without an action. */
    public void initDefaultTitle(ViewGroup container) {
        setTitle(container, "公会成员");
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
