/*
 * Lets the user tick contacts and then either create a new discussion or invite them into an
 * existing one, depending on isDiscussInvite. afterCreate wires the confirm button, the adapter,
 * the side letter bar and the search box, then initContactsData starts a loader over the user's
 * MemberModel records, reads a stored request time and posts MemberAction with it. Loader updates
 * fill mList, which search text filters into the adapter; letter touches scroll the list to that
 * section. Confirm gathers the ticked keys, checks the count, then posts CreateDiscussAction or
 * InviteDiscussAction.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.message.CreateDiscussAction;
import com.miverix.lulu.data.action.message.InviteDiscussAction;
import com.miverix.lulu.data.action.message.MemberAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.QuestTimeModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.DiscussModel;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.StringUtils;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.pinyin.CParser;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.adapter.PickDiscussAdapter;
import com.miverix.lulu.view.widget.SortSideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickDiscussFragment extends AbsThemeFragment implements SortSideBar.OnTouchingLetterChangedListener {

    @InjectView(R.id.lv_pickdiscuss_listview)
    protected ListView mListView;

    @InjectView(R.id.sb_pickdiscuss_sort)
    protected SortSideBar mSsb;

    @InjectView(R.id.tv_pickdiscuss_dialog)
    protected TextView mTvDialog;

    @InjectView(R.id.et_pickdiscuss_search)
    protected EditText mEtSearch;

    /**
     * Target discussion for InviteDiscussAction; it is read only when isDiscussInvite is true.
     */
    @Restore("ARGS_DISCUSS_ID")
    protected long mDiscussId;
    /**
     * When true, the title and the confirm action switch to inviting into mDiscussId, and the
     * three-member minimum no longer applies.
     */
    @Restore("ARGS_DISCUSS_INVITE")
    protected boolean isDiscussInvite;

    private PickDiscussAdapter mAdapter;
    private Logger logger = Logger.getLogger(PickDiscussFragment.class);
    private int mLoaderId = genLoaderId();
    /**
     * Set in afterCreate before initContactsData runs; it feeds the loader criteria, the time
     * lookup and every action posted here.
     */
    private long mUid;
    /**
     * Sent with MemberAction; it stays 0 when no QuestTimeModel row matches.
     */
    private long mRequestTime = 0;
    /**
     * Full unfiltered members from the last non-empty loader update; filterData always filters
     * from this list, never from the adapter.
     */
    private List<MemberModel> mList = new ArrayList<MemberModel>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pick_discuss;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle(isDiscussInvite ? R.string.invite_discuss : R.string.pick_discuss);
        setVisibleBack(true);
        setRightTitle("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Keyed by member key string; only entries whose value is true are collected, so
                // unticked members are dropped.
                Map<String,Boolean> set = mAdapter.getCheckSet();
                List<String> keys = new ArrayList<String>();
                for(String key : set.keySet()){
                    boolean ck = set.get(key);
                    if(ck){
                        keys.add(key);
                    }
                }
                logger.i(StringUtils.ListToString(keys));
                // An empty joined string counts as nothing picked.
                if(TextUtils.isEmpty(StringUtils.ListToString(keys))){
                    ToastUtils.show(mContext,"请选择成员！");
                }else if((keys.size() < 3) && !isDiscussInvite){
                    ToastUtils.show(mContext,"至少选择三名成员！");
                }else{
                    if(!isDiscussInvite) {
                        CreateDiscussAction discussAction = new CreateDiscussAction(mUid,StringUtils.ListToString(keys));
                        createDiscuss(discussAction);
                    }else{
                        InviteDiscussAction inviteAction = new InviteDiscussAction(mUid,StringUtils.ListToString(keys),mDiscussId);
                        inviteDiscuss(inviteAction);
                    }
                }
            }
        });
        // This must run before initContactsData below, which builds its criteria and request from
        // mUid.
        mUid = DragonApp.INSTANCE.getUserId_2();
        mAdapter = new PickDiscussAdapter(getActivity(), new ArrayList<MemberModel>());
        mListView.setAdapter(mAdapter);
        // The adapter itself handles row clicks.
        mListView.setOnItemClickListener(mAdapter);
        mSsb.setTextView(mTvDialog);
        mSsb.setOnTouchingLetterChangedListener(this);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is re-filtered on every text change.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initContactsData();
    }

    private void initContactsData() {
        Class<MemberModel> c = MemberModel.class;
        ProviderCriteria pc = ProviderCriteriaFactory.createProviderCriteriaByUid(mUid);

        BasicListLoader<MemberModel> modelBasicListLoader = new BasicListLoader<MemberModel>(c,
                new IUpdateListener<List<MemberModel>>() {
                    @Override
                    public void onUpdate(List<MemberModel> members) {
                        // Null or empty results are ignored, so mList and the shown rows keep the
                        // last non-empty data.
                        if (members != null && members.size() != 0) {
                            mList.clear();
                            // mList keeps its own copy of the members for filterData.
                            mList.addAll(members);
                            mAdapter.reset(members);
                        }
                    }
                }, pc);
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);

        DBModelDao<QuestTimeModel> timeModel = new DBModelDao<QuestTimeModel>(QuestTimeModel.class);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", mUid);
        map.put("question_id", 1);
        // Matches rows where user_id equals mUid and question_id equals 1; only the first match's
        // time is used.
        List<QuestTimeModel> questTimeModel = timeModel.getModelsByMoreEq(map);
        mRequestTime = questTimeModel.size() == 0 ? 0 : questTimeModel.get(0).getQuestionTime();

        // The success callback of this request does nothing, so any new members reach the list
        // only through the loader.
        reloadFromRemote();
    }

    public boolean filterData(String filterStr) {
        List<MemberModel> filterDateList = new ArrayList<MemberModel>();

        // An empty query shows all of mList, passing the same list object to the adapter.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mList;
        } else {
            filterDateList.clear();
            for (MemberModel cm : mList) {
                String name = cm.getMemberMarkName();
                String id = String.valueOf(cm.getMemberId());
                // A member matches if the mark name contains the query, if CParser's getSelling
                // string for the name starts with it ignoring case, or if the decimal member id
                // contains it; for example, query "12" matches id 5123.
                if (name.indexOf(filterStr.toString()) != -1
                        || CParser.getInstance().getSelling(name).toLowerCase()
                        .startsWith(filterStr.toString().toLowerCase())
                        || id.indexOf(filterStr.toString()) != -1) {
                    filterDateList.add(cm);
                }
            }
        }
        mAdapter.reset(filterDateList);
        // True when at least one member is shown.
        return filterDateList.size() != 0 ? true : false;
    }

    private void reloadFromRemote() {
        MemberAction memberAction = new MemberAction(mUid, mRequestTime);
        postAction(memberAction, new RequestCallback<BaseListData<MemberModel>>() {
            @Override
            public void onSuccess(BaseListData<MemberModel> membersBaseListData) {

            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
            }
        });
    }

    private void createDiscuss(CreateDiscussAction discussAction){
        showLoading();
        postAction(discussAction, new RequestCallback<BaseListData<DiscussModel>>() {
            @Override
            public void onSuccess(BaseListData<DiscussModel> data) {
                if(data != null && data.isSuccess()){
                    List<DiscussModel> discussModels = data.getList();
                    if(discussModels != null && discussModels.size() != 0){
                        DiscussModel discussModel = discussModels.get(0);
                        discussModel.setJoinGroupLevel(-1);
                        DBModelDao<DiscussModel> dao = new DBModelDao<DiscussModel>(DiscussModel.class);
                        DBModelDao<ItemModel> itemDao = new DBModelDao<ItemModel>(ItemModel.class);
                        IMGroup group = discussModel.convertToIMGroup();
                        ItemModel item = discussModel.createItemModel();
                        // The IM group, the discussion and its item are all stored, the last two
                        // keyed by their own ids and mUid, before the conversation opens.
                        IMGroupManager.getInstance().insertGroup(group);
                        dao.updateByAccess(discussModel, "discuss_id", String.valueOf(discussModel.getDiscussId()), String.valueOf(mUid));
                        itemDao.updateByAccess(item, "item_id", String.valueOf(item.getItemId()), String.valueOf(mUid));
                        logger.i("讨论组信息保存完毕");
                        logger.i(discussModel.toString());
                        Intent intent = new Intent(getActivity(), ConversationActivity.class);
                        // The session key is built from the discussion's IM id, not from its
                        // discussion id.
                        intent.putExtra("chat_session_key", SessionKeyUtils.getDiscussTypeSessionKey(discussModel.getDiscussImId()));
                        JumpToActivity.jumpToClose(mContext,intent);
                        ToastUtils.show(mContext, data.getErrorMessge());
                    }
                }else if(data != null){
                    logger.e("errorCode=" + data.getErrorCode() + " errorMessage=" + data.getErrorMessge());
                    ToastUtils.show(mContext,data.getErrorMessge());
                }
                // Runs after success, a server error or a null response alike, so the loading
                // indicator is always cleared.
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.i(errorType.getMessage());
                ToastUtils.show(mContext,errorType.getMessage());
                hideLoading();
            }
        });
    }

    private void inviteDiscuss(InviteDiscussAction inviteAction){
        showLoading();
        postAction(inviteAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                if(data != null && data.isSuccess()){
                    logger.i("errorCode=" + data.getErrorCode() + " errorMessage=" + data.getErrorMessge());
                    ToastUtils.show(mContext,data.getErrorMessge());
                    // After a successful invite the screen goes back through the activity's back
                    // handling.
                    getActivity().onBackPressed();
                }else if(data != null){
                    ToastUtils.show(mContext,data.getErrorMessge());
                    logger.e("errorCode=" + data.getErrorCode() + " errorMessage=" + data.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
                ToastUtils.show(mContext,errorType.getMessage());
                hideLoading();
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The section is the first character of the touched letter; -1 means no member is in that
        // section and the list does not move.
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mListView.setSelection(position);
        }
    }
}
