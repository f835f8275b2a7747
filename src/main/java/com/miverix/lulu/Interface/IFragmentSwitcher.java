/*
 * Declares one callback that starts a BaseFragment, given an Intent.
 */
package com.miverix.lulu.Interface;

import android.content.Intent;

import com.miverix.lulu.ui.base.BaseFragment;

public interface IFragmentSwitcher {
	public void startFragment(Intent intent,BaseFragment fragment);
}
