package com.miverix.lulu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.view.main.message.fragment.RecentMessageFragment;

/**
 * 聊天: the main screen's chat tab, the recent chats of the IM that the main screen binds
 * (com.yl.imsdk), shown by the current version's RecentMessageFragment.
 */
public class ChatFragment extends Fragment {

    private RecentMessageFragment recentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recentFragment = (RecentMessageFragment) getChildFragmentManager().findFragmentById(R.id.main_tab_content);
        if (recentFragment == null) {
            recentFragment = new RecentMessageFragment();
            getChildFragmentManager().beginTransaction().add(R.id.main_tab_content, recentFragment).commit();
        }
    }

    /** Lists the chats again, as the IM holds them now. */
    public void refresh() {
        if (recentFragment != null && recentFragment.getView() != null) {
            recentFragment.initData();
        }
    }
}
