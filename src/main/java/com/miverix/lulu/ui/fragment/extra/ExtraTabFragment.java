package com.miverix.lulu.ui.fragment.extra;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.view.main.discover.DiscoverFragment;

/**
 * 发现: the main screen's extra tab (shown where the build's EXTRA_TAB meta-data or the user's
 * session turns it on): games, gifts and news, as the current version's DiscoverFragment shows
 * them.
 */
public class ExtraTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.main_tab_content) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.main_tab_content, new DiscoverFragment()).commit();
        }
    }
}
