/*
 * Opens the forum area screen for a tapped forum in one group of an expandable forum list. It
 * finds the forum in the adapter's groups, using the group index fixed at construction and the
 * tapped row position. It then copies the forum's fields into a ForumTreeBodyBean, turns the
 * thread and post counts from strings into numbers, and starts the area screen with the adapter's
 * context.
 */
package com.miverix.lulu.ui.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.bean.ForumsTypeBean;
import com.miverix.lulu.http.model.ForumTreeBodyBean;
import com.miverix.lulu.ui.activity.forum.ForumAreaActivity;

/**
 * A forum of an area's list opens its threads (version C's forum area).
 */
class ForumItemClickListener implements AdapterView.OnItemClickListener {

    private final MyExpandListViewAdapter adapter;
    private final int groupPosition;

    ForumItemClickListener(MyExpandListViewAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ForumsTypeBean forum = adapter.groups.get(groupPosition).datelist.get(position);
        ForumTreeBodyBean area = new ForumTreeBodyBean();
        area.fid = forum.fid;
        area.name = forum.name;
        area.icon = forum.icon;
        area.lasttime = forum.lasttime;
        area.threads = count(forum.threads);
        area.posts = count(forum.posts);
        ForumAreaActivity.start(adapter.context, area);
    }

    /**
     * Null, empty or non-numeric counts become 0, so a bad count cannot stop the screen from
     * opening; for example " 42 " gives 42, while "1k" throws inside parseLong and gives 0.
     */
    private static long count(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
