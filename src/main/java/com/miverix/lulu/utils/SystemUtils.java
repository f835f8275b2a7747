/*
 * Opens two of the older screens through ActivityLauncher. A post's detail gets a ForumBodyBean
 * that carries only the post id and icon. A game's gift list is keyed by the game id in a bundle.
 */
package com.miverix.lulu.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.miverix.lulu.http.model.ForumBodyBean;
import com.miverix.lulu.ui.activity.forum.ForumDetailActivity;
import com.miverix.lulu.ui.activity.welfare.GiftInfoListActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * Opens the older screens' common pages: a post by its id, a game's home (its info and gifts).
 */
public class SystemUtils {

    public static void gotoForumDetail(Context context, int postId, String gameIcon) {
        ForumBodyBean post = new ForumBodyBean();
        post.tid = postId;
        post.forum_icon = gameIcon;
        Bundle bundle = new Bundle();
        bundle.putSerializable(ForumDetailActivity.EXTRA_ARTICLE, post);
        ActivityLauncher.start(context, ForumDetailActivity.class, bundle);
    }

    public static void gotoGameHome(Activity activity, String gameId, String gameIcon, Bundle extras) {
        // When the caller passes extras, that bundle is reused and gets the game id added, so a
        // key of the same name in it is overwritten.
        Bundle bundle = extras == null ? new Bundle() : extras;
        bundle.putString(GiftInfoListActivity.EXTRA_GAME_ID, gameId);
        ActivityLauncher.start(activity, GiftInfoListActivity.class, bundle);
    }
}
