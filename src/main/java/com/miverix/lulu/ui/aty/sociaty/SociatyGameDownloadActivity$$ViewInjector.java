/*
 * Binds the activity's two views from its layout in inject and sets both fields back to null in
 * reset, so mRoot and mCount are only usable between the two calls.
 */
package com.miverix.lulu.ui.aty.sociaty;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SociatyGameDownloadActivity$$ViewInjector<T extends com.miverix.lulu.ui.aty.sociaty.SociatyGameDownloadActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent, so the layout must contain both root and
        // download_count views.
        target.mRoot = finder.castView(finder.findRequiredView(source, R.id.root, "field 'mRoot'"), R.id.root, "field 'mRoot'");
        target.mCount = finder.castView(finder.findRequiredView(source, R.id.download_count, "field 'mCount'"), R.id.download_count, "field 'mCount'");
    }

    @Override public void reset(T target) {
        target.mRoot = null;
        target.mCount = null;
    }
}
