/*
 * Opens the page of a news row tapped in CommunityFragment in a web view. It builds the same
 * bundle as NewsListFragment.onItemClick, with WebViewFragment as targetClass and the news url,
 * and sends it to TitleBarActivity.
 */
package com.miverix.lulu.ui.frg;

import android.os.Bundle;
import android.view.View;

import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.discover.News;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.ui.adapters.CommunityAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.web.WebViewFragment;

/**
 * A tapped news row of CommunityFragment: its page opens in the web view, as the news lists do.
 */
class PushHandler implements ItemClickListener {

    private final CommunityFragment fragment;

    PushHandler(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is the adapter's own index, with no header offset, unlike NewsListFragment
        // where position p maps to p-1.
        News news = ((CommunityAdapter) fragment.adapter).getItem(position);
        Bundle bundle = new BundleWidth().with("targetClass", WebViewFragment.class).with("url", news.getUrl()).get();
        JumpToActivity.jumpTo(fragment.activity, TitleBarActivity.class, bundle);
    }
}
