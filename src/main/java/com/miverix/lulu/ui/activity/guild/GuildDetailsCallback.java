/*
 * Fills GuildDetailsActivity from one reply holding two results, read by method name: the guild
 * details under "sociaty.getGuildDetails" and the user's membership under
 * "sociaty.getSociatyMemberInfo". The details are stored, hasLoaded is set, and the avatar, name,
 * counts, notice, short id and creation date are bound. The join button is hidden when a
 * membership result is present. Missing details show the empty page; errors and failures show the
 * error page.
 */
package com.miverix.lulu.ui.activity.guild;

import android.view.View;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.DateUtil;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.GuildDetailsBean;
import com.miverix.lulu.utils.ImageLoader2;

/**
 * The guild's details with the user's membership: shown, the join button hidden for a member; no
 * guild shows the empty page.
 */
class GuildDetailsCallback implements ResponseListener {

    private final GuildDetailsActivity activity;

    GuildDetailsCallback(GuildDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        GuildDetailsBean details = dbQuery.getObject(GuildDetailsBean.class, "sociaty.getGuildDetails");
        if (details == null) {
            activity.showEmpty();
            return;
        }
        activity.guildDetails = details;
        // hasLoaded is set only after details are parsed, so empty or failed replies leave it as
        // it was.
        activity.hasLoaded = true;
        // The avatar is sized to global_menu_avatar_size in pixels, with user_default as the
        // default image.
        ImageLoader2.loadAvatar(activity, details.getSociaty_image(), activity.avatarImage,
                activity.getResources().getDimensionPixelSize(R.dimen.global_menu_avatar_size), R.drawable.user_default);
        activity.nameText.setText(details.getSociaty_name());
        activity.memberCountText.setText(String.valueOf(details.getSociaty_member_count()));
        activity.giftCountText.setText(String.valueOf(details.getSociaty_gift_count()));
        activity.noteText.setText(details.getSociaty_notice());
        activity.idText.setText(String.valueOf(details.getSociaty_short_id()));
        activity.timeText.setText(DateUtil.formatDate(details.getSociaty_time()));
        // Membership is tested only for presence; parsing it as GuildDetailsBean just checks that
        // a non-null result exists.
        boolean member = dbQuery.getObject(GuildDetailsBean.class, "sociaty.getSociatyMemberInfo") != null;
        activity.joinButton.setVisibility(member ? View.GONE : View.VISIBLE);
        activity.showContent();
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
