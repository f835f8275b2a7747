/*
 * Binds six views of the game edit screen from its layout in inject and sets them all back to null
 * in reset. contentView is taken from R.id.root, the view the activity attaches its title bar to.
 * findRequiredView fails when any id is missing, so the layout must contain every one of these
 * views.
 */
package com.miverix.lulu.ui.aty.sociaty;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyGameEditActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.sociaty.SociatyGameEditActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        target.searchContent = finder.castView(finder.findRequiredView(source, R.id.search_game_content, "field 'searchContent'"), R.id.search_game_content, "field 'searchContent'");
        target.confirm = finder.castView(finder.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'");
        target.selectGame = finder.castView(finder.findRequiredView(source, R.id.select_game, "field 'selectGame'"), R.id.select_game, "field 'selectGame'");
        target.contentView = finder.castView(finder.findRequiredView(source, R.id.root, "field 'contentView'"), R.id.root, "field 'contentView'");
        target.selectGameView = finder.castView(finder.findRequiredView(source, R.id.select_game_view, "field 'selectGameView'"), R.id.select_game_view, "field 'selectGameView'");
        target.searchButton = finder.castView(finder.findRequiredView(source, R.id.detail_search, "field 'searchButton'"), R.id.detail_search, "field 'searchButton'");
    }

    @Override public void reset(T target) {
        target.searchContent = null;
        target.confirm = null;
        target.selectGame = null;
        target.contentView = null;
        target.selectGameView = null;
        target.searchButton = null;
    }
}
