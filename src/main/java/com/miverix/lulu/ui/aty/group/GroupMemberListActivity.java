/*
 * Shows a group's members in a refreshable, paged list with a search box. The group arrives as a
 * serialized MemberGroupBean. Requests go out with MemberListCallback objects, and
 * handleMemberResponse stores a reply, sets section headers and refills the adapter. Tapping
 * another member opens a settings dialog (request 20) whose result sets or cancels a rank, opens a
 * profile or removes the member. A bulk remove screen returns ids under request 10. The activity
 * registers on the event bus in onCreate and unregisters in onDestroy; it reloads on member-change
 * events and opens screens on menu events.
 */
package com.miverix.lulu.ui.aty.group;

import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.util.PinyinUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.bean.GroupRequestBean;
import com.miverix.lulu.bean.MemberGroupBean;
import com.miverix.lulu.ui.adapters.GroupMemberListAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.aty.contact.UserFriendActivity;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode;
import com.miverix.lulu.ui.event.GroupMemberChangeEvent;
import com.miverix.lulu.ui.event.GroupMemberMenuItemEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.ContextLayoutManager;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.dialog.DialogGroupMemberSettingActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupMemberListActivity extends BaseRecyclerViewActivity implements ItemClickPackage.ItemClickListener {

    /**
     * Read once in onCreate. Member requests are built from it, so the GROUP_INFO extra is
     * required.
     */
    private MemberGroupBean groupInfo;

    @InjectView(R.id.main_Container)
    protected LinearLayout mainContainer;
    @InjectView(R.id.mEtSearch)
    protected EditText mEtSearch;

    /**
     * Remembered on tap so onActivityResult knows which member the dialog's choice applies to.
     */
    private GroupJoin selectedMember;

    /**
     * The action string that GroupManagerActivity's receiver filters on.
     */
    public static String changeAction = "change";

    /**
     * Nothing in this class assigns it; it is package-private, so it can be set from outside.
     */
    String nextPageUrl;      //下一页Url
    String memberListUrl;

    protected LoadingDialog progressDialog;

    /**
     * Accumulates replies and is the list handed to the bulk remove screen. The adapter, by
     * contrast, gets only the latest reply.
     */
    List<GroupJoin> memberList = new ArrayList<>();

    String pendingUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        groupInfo = (MemberGroupBean) intent.getSerializableExtra("GROUP_INFO");
        progressDialog = new LoadingDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        if (groupInfo != null) {
            String level = groupInfo.getMember_level();
            // Levels "-1" and "10" get a title bar with no title; other levels get "群成员".
            if (level.equals("-1") || level.equals("10")) {
                TitleBarManager.getInstance().setupNoTitle(mainContainer);
            } else {
                TitleBarManager.getInstance().setTitle(mainContainer, "群成员");
            }
        }

        // Passing true here only makes the loading dialog show.
        loadMembers(true);
        setupSearch();

        ((GroupMemberListAdapter) adapter).setItemClickListener(this);

        // Matched by unregister in onDestroy.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected GroupMemberListAdapter createGroupMemberListAdapter() {
        return new GroupMemberListAdapter(mContext);
    }

    @Override
    protected android.support.v7.widget.RecyclerView.Adapter createAdapter() {
        return createGroupMemberListAdapter();
    }

    @Override
    protected RefreshMode getRefreshMode() {
        return RefreshMode.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadMore(int totalItemCount, int lastVisibleItem, int visibleItemCount) {
        // A next page is requested only when nextPageUrl is non-empty and contains "http", and no
        // params are passed. stopRefreshing runs either way.
        if (!TextUtils.isEmpty(nextPageUrl) && nextPageUrl.contains("http")) {
            vhttp.request(mContext, nextPageUrl, null, 0, new MemberListCallback(this, false));
        }
        stopRefreshing();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_member_list;
    }

    @Override
    protected void loadData() {
        // Pull to refresh empties memberList first, then reloads without the dialog.
        memberList.clear();
        loadMembers(false);
    }

    private void loadMembers(boolean isLoadMoreMode) {
        if (isLoadMoreMode) {
            progressDialog.show();
        }
        if (!TextUtils.isEmpty(groupInfo.getGroup_id())) {
            ApiRequest request;
            request = RequestBuilder2.buildMemberList(String.valueOf(userId), groupInfo.getGroup_id());
            // The address is saved before RequestBuilder2.build wraps the request.
            memberListUrl = request.url;
            request = RequestBuilder2.build(request);
            vhttp.request(mContext, request.url, request.params, 0,
                    new MemberListCallback(this, true));
        }
    }

    private void setupSearch() {
        mEtSearch.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * 搜索群员
     *
     * @param keyword
     */
    void searchMembers(String keyword) {
        // Search results replace the current list, so it is emptied before the request.
        memberList.clear();
        if (!TextUtils.isEmpty(groupInfo.getGroup_id())) {
            ApiRequest request = RequestBuilder.buildSearch(groupInfo.getGroup_id(), keyword);
            request = RequestBuilder2.build(request);

            vhttp.request(mContext, request.url, request.params, 0,
                    new MemberListCallback(this, true));
        }
    }

    void handleMemberResponse(ApiResponse response, boolean isSetHeader) {
        // Members are read from the reply under the key "zhangsan.getGroupMember"; the list may be
        // null.
        List<GroupJoin> huanxinCalls = response.getList(GroupJoin.class, "zhangsan.getGroupMember");

        // When isSetHeader is true, this reply replaces memberList; when false, it is appended.
        if (isSetHeader)
            memberList.clear();

        if (huanxinCalls != null && huanxinCalls.size() > 0) {
            memberList.addAll(huanxinCalls);
        }

        ContextLayoutManager.getInstance().cacheMembers(huanxinCalls);

        // Headers are set on this reply's items, and this reply alone becomes the adapter's data.
        // The selection is reset before the redraw.
        assignHeaders(huanxinCalls);
        ((GroupMemberListAdapter) adapter).setData(huanxinCalls);
        ((GroupMemberListAdapter) adapter).resetSelection();
        ((GroupMemberListAdapter) adapter).refresh();

        // The load-more spinner is hidden only when a next page address exists.
        if (!TextUtils.isEmpty(nextPageUrl)) {
            hideLoadMoreProgress();
        }

        // The dialog is dismissed on every reply, whether or not loadMembers showed it.
        progressDialog.dismiss();
    }

    /**
     * Sets each member's section header. Rank "-1" or "10" gets "!". Otherwise, if PinyinUtils
     * gives a letter in A–Z or a–z, that letter is used as is; for example 'k' gives "k", while
     * '9' gives "#". The returned string is always empty.
     */
    protected String assignHeaders(List<GroupJoin> list) {
        for (int i = 0; i < list.size(); i++) {
            GroupJoin item = list.get(i);
            String name = item.getUser_nickname();
            char firstLetter = PinyinUtils.getInstance().getFirstLetter(name);
            if (item.getUser_rank().equals("-1"))
                item.setHeader("!");
            else if (item.getUser_rank().equals("10"))
                item.setHeader("!");
            else if ((firstLetter >= 'a' && firstLetter <= 'z') || (firstLetter >= 'A' && firstLetter <= 'Z'))
                item.setHeader(String.valueOf(firstLetter));
            else
                item.setHeader(String.valueOf("#"));
        }
        return "";
    }

    @Subscribe
    public void changeUi(GroupMemberMenuItemEvent event) {
        switch (event.getItemType()) {
            case GroupMemberMenuItemEvent.REMOVE_GROUP_MEMBER:
                Intent intent2 = new Intent(mContext, GroupRemoveUserActivity.class);
                Bundle bundle = new Bundle();
                // memberList goes as a Serializable together with the caller's level. The chosen
                // ids come back under request 10.
                bundle.putSerializable("GROUP_MEMBER_LIST", (Serializable) memberList);
                bundle.putString("MEMBER_LEVEL", groupInfo.getMember_level());
                intent2.putExtras(bundle);
                startActivityForResult(intent2, 10);
                break;
            case GroupMemberMenuItemEvent.INVITE_MEMBER:
                Intent intent = new Intent();
                Bundle bundle1 = new Bundle();
                // A master of "1" opens the guild invite screen with the group name; other groups
                // open the member invite screen with the group id.
                if (groupInfo.getGroup_master().equals("1")) {
                    bundle1.putString("GUILD_ID", groupInfo.getSociaty_id());
                    bundle1.putString("GROUP_NAME", groupInfo.getGroup_name());
                    intent.setClass(mContext, GroupInviteActivity.class);
                } else {
                    bundle1.putString("GUILD_ID", groupInfo.getSociaty_id());
                    bundle1.putString("GROUP_ID", groupInfo.getGroup_id());
                    intent.setClass(mContext, InviteGuildMemberActivity.class);
                }
                intent.putExtras(bundle1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        selectedMember = ((GroupMemberListAdapter) adapter).getData().get(position);
        // Tapping one's own row does nothing. Otherwise the dialog gets the caller's level, the
        // tapped member's rank and the group type.
        if (!selectedMember.getUser_id().equals(String.valueOf(userId))) {
            Intent intent = new Intent(mContext, DialogGroupMemberSettingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("MEMBER_LEVEL", groupInfo.getMember_level());
            bundle.putString("ITEM_MEMBER_LEVEL", selectedMember.getUser_rank());
            bundle.putString("GROUP_TYPE", groupInfo.getGroup_master());
            intent.putExtras(bundle);
            startActivityForResult(intent, 20);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            int action = bundle.getInt("ACTION");
            // Action codes: 0 cancels a rank, 1 and 2 both open the profile, 3 removes the member,
            // and 4 sets a rank. Any other code is ignored.
            switch (action) {
                case 0:
                    cancelMemberRank(selectedMember);
                    break;
                case 1:
                    openUserProfile(selectedMember);
                    break;
                case 2:
                    openUserProfile(selectedMember);
                    break;
                case 4:
                    setMemberRank(selectedMember);
                    break;
                case 3:
                    removeMembers(selectedMember.getUser_id());
                    break;
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            // MEMBER_IDS arrives as one string and goes unchanged to removeMembers as other_id.
            String members = data.getStringExtra("MEMBER_IDS");
            removeMembers(members);
        }
    }

    private void setMemberRank(GroupJoin selectedMember) {
        // Both rank calls send the caller as member_id and the target as other_id, plus the group
        // and guild ids. The callback also receives the target member.
        GroupRequestBean entity = new GroupRequestBean();
        entity.setMember_id(String.valueOf(userId));
        entity.setOther_id(selectedMember.getUser_id());
        entity.setGroup_id(groupInfo.getGroup_id());
        entity.setSociaty_id(groupInfo.getSociaty_id());
        ContextLayoutManager.getInstance().setRank(this, entity, 0, new SetRankCallback(this, selectedMember));
    }

    private void cancelMemberRank(GroupJoin selectedMember) {
        GroupRequestBean entity = new GroupRequestBean();
        entity.setMember_id(String.valueOf(userId));
        entity.setOther_id(selectedMember.getUser_id());
        entity.setGroup_id(groupInfo.getGroup_id());
        entity.setSociaty_id(groupInfo.getSociaty_id());
        ContextLayoutManager.getInstance().cancelRank(this, entity, 0, new CancelRankCallback(this, selectedMember));
    }

    /*批量清除用户组*/
    private void removeMembers(String userIds) {
        // An empty or null id string sends nothing.
        if (TextUtils.isEmpty(userIds)) {
            return;
        }
        GroupRequestBean entity = new GroupRequestBean();
        entity.setMember_id(String.valueOf(userId));
        entity.setGroup_id(groupInfo.getGroup_id());
        entity.setSociaty_id(groupInfo.getSociaty_id());
        entity.setOther_id(userIds);
        entity.setGroupMaster(groupInfo.getGroup_master());
        ContextLayoutManager.getInstance().removeMembers(mContext, entity, 0, new RemoveMembersCallback(this));
    }

    private void openUserProfile(GroupJoin member) {
        Intent intent = new Intent();
        intent.setClass(mContext, UserFriendActivity.class);
        intent.putExtra("USER_ID", member.getUser_id());
        intent.putExtra("NICK_NAME", member.getUser_nickname());
        startActivity(intent);
    }

    @Subscribe
    public void groupMemberListChange(GroupMemberChangeEvent event) {
        // Any member-change event reloads the whole list with the dialog shown.
        loadMembers(true);
    }
}
