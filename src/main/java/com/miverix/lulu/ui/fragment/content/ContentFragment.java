/*
 * Builds one news tab per type from a single request for the type names. The reply's entries
 * become NewsListFragment pages and titles in two parallel lists, which a FragmentPagerAdapter
 * serves to the ViewPager and its tab strip. Nothing is shown until that reply arrives, and an
 * empty reply leaves the pager without an adapter.
 */
package com.miverix.lulu.ui.fragment.content;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.R;
import com.miverix.lulu.http.api.news.NewsApi;
import com.miverix.lulu.http.model.ConsultationName;
import com.miverix.lulu.ui.fragment.news.NewsListFragment;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.yl.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯: the main screen's second tab: a tab for each news type, each the news of its type
 * (NewsListFragment), as the news screen (square.NewsActivity) shows them.
 */
public class ContentFragment extends Fragment implements ResponseListener {

    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private final List<String> titles = new ArrayList<String>();
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_content, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        ApiRequest request = NewsApi.getInstance().getConsultationNames();
        // The request is sent on every view creation, so coming back to this view rebuilds the
        // tabs from a fresh reply.
        AppUtils.getInstance().request(getActivity(), this, request.url, request.params, null, this);
        return view;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        List<ConsultationName> names = dbQuery.getList(ConsultationName.class);
        // getView() is null once the view has been destroyed; a reply arriving then is ignored, as
        // the pager and strip it would fill are gone.
        if (names == null || names.isEmpty() || getView() == null) {
            return;
        }
        // Both lists are cleared and filled together, so index i in fragments always matches index
        // i in titles.
        fragments.clear();
        titles.clear();
        for (ConsultationName name : names) {
            // Integer.parseInt throws NumberFormatException if a type is not a decimal number,
            // which ends this handler before any adapter is set.
            fragments.add(NewsListFragment.newInstance(Integer.parseInt(name.getType()), name.getName()));
            titles.add(name.getName());
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The strip is bound after the adapter is set, so it can read the titles from
        // getPageTitle.
        tabStrip.setViewPager(viewPager);
    }
}
