/*
 * Binds ForumUserDetail's views and clicks. inject puts mainContains into its field and attaches
 * listeners to the add-friend and send-message views. Each listener is built from this injector
 * and the target. reset clears only the field, so both listeners stay on their views.
 */
package com.miverix.lulu.ui.aty.community;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class ForumUserDetail$$ViewInjector<T extends ForumUserDetail> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field or method in that failure.
        target.mainContains = finder.castView(finder.findRequiredView(source, R.id.mainContains, "field 'mainContains'"), R.id.mainContains, "field 'mainContains'");
        View view;
        view = finder.findRequiredView(source, R.id.addFriendContains, "method 'addFriends'");
        view.setOnClickListener(new CollectLoadCallback(this, target));
        view = finder.findRequiredView(source, R.id.sendMsgContains, "method 'sendMsg'");
        view.setOnClickListener(new CollectListCallback(this, target));
    }

    @Override
    public void reset(T target) {
        target.mainContains = null;
    }
}
