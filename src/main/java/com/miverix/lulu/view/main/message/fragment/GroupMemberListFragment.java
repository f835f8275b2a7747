/*
 * Shows a searchable, letter-indexed member list in one of two modes, chosen by the society id.
 * With no society id it loads the group's members and, in choose mode, lets the user tick members
 * and delete them. With a society id it loads society members and, in choose mode, invites the
 * ticked ones into the group. Every load converts the server records to MemberModel, replaces
 * mList and resets the shared ContactsAdapter, which is also the item click handler and holds the
 * check state. Typing in the search box filters mList into mSearchList, and the side bar scrolls
 * the list to a letter's section.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.ApplyMemberJoinGroup;
import com.miverix.lulu.data.action.sociaty.DeleteMemberAction;
import com.miverix.lulu.data.action.sociaty.GetGroupMemberAction;
import com.miverix.lulu.data.action.sociaty.GetMemberAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.data.model.sociaty.TempGroupMember;
import com.miverix.lulu.event.DeleteMemberEvent;
import com.miverix.lulu.tools.StringUtils;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.message.adapter.ContactsAdapter;
import com.miverix.lulu.view.widget.SortSideBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupMemberListFragment extends AbsThemeFragment
        implements SortSideBar.OnTouchingLetterChangedListener {

    private Logger logger = Logger.getLogger(GroupMemberListFragment.class);

    private Context mContext;
    /**
     * The current user's id, read in initData; it is the acting member for both the delete and the
     * invite request.
     */
    private long mUid;

    @InjectView(R.id.contacts_list_view)
    protected ListView mContactsListView;

    @InjectView(R.id.contacts_sort_sidebar)
    protected SortSideBar mSortSideBar;

    @InjectView(R.id.contacts_dialog)
    protected TextView mDialog;

    private ContactsAdapter mAdapter;

    /**
     * The full list from the latest successful load; it starts empty and is replaced, not changed
     * in place, on each load, so a search filters the newest data.
     */
    private List<MemberModel> mList;
    /**
     * A reused buffer for search results; it is cleared at the start of each search.
     */
    private List<MemberModel> mSearchList;

    @Restore("ARGS_GROUP_ID")
    protected long mGroupId;

    @Restore("ARGS_SOCIETY_ID")
    protected long mSocietyId;

    /**
     * Passed to the adapter through setOption, and decides whether initData adds a confirm button
     * to the title bar.
     */
    @Restore("ARGS_GROUP_CHOOSE")
    protected boolean isOption;

    @InjectView(R.id.et_recent_search)
    protected EditText search;

    /**
     * -1 marks an id that was not supplied; initData picks group-member mode while mSocietyId is
     * still -1. Both lists start empty so the adapter and the search have a list to read before
     * the first load.
     */
    public GroupMemberListFragment() {
        mGroupId = -1;
        mSocietyId = -1;
        mList = new ArrayList<MemberModel>();
        mSearchList = new ArrayList<MemberModel>();
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);
        // initData must run before the watcher is attached, because the watcher uses mAdapter,
        // which initData creates.
        initData();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sear = s.toString();
                // An empty query restores the full list instead of filtering; e.g. deleting the
                // last character of 'ab' shows every member again.
                if (sear.equals("")) {
                    mAdapter.setList(mList);
                } else {
                    searchList(sear);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initData() {
        mContext = getActivity();
        mUid = DragonApp.INSTANCE.getUserId_2();
        mAdapter = new ContactsAdapter(mContext, mList);
        mAdapter.setOption(isOption);
        mContactsListView.setAdapter(mAdapter);
        mContactsListView.setOnItemClickListener(mAdapter);
        // The side bar shows the touched letter in mDialog and reports it back through
        // onTouchingLetterChanged.
        mSortSideBar.setTextView(mDialog);
        mSortSideBar.setOnTouchingLetterChangedListener(this);

        // The mode switch: a society id of -1 means viewing or removing existing group members,
        // and any other value means inviting society members into the group.
        if (mSocietyId == -1) {
            postGroupMemberList();
            setTitle(isOption ? "删除群成员" : "群成员");
            if (isOption) {
                setRightTitle("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects the ids whose check value is true; e.g. {12: true, 15: false,
                        // 20: true} yields 12 and 20 in the map's iteration order, and
                        // ListToString turns them into one id string for the delete request.
                        Map<String, Boolean> set = mAdapter.getCheckSet();
                        List<String> keys = new ArrayList<>();
                        for (String key : set.keySet()) {
                            boolean ck = set.get(key);
                            if (ck) {
                                keys.add(key);
                            }
                        }
                        String otherId = StringUtils.ListToString(keys);
                        logger.i(otherId);
                        deleteGroupMemberAction(mGroupId, otherId);
                    }
                });
            }
        } else {
            postMemberAction();
            setTitle("邀请成员入群");
            if (isOption) {
                setRightTitle("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Boolean> set = mAdapter.getCheckSet();
                        List<String> keys = new ArrayList<>();
                        for (String key : set.keySet()) {
                            boolean ck = set.get(key);
                            if (ck) {
                                keys.add(key);
                            }
                        }
                        String otherId = StringUtils.ListToString(keys);
                        logger.i(otherId);
                        // The same selection as the delete case, but the ids are sent as an invite
                        // from the current user into mGroupId.
                        applyMemberJoinGroup(mUid, otherId, mGroupId);
                    }
                });
            }
        }
    }

    private void postGroupMemberList() {
        // Asks for the members of mGroupId; postList handles the result.
        GetGroupMemberAction action = new GetGroupMemberAction(mGroupId, 0);
        postList(action);
    }

    private void postMemberAction() {
        // The member query uses the app-wide society id from DragonApp, not mSocietyId; mSocietyId
        // only selects this mode.
        GetMemberAction action = new GetMemberAction(DragonApp.INSTANCE.getSociatyId(), mGroupId, "", 1);
        postAction(action, new RequestCallback<BaseListData<SociatyMemberModel>>() {
            @Override
            public void onSuccess(BaseListData<SociatyMemberModel> data) {
                // A null response shows nothing and a failed one shows the server's error message;
                // in both cases the current list stays.
                if (data == null || !data.isSuccess()) {
                    if (data != null) {
                        ToastUtils.show(mContext, data.getErrorMessge());
                    }
                    return;
                }
                List<SociatyMemberModel> members = data.getList();
                // A successful response with no list leaves the displayed members unchanged.
                if (members == null) {
                    return;
                }
                List<MemberModel> m = new ArrayList<MemberModel>();
                for (SociatyMemberModel model : members) {
                    m.add(model.converToMember());
                }
                // mList is swapped for the converted list, so later searches and the empty-query
                // reset use the new members.
                mList = m;
                mAdapter.reset(m);
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    private void postList(Action action) {
        postAction(action, new RequestCallback<BaseListData<TempGroupMember>>() {
            @Override
            public void onSuccess(BaseListData<TempGroupMember> tempGroupMemberBaseListData) {
                // The same handling as postMemberAction, except that a null response is ignored
                // without a toast and the records are converted with converToMemberModel.
                if (tempGroupMemberBaseListData != null) {
                    if (tempGroupMemberBaseListData.isSuccess()) {
                        List<TempGroupMember> temp = tempGroupMemberBaseListData.getList();
                        if (temp == null) {
                            return;
                        }
                        List<MemberModel> members = new ArrayList<MemberModel>();
                        for (int i = 0; i < temp.size(); i++) {
                            members.add(temp.get(i).converToMemberModel());
                        }
                        mList = members;
                        mAdapter.reset(members);
                    } else {
                        ToastUtils.show(mContext, tempGroupMemberBaseListData.getErrorMessge());
                    }
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    private void deleteGroupMemberAction(long groupId, final String otherId) {
        DeleteMemberAction action = new DeleteMemberAction(mUid, otherId, groupId);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                logger.i("errorCode=" + data.getErrorCode() + " errorMessage=" + data.getErrorMessge());
                // The server message is shown for both success and failure responses.
                ToastUtils.show(mContext, data.getErrorMessge());
                if (!data.isSuccess()) {
                    return;
                }
                // Only a successful delete posts a sticky DeleteMemberEvent carrying the same id
                // string and then finishes the host activity; a failed one leaves the screen open.
                EventBus.getDefault().postSticky(new DeleteMemberEvent(otherId));
                getActivity().finish();
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    private void applyMemberJoinGroup(long memberId, String otherId, long groupId) {
        ApplyMemberJoinGroup action = new ApplyMemberJoinGroup(memberId, otherId, groupId);
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                logger.i("errorCode=" + data.getErrorCode() + " errorMessage=" + data.getErrorMessge());
                // Unlike delete, the invite result is only shown as a toast; no event is posted
                // and the screen stays open.
                ToastUtils.show(mContext, data.getErrorMessge());
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_member_list;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Uses only the first character of the letter. The adapter returns -1 when no row starts
        // that section, and then the list stays where it is.
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mContactsListView.setSelection(position);
        }
    }

    /*
     * 搜索内容
     */
    public void searchList(String searchString) {
        // Keeps members whose numeric id or nickname contains the query as a case-sensitive
        // substring; e.g. query '12' matches ids 120 and 312 and any nickname containing '12'.
        mSearchList.clear();
        for (MemberModel memberModel : mList) {
            if (String.valueOf(memberModel.getMemberId()).contains(searchString) || memberModel.getMemberNickName().contains(searchString)) {
                mSearchList.add(memberModel);
            }
        }
        mAdapter.setList(mSearchList);
    }
}
