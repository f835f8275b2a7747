/*
 * Shows the message search screen, a pull-to-refresh fragment built from the message_search
 * layout. After base creation, init turns on the back control, relabels the search bar's button
 * and attaches a search listener whose callbacks are all empty.
 */
package com.miverix.lulu.view.main.message;

import android.os.Bundle;

import butterknife.InjectView;

import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.view.base.BPullRefreshFragment;
import com.miverix.lulu.view.widget.SearchLayout;

/**
 * Bref:消息搜索界面
 */
public class MessageSearchFragment extends BPullRefreshFragment {

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH lets the list be pulled from the top and from the bottom.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        // init calls methods on the injected search_layout, so it runs only after the base
        // afterCreate has finished.
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_search;
    }


    @InjectView(R.id.search_layout)
    protected SearchLayout search_layout;

    private void init() {
        setVisibleBack(true);
        // Replaces the search bar's button label with the Chinese text for cancel.
        search_layout.setBtnTxt("取消");
        search_layout.setmSearchListen(new SearchLayout.SearchContent() {
            @Override
            public void searchListen(String mContent) {

            }

            @Override
            public void searchCancelListen() {

            }

            @Override
            public void nullTextListen() {

            }

            @Override
            public void editSearchContent(String mContent) {

            }
        });


    }
}
