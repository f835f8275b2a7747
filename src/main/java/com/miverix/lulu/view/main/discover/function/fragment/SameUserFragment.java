/*
 * Creates a fragment that shows the fragment_now_user layout with no logic of its own. getInstance
 * stores the game id in the arguments under ARGS_INTEGER_GAME_ID, and onViewCreated only defers to
 * BaseFragment.
 */
package com.miverix.lulu.view.main.discover.function.fragment;

import android.os.Bundle;
import android.view.View;

import com.obsadex.android.artemis.app.base.BaseFragment;
import com.miverix.lulu.R;

public class SameUserFragment extends BaseFragment {

    public static SameUserFragment getInstance(int game_id) {
        SameUserFragment fragment = new SameUserFragment();
        Bundle arg = new Bundle();
        arg.putInt("ARGS_INTEGER_GAME_ID", game_id);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_now_user;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
