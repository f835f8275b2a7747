/*
 * Shows either the follow list or the fan list of one member, chosen by the restored isFocusAction
 * flag, and lets the user follow people or open a profile. When that member is the signed-in user,
 * the adapter is filled from a database loader whose criteria select rows by user id and a status
 * value. For any other member the network reply fills the adapter directly. initFocusDataInDB
 * starts the request and, for the own list, the loader as well; it runs on create, on each resume
 * and after each successful follow.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.focus.AddFocusAction;
import com.miverix.lulu.data.action.focus.GetFansListAction;
import com.miverix.lulu.data.action.focus.GetFocusListAcion;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.focus.FocusMember;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.message.adapter.FocusListAdapter;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusListFragment extends AbsThemeFragment implements
        FocusListAdapter.AddFocusListener {

    /**
     * Member whose list is shown; comparing it with mUid decides between the database loader and
     * the direct network fill.
     */
    @Restore("ARGS_MEMBER_ID")
    protected long mMemberId;
    /**
     * True shows the follow list and passes status 2 to the loader criteria; false shows fans and
     * passes 1.
     */
    @Restore("ARGS_IS_FOCUS")
    protected boolean isFocusAction;

    @InjectView(R.id.lv_focus_list)
    protected ListView mLvList;

    @InjectView(R.id.tv_empty_data)
    protected TextView mTvEmptyData;

    private FocusListAdapter mAdapter;
    /**
     * Set to the hosting activity in afterCreate, so the listeners and callbacks below depend on
     * afterCreate having run.
     */
    private Context mContext;
    /**
     * Signed-in user id, read in afterCreate; it is sent with every request and used as the user
     * key for database rows.
     */
    private long mUid;
    private Logger logger = Logger.getLogger(FocusListFragment.class);
    private List<FocusMember> mList = new ArrayList<FocusMember>();
    /**
     * Stays 1, since nothing in this class changes it, so every list request passes the same
     * value.
     */
    private int p = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_focus_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mContext = getActivity();
        mAdapter = new FocusListAdapter(mContext, mList);
        mLvList.setAdapter(mAdapter);
        // With no rows, the empty-data text is shown in place of the list.
        mLvList.setEmptyView(mTvEmptyData);
        mAdapter.setListener(this);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FocusMember model = mAdapter.getItem(position);
                Bundle bundle;

                // Tapping one's own entry opens MyDetailFragment instead of UserDetailFragment;
                // both are passed to TitleBarActivity under the targetClass key.
                if (model.getMemberId() == DragonApp.INSTANCE.getUserId_2()) {
                    bundle = new BundleWidth().with(
                            "targetClass", MyDetailFragment.class).with
                            ("ARGS_MEMBER_ID", model.getMemberId()).get();
                } else {
                    bundle = new BundleWidth().with(
                            "targetClass", UserDetailFragment.class).with
                            ("ARGS_MEMBER_ID", model.getMemberId()).get();
                }

                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });

        // mUid must be set before initFocusDataInDB, which uses it for the own-list comparison and
        // the loader criteria.
        mUid = DragonApp.INSTANCE.getUserId_2();
        setTitle(isFocusAction ? getString(R.string.attention_people) : getString(R.string.fans));

        initFocusDataInDB();

    }

    private void initFocusDataInDB() {
        // The loader is used only for the signed-in user's own list; each call restarts it, so the
        // query runs again on every reload.
        if (mMemberId == mUid) {

            BasicListLoader<FocusMember> modelBasicListLoader = new BasicListLoader<>(
                    FocusMember.class,
                    new IUpdateListener<List<FocusMember>>() {
                        @Override
                        public void onUpdate(List<FocusMember> submodel) {
                            // A null or empty result leaves the adapter as it was.
                            if (submodel == null || submodel.size() == 0)
                                return;
                            mAdapter.reset(submodel);

                        }
                    },
                    ProviderCriteriaFactory.getFocusListByStutas(mUid, isFocusAction ? 2 : 1)
            );
            getLoaderManager().restartLoader(genLoaderId(), null, modelBasicListLoader);
        }
        // The network request runs for every member, including the signed-in user.
        if (isFocusAction) {
            //关注列表
            getFocusList(mMemberId, p);
        } else {
            //粉丝
            getFansList(mMemberId, p);
        }
        // Loader and network results arrive later through their own callbacks, which reset the
        // adapter themselves.
        mAdapter.notifyDataSetChanged();
    }

    private void getFansList(long memberId, int p) {
        GetFansListAction mGetFansListAction = new GetFansListAction(memberId, mUid, p);
        postA(mGetFansListAction);

    }

    private void getFocusList(long memberId, int p) {
        GetFocusListAcion mGetFocusListAcion = new GetFocusListAcion(memberId, mUid, p);
        postA(mGetFocusListAcion);

    }

    /**
     * Follows otherId only when JumpToActivity.VistorJump returns false.
     */
    public void addaFocus(final long otherId) {
        if (!JumpToActivity.VistorJump(mContext)) {
            AddFocusAction mAction = new AddFocusAction(mUid, otherId);
            postAction(mAction, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(BaseEntry<String> focuaBaseEntry) {
                    // The message is shown on success and failure alike; only a successful reply
                    // goes on to update the local row.
                    ToastUtils.show(mContext, focuaBaseEntry.getErrorMessge());
                    if (!focuaBaseEntry.isSuccess()) {
                        return;
                    }
                    // Looks up the cached row by both user_id and member_id; only the first match
                    // is updated.
                    DBModelDao<FocusMember> dao = new DBModelDao<FocusMember>(FocusMember.class);
                    Map<String, Object> focuskeyMap = new HashMap<String, Object>();
                    focuskeyMap.put("user_id", mUid);
                    focuskeyMap.put("member_id", otherId);
                    List<FocusMember> allgNewsModels = dao.getModelsByMoreEq(focuskeyMap);
                    if (allgNewsModels != null && allgNewsModels.size() > 0) {
                        FocusMember memb = allgNewsModels.get(0);
                        int status = memb.getFocusStatus();
                        // Example: a row with status 0 becomes 2 and one with 1 becomes 3; any
                        // other status is written back unchanged.
                        if (status == 0) {
                            memb.setFocusStatus(2);
                        }
                        if (status == 1) {
                            memb.setFocusStatus(3);
                        }
                        dao.updateByAccess(memb, "member_id", String.valueOf(otherId), String.valueOf(mUid));
                    }

                    // Reloading restarts the loader so the changed status shows, and sends the
                    // list request again.
                    initFocusDataInDB();

                }

                @Override
                public void onFail(ErrorType errorType) {
                    logger.e("reloadFromRemote:" + errorType.getMessage());
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        initFocusDataInDB();
    }

    private void postA(Action action) {
        // Shared callback for both the fan and follow requests.
        postAction(action, new RequestCallback<BaseListData<FocusMember>>() {
            @Override
            public void onSuccess(BaseListData<FocusMember> focusGsonMember) {
                if (focusGsonMember != null && focusGsonMember.isSuccess()) {
                    // the own list is filled from the database loader
                    if (mMemberId != mUid) {
                        // For another member's list, a missing or empty reply keeps the rows
                        // already shown.
                        if (focusGsonMember == null || focusGsonMember.getList() == null || focusGsonMember.getList().size() == 0)
                            return;

                        mAdapter.reset(focusGsonMember.getList());
                    }
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e("reloadFromRemote:" + errorType.getMessage());
            }
        });
    }

    @Override
    public void addFocus(long otherId) {
        addaFocus(otherId);

    }

}
