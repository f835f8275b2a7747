package com.miverix.lulu.ui.adapter.user;

import android.app.Activity;

import com.miverix.lulu.http.model.ForumBodyBean;
import com.miverix.lulu.ui.adapter.forum.BodyListAdapter;

import java.util.List;

/**
 * A member's favourite posts: the forum post rows, under the names the favourites screen calls.
 */
public class CollectAdapter extends BodyListAdapter {

    public CollectAdapter(Activity activity, List<ForumBodyBean> posts) {
        super(activity, posts, false);
    }

    public void setList(List<ForumBodyBean> posts) {
        replaceData(posts);
    }

    public void addList(List<ForumBodyBean> posts) {
        appendData(posts);
    }
}
