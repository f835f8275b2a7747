package com.miverix.lulu.ui.fragment.center;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.sociaty.SociatyAfterFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SociatyBeforeFragment;

/**
 * 公会: the main screen's centre tab, the one it opens on: the user's guild
 * (SociatyAfterFragment with its "sociaty_id"), or, with no guild, the guilds to join
 * (SociatyBeforeFragment), as the current version's guild tab shows them.
 */
public class CenterFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.main_tab_content) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.main_tab_content, createGuildFragment()).commit();
        }
    }

    private Fragment createGuildFragment() {
        // DragonApp.getSociatyId's preference, read here: the old main screen runs without DragonApp.
        long sociatyId = com.yl.lib.tools.PreferenceHelper.readLong(getActivity(), DragonApp.USER_FILE_NAME, "sociaty_id");
        if (sociatyId <= 0) {
            return new SociatyBeforeFragment();
        }
        SociatyAfterFragment fragment = new SociatyAfterFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("sociaty_id", sociatyId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
