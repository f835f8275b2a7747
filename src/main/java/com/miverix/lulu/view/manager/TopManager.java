/*
 * Keeps one top bar at the head of a parent layout and swaps it to match the selected main tab.
 * setLayout must be called first: it binds the parent, takes its Context for inflation and clears
 * the per-tab cache, and until then changeUi does nothing. Each switch removes the current bar,
 * gets a bar for the tab from the cache or a builder method, and inserts it where the old one sat.
 * The message bar, and the guild bar when the sociaty id is not positive, post sticky EventBus
 * events when tapped; the guild bar is rebuilt on every switch.
 */
package com.miverix.lulu.view.manager;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsadex.android.artemis.event.EventBus;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.event.TopManagerEvent;
import com.miverix.lulu.view.widget.TopLinnerLayout;

public class TopManager {
    /**
     * Created lazily by getInstance; it is public and non-final, so it can also be assigned
     * directly.
     */
    public static TopManager instance = null;
    /**
     * Tab keys accepted by changeUi and used as keys into mCacheToolbars.
     */
    public static final int UI_MESSAGE = 0;
    public static final int UI_GUID = 1;
    public static final int UI_DISCOVER = 2;
    public static final int UI_MINE = 3;

    private Context mContext;
    private ViewGroup mParent;
    private TopLinnerLayout viewTopMessage;
    /**
     * Bars keyed by tab constant; each setLayout call replaces this with an empty array.
     */
    private SparseArray<TopLinnerLayout> mCacheToolbars;

    public static TopManager getInstance() {
        if (instance == null) {
            instance = new TopManager();
        }
        return instance;
    }

    /**
     * Returns this for chaining. A second call with another parent drops every cached bar built
     * with the old Context.
     */
    public TopManager setLayout(ViewGroup contentView) {
        mParent = contentView;
        mContext = mParent.getContext();
        mCacheToolbars = new SparseArray<TopLinnerLayout>();
        return this;
    }

    public void changeUi(int type) {
        if (mParent != null) {
            changeUiOperate(mParent, type);
        }
    }

    private void changeUiOperate(ViewGroup contentView, int type) {
        TopLinnerLayout existToolbarLayout = null;
        int indexView = 0;
        int current = 0;
        // Only the first TopLinnerLayout child is removed, and the new bar goes back at that same
        // index so sibling order stays the same. With no such child, the bar is put at index 0.
        for (int i = 0; i < contentView.getChildCount(); i++) {
            if (contentView.getChildAt(i) instanceof TopLinnerLayout) {
                existToolbarLayout = (TopLinnerLayout) contentView.getChildAt(i);
                break;
            }
        }
        if (existToolbarLayout != null) {
            indexView = contentView.indexOfChild(existToolbarLayout);
            contentView.removeView(existToolbarLayout);
        }
        switch (type) {
            case UI_MESSAGE:
                current = UI_MESSAGE;
                // SparseArray.get evaluates its default argument first, so changeToMessage
                // inflates a new bar on every call even when a cached bar is returned.
                existToolbarLayout = mCacheToolbars.get(UI_MESSAGE,
                        changeToMessage());
                break;
            case UI_GUID:
                current = UI_GUID;
                // 公会栏随公会状态变化，每次重新生成
                mCacheToolbars.put(UI_GUID, changeToGuild());
                // The bar was just stored, so this returns it; the second changeToGuild call still
                // runs, and its result is dropped.
                existToolbarLayout = mCacheToolbars.get(UI_GUID,
                        changeToGuild());
                break;
            case UI_DISCOVER:
                current = UI_DISCOVER;
                existToolbarLayout = mCacheToolbars.get(UI_DISCOVER,
                        changeToDiscover());
                break;
            case UI_MINE:
                current = UI_MINE;
                existToolbarLayout = mCacheToolbars.get(UI_MINE,
                        changeToMine());
                break;

            // When a bar was found, an unknown type leaves existToolbarLayout holding it, so that
            // same bar is re-added at its old index and cached under key 0, since current is still
            // 0.
            default:
                break;
        }
        contentView.addView(existToolbarLayout, indexView);
        // append acts as put when the key already exists, so each tab keeps one entry; for UI_GUID
        // it rewrites the entry made above.
        mCacheToolbars.append(current, existToolbarLayout);

    }

    /**
     * Also stores the new bar in viewTopMessage. The conversation button is checked before the
     * listener is attached, so this initial state posts no event; later checks post MESSAGE for
     * the conversation button and CONTACTS for any other.
     */
    public TopLinnerLayout changeToMessage() {
        viewTopMessage = (TopLinnerLayout) View
                .inflate(mContext, R.layout.view_title_message, null);
        RadioGroup radioGroup = (RadioGroup) viewTopMessage.findViewById(R.id.rg_message_title);
        final RadioButton mRbConversation = (RadioButton) viewTopMessage.findViewById(R.id.rb_conversation);
        final ImageView ivDropDown = (ImageView) viewTopMessage.findViewById(R.id.iv_drop_down);
        mRbConversation.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewId) {

                if (viewId == R.id.rb_conversation) {
                    EventBus.getDefault().postSticky(TopManagerEvent.MESSAGE);
                } else {
                    EventBus.getDefault().postSticky(TopManagerEvent.CONTACTS);
                }
            }
        });
        ivDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().postSticky(TopManagerEvent.DROPDOWN);
            }
        });
        return viewTopMessage;
    }

    public TopLinnerLayout changeToGuild() {
        TopLinnerLayout contain;
        // A positive id yields an empty bar with no title or actions; otherwise the inflated bar
        // gets the society colour, white text and a right-hand action that posts CREATSOCIETY.
        if (DragonApp.INSTANCE.getSociatyId() > 0) {
            contain = new TopLinnerLayout(mContext);
        } else {
            contain = (TopLinnerLayout) View
                    .inflate(mContext, R.layout.view_title_main, null);
            RelativeLayout rl_title = (RelativeLayout) contain.findViewById(R.id.rl_title);
            TextView mTvTitle = (TextView) contain.findViewById(R.id.tv_title);
            TextView mTvRight = (TextView) contain.findViewById(R.id.right_tv_text);
            rl_title.setBackgroundResource(R.color.society_top_bar);
            contain.setBackgroundResource(R.color.society_top_bar);
            mTvTitle.setTextColor(Color.WHITE);
            mTvTitle.setText("公会");
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText("创建公会");
            mTvRight.setTextColor(Color.WHITE);
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().postSticky(TopManagerEvent.CREATSOCIETY);
                }
            });
        }
        return contain;
    }

    /**
     * Discover and Mine share the view_title_main layout, differ only in title text and carry no
     * listeners.
     */
    public TopLinnerLayout changeToDiscover() {
        TopLinnerLayout contain = (TopLinnerLayout) View
                .inflate(mContext, R.layout.view_title_main, null);
        TextView mTvTitle = (TextView) contain.findViewById(R.id.tv_title);
        mTvTitle.setText("发现");
        return contain;
    }

    public TopLinnerLayout changeToMine() {
        TopLinnerLayout contain = (TopLinnerLayout) View
                .inflate(mContext, R.layout.view_title_main, null);
        TextView mTvTitle = (TextView) contain.findViewById(R.id.tv_title);
        mTvTitle.setText("我的");
        return contain;
    }


}
