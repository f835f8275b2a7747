/*
 * Hosts a single news list, whose type comes from PageTracker's content display setting, inside
 * the shared main-tab container layout.
 */
package com.miverix.lulu.ui.fragment.content;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.fragment.news.NewsListFragment;
import com.prinetra.lib.session.tracking.PageTracker;

/**
 * 资讯: the main screen's second tab when the content display names one news type: the news of
 * that type (NewsListFragment).
 */
public class ContentDisplayFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child is added only when the container is empty, so after re-creation the list
        // restored by the child fragment manager is kept and no second list is stacked on it.
        if (getChildFragmentManager().findFragmentById(R.id.main_tab_content) == null) {
            // Read only when the list is first created; a later change to the setting does not
            // reach a list that already exists.
            int type = PageTracker.getInstance().getContentDisplay();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.main_tab_content, NewsListFragment.newInstance(type, null)).commit();
        }
    }
}
