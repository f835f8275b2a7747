/*
 * Lists the signed-in user's group chats and discussions from the local database, sorted by item
 * type, and opens a conversation when a row is tapped. The rows come only from a loader over
 * ItemModel records selected by user id. The group and discussion network requests are posted
 * alongside it, and their replies are not read here. The static NEED_ONRESUME flag lets other code
 * ask for a reload: onResume rebuilds the loader and resends the requests only when the flag is
 * set, then clears it.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.message.GetDiscussListAction;
import com.miverix.lulu.data.action.message.GroupAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.QuestTimeModel;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.DiscussModel;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.adapter.GroupListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListFragment extends AbsThemeFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.lv_grouplist_listview)
    protected ListView mGroupLv;

    private GroupListAdapter mAdapter;
    private List<ItemModel> mGroupModels = new ArrayList<ItemModel>();
    private long mUid;


    /**
     * Static, so one value is shared by every instance; afterCreate clears it because creation
     * already loads everything.
     */
    public static boolean NEED_ONRESUME = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mAdapter = new GroupListAdapter(mContext, mGroupModels);
        mGroupLv.setAdapter(mAdapter);
        mGroupLv.setOnItemClickListener(this);

        // mUid must be set before initGroupList, which builds its loader criteria and requests
        // from it.
        mUid = DragonApp.INSTANCE.getUserId_2();
        setTitle(getString(R.string.multi_chat));
        NEED_ONRESUME = false;
        initGroupList();
    }

    private void initGroupList() {
        BasicListLoader<ItemModel> modelBasicListLoader = new BasicListLoader<>(ItemModel.class,
                new IUpdateListener<List<ItemModel>>() {
                    @Override
                    public void onUpdate(List<ItemModel> submodel) {
                        // A null result leaves the list unchanged, while an empty one clears it.
                        if (submodel != null) {
                            // Sorting happens in place before reset, so the adapter receives rows
                            // that are already in order.
                            collectionItem(submodel);
                            mAdapter.reset(submodel);
                        }

                    }
                },
                ProviderCriteriaFactory.createProviderCriteriaByUid(mUid)
        );
        // Restarting under mLoaderId makes a later call from onResume run the query again.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);

        DBModelDao<QuestTimeModel> timeModel = new DBModelDao<>(QuestTimeModel.class);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", mUid);
        map.put("question_id", 2);
        timeModel.getModelsByMoreEq(map);
        // Both requests pass 0 as their time argument.
        reloadGroupList(0);

        map.put("question_id", 3);
        reloadDiscussList( 0);

    }

    private void reloadGroupList(long time) {
        GroupAction groupAction = new GroupAction(mUid, time);
        postAction(groupAction, new RequestCallback<BaseListData<GroupModel>>() {
            @Override
            public void onSuccess(BaseListData<GroupModel> membersBaseListData) {
            }

            @Override
            public void onFail(ErrorType errorType) {
                // A failure is only printed to standard output, and no message reaches the user.
                System.out.println("----" + errorType.getMessage());
            }
        });
    }


    private void reloadDiscussList( long time) {
        GetDiscussListAction getDiscussListAction = new GetDiscussListAction(mUid, time);
        postAction(getDiscussListAction, new RequestCallback<BaseListData<DiscussModel>>() {
            @Override
            public void onSuccess(BaseListData<DiscussModel> baseListData) {

            }

            @Override
            public void onFail(ErrorType errorType) {
                System.out.println("----" + errorType.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemModel itemModel = mAdapter.getItem(position);
        Intent intent = new Intent(mContext, ConversationActivity.class);
        // The conversation to open is chosen by a session key built from the row's IM id together
        // with its item type.
        intent.putExtra("chat_session_key", SessionKeyUtils.getSessionKey(itemModel.getItemImId(), itemModel.getItemType()));
        JumpToActivity.jumpTo(mContext, intent);
    }

    private void collectionItem(List<ItemModel> lists) {
        // Sorts ascending by getItemType: for example, types 3, 1, 2 come out as 1, 2, 3. Equal
        // types compare as 0, and because Collections.sort is stable, rows of the same type keep
        // the loader's order.
        Collections.sort(lists, new Comparator<ItemModel>() {
            @Override
            public int compare(ItemModel con1, ItemModel con2) {

                if (con1.getItemType() == con2.getItemType()) {
                    return 0;
                } else if (con2.getItemType() < con1.getItemType()) {
                    return 1;
                } else {
                    return -1;
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when other code has set the flag, and clears it so the next resume does
        // nothing.
        if (NEED_ONRESUME) {
            initGroupList();
            NEED_ONRESUME = false;
        }
    }
}
