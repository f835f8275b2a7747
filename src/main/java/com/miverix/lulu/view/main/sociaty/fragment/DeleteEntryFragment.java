/*
 * Lets the user remove games entered into a society and clean up the chat group tied to each one.
 * The rows on screen come from a loader over locally stored EntryGameModel rows. getEntryList only
 * asks the server for pages and records the paging link. DeleteEntryAdapter calls back into
 * DeleteEntryGame, which checks the group size, asks for confirmation and sends the delete
 * request. On success it drops the group from the local tables and from the IM client.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.DeleteEntryGameAction;
import com.miverix.lulu.data.action.sociaty.EntryGameAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.game.EntryGameModel;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.event.AddGameEvent;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.sociaty.adapter.DeleteEntryAdapter;
import com.miverix.lulu.view.widget.DialogTitleContentOneBtn;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import java.util.ArrayList;
import java.util.List;

public class DeleteEntryFragment extends AbsPullRefreshFragment implements DeleteEntryAdapter.DeleteEntryListen {

    private DeleteEntryAdapter mAdapter;
    /**
     * Society id that the Restore mechanism fills under the key sociaty_id; it is sent as text in
     * both the list request and the delete request.
     */
    @Restore("sociaty_id")
    protected long mSociaty_Id;
    /**
     * Current user id, read once in afterCreate; its string form is passed to the local row
     * removals after a successful delete.
     */
    private long mUid;
    /**
     * Latest non-null page from the server; a null response leaves the previous value in place.
     */
    private BaseListData<EntryGameModel> listData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delete_entry;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH enables pull-down refresh and pull-up load-more on the list.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle("删除入驻游戏");
        mUid = DragonApp.INSTANCE.getUserId_2();
        showPageLoading();
        // The adapter must exist before initSocietyData starts the loader, because the loader's
        // update callback writes straight into mAdapter; only then is the first page requested
        // with isMore false.
        initView();
        initSocietyData();
        getEntryList(1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The inherited page counter must be above 1 for a request; page 1 is loaded only through
        // onRefresh or afterCreate.
        if (page > 1) {
            getEntryList(page, true);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getEntryList(1, false);
    }

    private void initView() {
        mAdapter = new DeleteEntryAdapter(mContext, new ArrayList<>());
        mAdapter.setDeleteEntryListen(this);
        mListView.setAdapter(mAdapter);
    }

    private void getEntryList(int page, final boolean isMore) {
        EntryGameAction gameAction = new EntryGameAction("", page, mSociaty_Id + "", isMore);

        postAction(gameAction, new RequestCallback<BaseListData<EntryGameModel>>() {
            @Override
            public void onSuccess(BaseListData<EntryGameModel> entryGameModelBaseListData) {

                // The response never touches the adapter; rows reach the screen only through the
                // loader in initSocietyData, while the more-link is handed to the base class for
                // paging.
                if (entryGameModelBaseListData != null) {
                    listData = entryGameModelBaseListData;
                    setMoreUrl(entryGameModelBaseListData.getMoreUrl());
                }
                // Both success and failure end the pull animation and hide the page loading view,
                // so a failed first load does not leave the spinner showing.
                mListView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                mListView.onRefreshComplete();
                hidePage();
            }
        });
    }

    private void initSocietyData() {
        Class c = EntryGameModel.class;
        // The criteria come from createAllCriteria and no society id is passed, so the loader
        // query is not narrowed to mSociaty_Id by this code.
        ProviderCriteria pc = ProviderCriteriaFactory.createAllCriteria();
        BasicListLoader<EntryGameModel> modelBasicListLoader = new BasicListLoader<EntryGameModel>
                (c, new IUpdateListener<List<EntryGameModel>>() {
                    @Override
                    public void onUpdate(List<EntryGameModel> members) {
                        // A null list is ignored; any non-null list, even an empty one, replaces
                        // the adapter contents and hides the page loading view.
                        if (members != null) {
                            mAdapter.reset(members);
                            hidePage();
                        }
                    }
                }, pc);
        // restartLoader under the inherited mLoaderId replaces any earlier loader with that id, so
        // running initSocietyData again rebinds instead of adding a second loader.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    @Override
    public void DeleteEntryGame(final EntryGameModel entryGameModel, int positon) {
        if (entryGameModel.getGroup_number() < 100) {
            final DialogTwoChoose twoChoose = new DialogTwoChoose(mContext,
                    "当前游戏所关联群人数已达" + entryGameModel.getGroup_number() + "人，" +
                            "删除该入驻游戏将同时解散该群，是否确定删除该入驻游戏？",
                    "放弃", "确认");
            twoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {
                @Override
                public void Cancel(View view) {
                    twoChoose.dismiss();
                }

                @Override
                public void Submit(View view) {
                    // Reads the user id afresh instead of using mUid, and sends it with the
                    // society id and the row's game id.
                    final DeleteEntryGameAction gameAction = new DeleteEntryGameAction(DragonApp.INSTANCE.getUserId_2() + "",
                            mSociaty_Id + "", entryGameModel.getGame_id());
                    showLoading("删除中...");
                    postAction(gameAction, new RequestCallback<BaseEntry<String>>() {
                        @Override
                        public void onSuccess(BaseEntry<String> stringBaseEntry) {
                            // Only a response reporting success triggers AddGameEvent and the
                            // local cleanup; a failure response still reaches the toast below.
                            if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
                                EventBus.getDefault().post(new AddGameEvent());
                                DBModelDao<GroupModel> groupModel = new DBModelDao<>(GroupModel.class);
                                DBModelDao<ItemModel> itemModel = new DBModelDao<>(ItemModel.class);
                                // The single key is the entry's group id as text; it removes the
                                // GroupModel row matched on group_id and the ItemModel row matched
                                // on item_id, with the current user id as text as the third
                                // argument.
                                List<String> keys = new ArrayList<>();
                                keys.add(String.valueOf(entryGameModel.getGroup_id()));
                                groupModel.removes(keys, "group_id", String.valueOf(mUid));
                                itemModel.removes(keys, "item_id", String.valueOf(mUid));
                                //解散聊天
                                IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(entryGameModel.getGroup_id());
                                if (group != null) {
                                    //删除该群的会话及本地群组
                                    IMSessionManager.getInstance().deleteSessionBySessionKey(SessionKeyUtils.getGroupTypeSessionKey(group.getGroupImId()));
                                    IMGroupManager.getInstance().deleteByGroupId(group.getGroupId());
                                }
                            }
                            // The server's message is shown for both success and failure
                            // responses; a null response only hides the loading view.
                            hideLoading();
                            mListView.onRefreshComplete();
                            if (stringBaseEntry != null) {
                                ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
                            }
                        }

                        @Override
                        public void onFail(ErrorType errorType) {
                            hideLoading();
                            ToastUtils.show(mContext, errorType.getMessage());
                        }
                    });
                    // The dialog closes right after the request is posted, without waiting for the
                    // result; the loading view shows progress instead.
                    twoChoose.dismiss();
                }
            });
            twoChoose.showDialog();
        } else {
            // Groups of 100 or more cannot be removed here; the notice closes itself after 2000 ms
            // through a Handler bound to the calling thread's Looper.
            final DialogTitleContentOneBtn dialog = new DialogTitleContentOneBtn(mContext,
                    "当前入驻游戏所关联的群已超出100人，禁止删除。！");

            dialog.showDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 2000);
        }
    }
}
