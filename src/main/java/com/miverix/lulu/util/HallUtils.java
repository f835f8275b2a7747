/*
 * Turns a tapped hall item into navigation. Each of the two overloads of jumpToActivity reads the
 * item's ids, picks a target type, fills a Bundle with the extras that target screen expects and
 * starts it from the given context. A Hall opens either an article or a post. A HallLink can also
 * open a game or a guild. The singleton holds no state.
 */
package com.miverix.lulu.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.miverix.lulu.entities.Hall;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.ui.gamecenter.GameDetailActivity;
import com.miverix.lulu.ui.guild.GuildDetailActivity;
import com.miverix.lulu.ui.hall.ArticleContentActivity;
import com.miverix.lulu.ui.post.PostContentActivity;

public class HallUtils {
    private static HallUtils instance = null;

    private HallUtils() {

    }

    public static HallUtils getInstance() {
        if (instance == null) {
            instance = new HallUtils();
        }
        return instance;
    }

    /**
     * Internal codes used only to choose the switch branch; the ids in the item decide which code
     * applies.
     */
    private static final int TYPE_POST = 0;
    private static final int TYPE_NEW = 1;
    private static final int TYPE_GAME = 2;
    private static final int TYPE_SOCIATY = 3;

    /**
     * Hall 点击跳转
     *
     * @param context
     * @param hall
     */
    public void jumpToActivity(Context context, Hall hall) {

        if (hall != null) {
            Intent intent = null;
            Bundle bundle = new Bundle();
            // An id of "0" means "not set": when post_id is "0" the news id is used and the item
            // opens as an article, so post "0" and news "88" opens ArticleContentActivity with
            // arc_id "88".
            String _id = hall.getPost_id().equals("0") ? hall.getNews_id() : hall.getPost_id();
            int type = hall.getPost_id().equals("0") ? TYPE_NEW : TYPE_POST;
            switch (type) {
                case TYPE_NEW:
                    intent = new Intent(context,
                            ArticleContentActivity.class);
                    bundle.putString("arc_id", _id);
                    bundle.putString("title", hall.getTitle());
                    break;
                case TYPE_POST:
                    intent = new Intent(context, PostContentActivity.class);
                    bundle.putString("POST_ID", _id);
                    break;
            }
            // The type can only be TYPE_NEW or TYPE_POST here, so one of the two branches always
            // creates the intent.
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * HallLink 点击跳转
     *
     * @param context
     * @param hall
     */
    public void jumpToActivity(Context context, HallLink hall) {
        if (hall != null) {
            Intent intent = null;
            Bundle bundle = new Bundle();
            // Starts as TYPE_POST (0), which is kept when the first check below finds a post id.
            int type = 0;
            String _id;
            // Checks ids in a fixed order of post, news, game, then guild, and takes the first one
            // not equal to "0": post "0", news "0" and game "17" opens GameDetailActivity with
            // game_id "17".
            if (!hall.getPost_id().equals("0")) {
                _id = hall.getPost_id();
            } else if (!hall.getNews_id().equals("0")) {
                _id = hall.getNews_id();
                type = TYPE_NEW;
            } else if (!hall.getGame_id().equals("0")) {
                _id = hall.getGame_id();
                type = TYPE_GAME;
            } else {
                // Reached when the other three ids are all "0"; the sociaty id is used as it
                // stands, without its own "0" check.
                _id = hall.getSociaty_id();
                type = TYPE_SOCIATY;
            }
            switch (type) {
                case TYPE_GAME:
                    intent = new Intent(context, GameDetailActivity.class);
                    bundle.putString("game_id", _id);
                    break;
                case TYPE_NEW:
                    intent = new Intent(context,
                            ArticleContentActivity.class);
                    bundle.putString("arc_id", _id);
                    // The article title comes from the link's display name, while the Hall
                    // overload uses the hall title.
                    bundle.putString("title", hall.getHall_link_name());
                    break;
                case TYPE_POST:
                    intent = new Intent(context, PostContentActivity.class);
                    bundle.putString("POST_ID", _id);
                    break;
                case TYPE_SOCIATY:
                    intent = new Intent(context, GuildDetailActivity.class);
                    bundle.putString("sociaty_id", _id);
                    // Guild details are always opened with member_verify set to "0".
                    bundle.putString("member_verify", "0");
                    break;
            }
            if (intent != null && bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }
}
