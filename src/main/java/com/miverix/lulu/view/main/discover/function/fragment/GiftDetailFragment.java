/*
 * Shows a gift list passed in as a JSON string in the fragment arguments, not fetched here, plus a
 * total count. getInstance packs the game id, JSON and count into a Bundle. afterCreate shows the
 * loading page, lets initData parse the JSON and bind the adapter and count, then hides the page.
 * When the adapter reports a gift through GetGiftReq, getGiftKey posts the gift id with the
 * current user id and toasts the server's message.
 */
package com.miverix.lulu.view.main.discover.function.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.GetGiftKeyAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.sociaty.adapter.ScyGiftlistAdapter;

import java.util.List;

public class GiftDetailFragment extends AbsPullRefreshFragment implements ScyGiftlistAdapter.GetGiftRequest {

    private List<GiftDetailModel> mGiftList;
    private ScyGiftlistAdapter mAdapter;

    private String mGiftString;

    private int mAllGet;

    @InjectView(R.id.game_count)
    protected TextView mGameCount;

    /**
     * initData reads the list and count back by these same keys.
     */
    public static GiftDetailFragment getInstance(int gameId, int allcount, String giftModelList) {
        GiftDetailFragment fragment = new GiftDetailFragment();
        Bundle arg = new Bundle();
        arg.putInt("ARGS_INTEGER_GAME_ID", gameId);
        arg.putString("ARGS_STRING_LIST", giftModelList);
        arg.putInt("ARGS_INT_ALL_COUNT", allcount);
        fragment.setArguments(arg);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_detail;
    }

    private void initData() {
        mGiftString = getArguments().getString("ARGS_STRING_LIST");
        mAllGet = getArguments().getInt("ARGS_INT_ALL_COUNT");
        // A null or empty string skips parsing, so mGiftList keeps whatever value it held when the
        // adapter is built.
        if (!TextUtils.isEmpty(mGiftString)) {
            mGiftList = JSON.parseArray(mGiftString, GiftDetailModel.class);
        }
        mAdapter = new ScyGiftlistAdapter(getActivity(), mGiftList);
        mAdapter.setGetGiftRequest(this);
        mListView.setAdapter(mAdapter);
        // Appending an empty string turns the int into text, so setText gets a CharSequence and
        // not a resource id.
        mGameCount.setText(mAllGet + "");
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // Pull from the top only: the whole list arrives at once, so there are no further pages to
        // load.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The loading page brackets synchronous parsing, since no request is made while the screen
        // is built.
        showPageLoading();
        initData();
        hidePage();
    }

    private void getGiftKey(long gift_id) {
        // The user id comes from the DragonApp singleton alongside the tapped gift's id.
        GetGiftKeyAction action = new GetGiftKeyAction(gift_id, DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // The response's message is shown as a toast; no success check is made, so success
                // and server-side refusal both just display their text.
                ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                hidePage();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hidePage();
            }
        });
    }


    @Override
    public void GetGiftReq(GiftDetailModel giftDetailModel) {
        getGiftKey(giftDetailModel.getGift_id());
    }


}
