/*
 * Fills GuildHolder's six view fields: five TextViews for the guild name, note, gift count, id and
 * member count, and the round head photo. Each is found by id in the source and cast to the
 * field's declared type. Unlike the gift status injector, it attaches no listeners, because
 * GuildHolder registers its own click handling on the whole row. reset nulls the same six fields.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class GuildHolder$$ViewInjector<T extends GuildHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once if the id is absent, so all six ids must exist in the row
        // layout.
        view = finder.findRequiredView(source, R.id.tv_guild_name, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_guild_name, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tv_guild_note, "field 'mSociatyNote'");
        target.mSociatyNote = finder.castView(view, R.id.tv_guild_note, "field 'mSociatyNote'");
        view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'mGiftCount'");
        target.mGiftCount = finder.castView(view, R.id.tv_gift_count, "field 'mGiftCount'");
        view = finder.findRequiredView(source, R.id.tv_guild_id, "field 'mSociatyId'");
        target.mSociatyId = finder.castView(view, R.id.tv_guild_id, "field 'mSociatyId'");
        view = finder.findRequiredView(source, R.id.tv_guild_count_of_members, "field 'mMemberCount'");
        target.mMemberCount = finder.castView(view, R.id.tv_guild_count_of_members, "field 'mMemberCount'");
        // castView casts to the field type, here RoundImageView, so the view at this id must be of
        // that type.
        view = finder.findRequiredView(source, R.id.iv_head_photo, "field 'mImgHeadPhoto'");
        target.mImgHeadPhoto = finder.castView(view, R.id.iv_head_photo, "field 'mImgHeadPhoto'");
    }

    @Override
    public void reset(T target) {
        target.mTitle = null;
        target.mSociatyNote = null;
        target.mGiftCount = null;
        target.mSociatyId = null;
        target.mMemberCount = null;
        target.mImgHeadPhoto = null;
    }
}
