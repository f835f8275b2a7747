/*
 * Base fragment that hosts a PageDelegate: onCreateView is final and delegates to createView, and
 * onActivityCreated applies the arguments bundle, restores saved state and request callbacks,
 * registers on EventBus and then calls afterCreate. Pause, resume and save are forwarded to the
 * delegate, and onDestroyView stops it, so a fragment whose view is torn down and rebuilt runs the
 * create sequence again.
 */
package com.obsadex.android.artemis.frame.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.RestoreUtil;

import java.io.Serializable;

/**
 * A simple {@link Fragment} subclass.
 */
abstract public class ArtemisFragment extends Fragment implements Navigatable {
    private PageDelegate pageDelegate;
    protected LayoutInflater mInflater;
    protected View mRootView;

    public ArtemisFragment() {
        pageDelegate = generatePageDelegate();
    }

    protected PageDelegate generatePageDelegate() {
        return new PageDelegate(this);
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void afterCreate(Bundle savedInstanceState);


    @Override
    final public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        mInflater = inflater;
        mRootView = createView(inflater, parent, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are handled before the saved bundle, so the saved bundle is processed second
        // when both exist.
        RestoreUtil.loadState(getArguments(), this);
        pageDelegate.onCreate(savedInstanceState);
        pageDelegate.onStart();
        afterCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        pageDelegate.onSave(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageDelegate.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here, not in onDestroy, pairs with the registration in onActivityCreated,
        // which runs again each time the view is recreated.
        pageDelegate.onStop();
        super.onDestroyView();

    }

    @Override
    public Navigator nav() {
        // Navigation starts from the host activity, which is null after detach; go() then only
        // logs.
        return new Navigator(getActivity());
    }

    @Override
    public Switch swit() {
        return new Switch(getChildFragmentManager());
    }

    public static int genLoaderId() {
        return PageDelegate.generateLoaderId();
    }

    protected <Result extends Serializable> void postAction(final Action<Result> action, final RequestCallback<Result> callback) {
        pageDelegate.postAction(action, callback);
    }

    public PageDelegate getPageDelegate() {
        return pageDelegate;
    }

}
