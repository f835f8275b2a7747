/*
 * Shows a scrolling list of gifts that arrives as a JSON string in the fragment arguments.
 * getInstance packs that string into the arguments. afterCreate parses it into GiftDetailModel
 * items and fills a pull-list behind a non-selectable placeholder header. Tapping a row opens that
 * gift's detail screen.
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.yl.lib.widget.xlist.XListView;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.main.discover.adapter.NewGiftListAdapter;
import com.miverix.lulu.view.widget.parallaxviewpager.ListViewFragment;

import java.util.List;

public class NewGiftFrg extends ListViewFragment {

    /**
     * Raw JSON array text read from the GIFT_LIST argument and parsed once in afterCreate.
     */
    protected String mGiftList;

    private NewGiftListAdapter mAdapter;
    private List<GiftDetailModel> mList;

    @InjectView(R.id.ll_empty)
    protected TextView emptyView;

    /**
     * The JSON text goes under GIFT_LIST and the position under POSITION in the arguments bundle.
     */
    public static NewGiftFrg getInstance(String mGiftList, int mPosition) {
        NewGiftFrg frg = new NewGiftFrg();
        Bundle powerFrg = new BundleWidth().with("GIFT_LIST", mGiftList).with("POSITION", mPosition).get();
        frg.setArguments(powerFrg);
        return frg;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        mPosition = 1;
        mGiftList = getArguments().getString("GIFT_LIST");

        LayoutInflater mInflater = LayoutInflater.from(mContext);

        mListView = (XListView) findViewByIdEx(R.id.xlist);
        mListView.setEmptyView(emptyView);
        // The header is added before setAdapter and marked not selectable, so row positions seen
        // by the click listener are shifted by the header count.
        View placeHolderView = mInflater.inflate(R.layout.header_placeholder, mListView, false);
        mListView.addHeaderView(placeHolderView, null, false);
        // The whole list comes from one parsed string, so paging by pull-up is turned off.
        mListView.setPullLoadEnable(false);

        mList = JSON.parseArray(mGiftList, GiftDetailModel.class);
        mAdapter = new NewGiftListAdapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting the header count maps a list position to the adapter index: with one
                // header, tapping the first gift gives position 1 and index 0.
                GiftDetailModel giftDetailModel = mAdapter.getList()
                        .get(position - mListView.getHeaderViewsCount());
                Bundle bundle = new BundleWidth().with("targetClass", NewGiftDetailFrg.class)
                        .with("gift_id", giftDetailModel.getGift_id()).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });

        setListViewOnScrollListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_new_gift;
    }

}
