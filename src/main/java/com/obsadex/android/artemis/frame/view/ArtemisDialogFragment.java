/*
 * Base dialog fragment with the same PageDelegate wiring as the activity base, started from
 * onActivityCreated once the dialog exists. Subclasses build their content in createView and
 * receive all input through the arguments bundle. The dialog closes on outside touch, uses the
 * subclass's animation style, and forwards dismissal both to the fragment and to an optional
 * listener set by Switch. Cancelling dismisses with state loss allowed, and the delegate stops
 * when the view is destroyed.
 */
package com.obsadex.android.artemis.frame.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.RestoreUtil;

import java.io.Serializable;

abstract public class ArtemisDialogFragment extends DialogFragment implements Navigatable {
    /**
     * Built in the constructor, before any subclass field initializers have run.
     */
    private PageDelegate pageDelegate;
    protected LayoutInflater mInflater;
    protected View mRootView;
    DialogInterface.OnDismissListener mOnDismissListener;

    public ArtemisDialogFragment() {
        pageDelegate = generatePageDelegate();
    }

    protected PageDelegate generatePageDelegate() {
        return new PageDelegate(this);
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void afterCreate(Bundle savedInstanceState);

    protected abstract int getAnimStyle();

    public static int genLoaderId() {
        return PageDelegate.generateLoaderId();
    }

    /**
     * 不允许在子类重写，子类通过createView创建视图
     */
    @Override
    final public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        // The inflater is kept in a protected field subclasses can reuse; mRootView is whatever
        // createView returns, possibly null.
        mInflater = inflater;
        mRootView = createView(inflater, parent, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is null when the fragment is not shown as a dialog; these calls assume it
        // is.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setWindowAnimations(getAnimStyle());
        //所有参数需要通过Arguments传进的模式
        RestoreUtil.loadState(getArguments(), this);
        pageDelegate.onCreate(savedInstanceState);
        // onStart registers the fragment on EventBus and onDestroyView unregisters it, so the
        // registration follows the view, not the fragment.
        pageDelegate.onStart();
        afterCreate(savedInstanceState);
        // Attached last. The fragment's own onDismiss runs first; the listener Switch stores just
        // after show() is read when the dialog is dismissed.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ArtemisDialogFragment.this.onDismiss(dialog);
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    public void setOnDissmissListener(DialogInterface.OnDismissListener listener){
        mOnDismissListener = listener;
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
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Dismissing with state loss allowed lets a cancel still close the dialog after the host's
        // state has been saved.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageDelegate.onPause();
    }

    @Override
    public void onDestroyView() {
        pageDelegate.onStop();
        super.onDestroyView();

    }

    @Override
    public Navigator nav() {
        // getActivity() is null once detached; Navigator then only logs on go().
        return new Navigator(getActivity());
    }

    @Override
    public Switch swit() {
        // Fragments shown through this Switch live in the child fragment manager, so they belong
        // to this dialog.
        return new Switch(getChildFragmentManager());
    }

    protected <Result extends Serializable> void postAction(final Action<Result> action, final RequestCallback<Result> callback) {
        pageDelegate.postAction(action, callback);
    }

    public PageDelegate getPageDelegate() {
        return pageDelegate;
    }

}
