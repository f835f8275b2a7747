/*
 * Fills HallGameHolder's five views for a game entry: the type, name, description and gift type
 * count TextViews and the game icon ImageView. Each is looked up by id in the source with
 * findRequiredView and cast to the field's type, and no listeners are attached. reset sets all
 * five fields back to null, and the holder must not read them after that until inject runs again.
 */
package com.miverix.lulu.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.miverix.lulu.R;

public class HallGameHolder$$ViewInjector<T extends HallGameHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_game_type, "field 'mTvGameType'");
        target.mTvGameType = finder.castView(view, R.id.tv_game_type, "field 'mTvGameType'");
        view = finder.findRequiredView(source, R.id.tv_game_name, "field 'mGameName'");
        target.mGameName = finder.castView(view, R.id.tv_game_name, "field 'mGameName'");
        view = finder.findRequiredView(source, R.id.tv_game_desc, "field 'mTvGameDesc'");
        target.mTvGameDesc = finder.castView(view, R.id.tv_game_desc, "field 'mTvGameDesc'");
        view = finder.findRequiredView(source, R.id.iv_game_icon, "field 'mGameIcon'");
        target.mGameIcon = finder.castView(view, R.id.iv_game_icon, "field 'mGameIcon'");
        // This id and the four above must all be present in the layout passed as source.
        view = finder.findRequiredView(source, R.id.tv_gift_type_count, "field 'mTvGiftTypeCount'");
        target.mTvGiftTypeCount = finder.castView(view, R.id.tv_gift_type_count, "field 'mTvGiftTypeCount'");
    }

    @Override
    public void reset(T target) {
        target.mTvGameType = null;
        target.mGameName = null;
        target.mTvGameDesc = null;
        target.mGameIcon = null;
        target.mTvGiftTypeCount = null;
    }
}
