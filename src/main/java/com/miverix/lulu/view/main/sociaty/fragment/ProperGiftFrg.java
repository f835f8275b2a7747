/*
 * Loads a sociaty's exclusive gifts once and opens the game detail page for a tapped gift.
 * afterCreate shows the loading page, creates the adapter and then posts ExclusiveGiftListAction
 * with the id restored into mSociatyId. On success the callback fills the adapter or shows the
 * empty-gift message. Success and failure both hide the loading page. Pull gestures are disabled,
 * so nothing reloads the list after this first request.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.ExclusiveGiftListAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.GiftModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.function.NewGameDetailFragment;
import com.miverix.lulu.view.main.sociaty.adapter.SociatyGiftAdapter;

import java.util.List;

public class ProperGiftFrg extends AbsPullRefreshFragment {

    @Restore("sociaty_id")
    protected long mSociatyId;

    private SociatyGiftAdapter mAdapter;

    public static ProperGiftFrg getInstance(long sociatyId) {
        ProperGiftFrg frg = new ProperGiftFrg();
        // The key has to match the @Restore key on mSociatyId, because that field is what getList
        // sends.
        Bundle bundle = new BundleWidth().with("sociaty_id", sociatyId).get();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_gift;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected void afterCreate(Bundle args) {
        super.afterCreate(args);
        showPageLoading();
        initView();
        // The order matters: getList's callback calls mAdapter.setList, so initView must already
        // have created the adapter.
        getList();
    }

    private void initView() {
        // The adapter begins with a null list, and rows only show after the request succeeds.
        mAdapter = new SociatyGiftAdapter(mContext, null);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(onItemClickListener);

    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Click positions run one ahead of the adapter's indices; for example, tapping the
            // first gift gives position 1, which maps to list element 0.
            GiftModel model = mAdapter.getList().get(position - 1);
            // The game id is converted to a Long and gift_type is fixed to exclusive, alongside
            // the game name, game type and a POSITION of 1.
            Bundle mBundle = new BundleWidth()
                    .with("game_id", Long.valueOf(model.getGame_id()))
                    .with("game_name", model.getGame_cname())
                    .with("gift_type", "exclusive")
                    .with("POSITION", 1)
                    .with("GAME_TYPE", model.getGame_type())
                    .get();
            JumpToActivity.jumpTo(ProperGiftFrg.this.mContext, NewGameDetailFragment.class, mBundle);

        }
    };

    private void getList() {
        ExclusiveGiftListAction action = new ExclusiveGiftListAction(mSociatyId);
        postAction(action, new RequestCallback<BaseListData<GiftModel>>() {
            @Override
            public void onSuccess(BaseListData<GiftModel> response) {
                // When the response is null or unsuccessful, neither branch runs and the list
                // stays blank. A successful response carrying a null or empty list shows the
                // empty-gift message.
                if (response != null && response.isSuccess()) {
                    List<GiftModel> list = response.getList();
                    if (list != null && list.size() > 0) {
                        mAdapter.setList(list);
                    } else {
                        showListPageMsg("暂时没有礼包呢~", R.mipmap.icon_empty_gift);
                    }
                }
                hidePage();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                hidePage();
            }
        });
    }
}
