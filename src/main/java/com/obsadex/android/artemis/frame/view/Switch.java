/*
 * Fluent helper that shows or hides one fragment in a FragmentManager, found by tag. The tag is
 * the key when one is set, else the target class's name, so hide needs a key or target and show
 * always needs the target to build a new instance. Plain fragments are added or replaced in the
 * container given to at; dialog fragments are shown with the tag and get the dismiss listener.
 */
package com.obsadex.android.artemis.frame.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

public class Switch {
    private FragmentManager mFragmentManager;
    private Bundle mBundle;
    /**
     * Stays 0 unless at() is called; only plain fragments use it.
     */
    private int mContainerId;
    private Class<?> mTarget;
    private String mKey;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public Switch(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public Switch with(Bundle args) {
        mBundle = args;
        return this;
    }

    public Switch at(int container) {
        mContainerId = container;
        return this;
    }

    public Switch key(String key) {
        mKey = key;
        return this;
    }

    public Switch to(Class<?> target) {
        mTarget = target;
        return this;
    }

    public Switch listener(DialogInterface.OnDismissListener listener){
        mOnDismissListener = listener;
        return this;
    }

    public void hide() {
        String tag = (TextUtils.isEmpty(mKey)) ? mTarget.getName() : mKey;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // Dialogs are dismissed, while other fragments are only hidden, staying in the manager
            // with their state.
            if(fragment instanceof DialogFragment){
                ((DialogFragment)fragment).dismissAllowingStateLoss();
            }else if(fragment.isVisible()){
                mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }

    }

    public void show(boolean reCreate) {
        String tag = (TextUtils.isEmpty(mKey)) ? mTarget.getName() : mKey;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // Example: with reCreate false, a visible dialog is left as is and a hidden plain
            // fragment is shown again; with reCreate true, an existing dialog is dismissed and a
            // plain fragment is replaced by a new instance.
            if(fragment instanceof DialogFragment){
                if(fragment.isVisible() &&!reCreate){
                    return;
                }
                ((DialogFragment)fragment).dismissAllowingStateLoss();
            }else if(!reCreate){
                if(!fragment.isVisible()) {
                    mFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
                }
                return;
            }
        }

        try {
            // The target needs an accessible no-argument constructor; on failure the exception is
            // printed and nothing is shown.
            fragment = (Fragment) mTarget.newInstance();
            fragment.setArguments(mBundle);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment)fragment).show(mFragmentManager, tag);
                if (fragment instanceof ArtemisDialogFragment) {
                    ((ArtemisDialogFragment)fragment).setOnDissmissListener(mOnDismissListener);
                }
            } else {
                FragmentTransaction tr = mFragmentManager.beginTransaction();
                // add keeps other fragments in the container, while replace removes them all
                // first.
                if (!reCreate) {
                    tr.add(mContainerId, fragment, tag);
                } else {
                    tr.replace(mContainerId, fragment, tag);
                }
                tr.commitAllowingStateLoss();
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
