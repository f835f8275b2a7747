/*
 * Fills the user detail page from the server's reply. The parsed details are stored on the page
 * and written into its views, and the guild row is shown only when the guild id is set and is not
 * "0". A reply with no details, and any error or failure, switch the page to its error state
 * instead.
 */
package com.miverix.lulu.ui.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.UserDetail;
import com.miverix.lulu.utils.ImageLoader2;

/**
 * The user's details: the page shows them (the guild row only for a member of a guild); with
 * none, or on a failure, its error state.
 */
class UserDetailLoadCallback implements ResponseListener {

    private final UserDetailActivity activity;

    UserDetailLoadCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // The null key takes the reply's object without naming a method; no object means there is
        // nothing to fill the page with.
        UserDetail user = dbQuery.getObject(UserDetail.class, null);
        if (user == null) {
            activity.showError();
            return;
        }
        activity.userDetail = user;
        activity.showContent();
        activity.containerLayout.setVisibility(View.VISIBLE);
        activity.nickNameText.setText(user.getMember_nick_name());
        activity.idText.setText(user.getMember_real_name());
        activity.rankText.setText(user.getRank());
        activity.signText.setText(user.getMember_sign());
        // Sex 1 picks the male icon; any other value, 0 included, picks the female one.
        activity.sexImage.setImageResource(user.getMember_sex() == 1 ? R.drawable.img_sex_m : R.drawable.img_sex_w);
        ImageLoader2.displayImage(activity, user.getMember_photo(), activity.photoImage);
        ImageLoader2.displayImage(activity, user.getMember_rank_img(), activity.rankImage);
        // The collect text only answers taps once details have loaded.
        activity.collectText.setOnClickListener(activity);
        // A null or empty guild id and the id "0" both count as no guild; for example "12" shows
        // the row and "0" hides it.
        boolean inGuild = !TextUtils.isEmpty(user.getSociaty_id()) && !"0".equals(user.getSociaty_id());
        // Visibility is set on every load, so the row is hidden whenever the user has no guild.
        activity.guildLayout.setVisibility(inGuild ? View.VISIBLE : View.GONE);
        if (inGuild) {
            activity.gameText.setText(user.getSociaty_name());
            activity.joinLevelText.setText(user.getJoin_group_level());
            ImageLoader2.displayImage(activity, user.getSociaty_image(), activity.guildImage);
            activity.guildLayout.setOnClickListener(activity);
        }
    }

    @Override
    public void onError(int code, String message) {
        activity.showError();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        activity.showError();
    }
}
