/*
 * Fragment under the guild review heading that adds nothing to BaseFragment and passes 0 to its
 * constructor.
 */
package com.miverix.lulu.ui.guild;

import android.os.Bundle;

import com.miverix.lulu.ui.base.BaseFragment;

/**
 * 公会审核
 */
public class GuildApplyFragment extends BaseFragment {

	public GuildApplyFragment() {
		super(0);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

}
