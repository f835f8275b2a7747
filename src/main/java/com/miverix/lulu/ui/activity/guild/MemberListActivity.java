/*
 * Shows a guild group's or discussion group's members, or a list to invite from, in a
 * pull-to-refresh list with search, multi-select and admin actions. initData reads the launch
 * extras and picks the mode from the action extra. Select mode lists group members; invite mode
 * lists friends or group members and shows the confirm and cancel buttons. Every pull-down refresh
 * reuses the listRequest built there, while pull-up follows nextUrl and search builds its own
 * request from searchKeyword. A confirmed selection is invited, removed or returned to the caller
 * as one joined id string. Admin choices returned to onActivityResult act on selectedMember.
 */
package com.miverix.lulu.ui.activity.guild;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.im.util.pinyin.PinyinIndexer;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.session.tracking.PageTracker;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.discuss.DiscussApi;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.GroupRequestBean;
import com.miverix.lulu.http.model.Member;
import com.miverix.lulu.ui.activity.group.AddGroupActivity;
import com.miverix.lulu.ui.adapter.member.MemberAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.widget.dialog.MemberMoreDialog;
import com.miverix.lulu.utils.IdJoiner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公会成员界面
 */
public class MemberListActivity extends BPullRefreshActivity implements
        View.OnClickListener {
    /**
     * Intent extra keys read in initData; with HAS_RESULT_KEY true, confirm and cancel hand the
     * selection back to the caller instead of sending requests.
     */
    public static String SOCIATY_ID_KEY = "SociatyId";
    public static String GROUP_ID_KEY = "groupId";
    public static String GROUP_IM_ID_KEY = "groupImId";
    public static String MEMBER_LEVEL_KEY = "memberLevel";
    public static String MEMBER_OPTION_KEY = "sociaty.member.option";
    public static String IS_MAIN_GROUP_KEY = "is_main_group";
    public static String IS_DISCUSS_GROUP_KEY = "IS_DISCUSS_GROUP";
    public static String HAS_RESULT_KEY = "has_result";

    /**
     * Values of the MEMBER_OPTION_KEY extra, which initData compares the action against.
     */
    public static String SELECT_ACTION_KEY = "member.list.select";
    public static String INVITE_ACTION_KEY = "member.list.invite";

    // 搜索输入框
    EditText searchInput;

    // 按钮组视图
    LinearLayout buttonGroup;

    // 搜索按钮
    private TextView searchButton;
    Button confirmButton;

    /**
     * The search button sends nothing while this is null or empty.
     */
    String searchKeyword;

    ApiRequest searchRequest;
    ApiRequest listRequest;

    /**
     * The signed-in member's id from UserSession; it is sent as the acting member in invite,
     * remove and admin requests and is checked so that a member cannot remove themself.
     */
    int currentMemberId;

    // 公会ID
    String sociatyId;
    // 群ID
    String groupId;
    /**
     * Defaults to 0 when the extra is absent; setMemberAdmin sends it as a string.
     */
    private int groupImId;

    String memberLevel;
    MemberMoreDialog moreDialog;

    /**
     * True only for member level "-1" or "10"; in select mode it adds the more menu, and it is
     * passed to the adapter.
     */
    boolean isAdminLevel = false;

    boolean hasResult = false;

    /**
     * 移除模式
     */
    boolean inDeleteMode = false;

    /**
     * 邀请模式
     */
    public static boolean inviteMode = false;

    /**
     * 保持选中状态
     */
    boolean keepSelection = true;
    /**
     * 选中成员ID
     */
    Map<String, Boolean> selectedIds = new HashMap<String, Boolean>();

    boolean isMainGroup = false;

    List<Member> members = new ArrayList<Member>();

    private String action;

    MemberAdapter memberAdapter;

    boolean isDiscussGroup = false;

    /**
     * onActivityResult dereferences this, so it must be set before the request-111 screen returns.
     */
    Member selectedMember;

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sociaty_member;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The order matters: the views must exist before initData shows the button group,
        // bindListeners needs the moreDialog built in initData, and the final pull-down issues the
        // first load with listRequest.
        bindViews();
        initData();
        bindListeners();
        onPullDownRefresh();
    }

    private void bindViews() {
        searchInput = (EditText) findViewById(R.id.activity_sociaty_member_edit_text_search_key);
        buttonGroup = (LinearLayout) findViewById(R.id.activity_sociaty_member_linear_layout_button_group);
        searchButton = (TextView) findViewById(R.id.activity_sociaty_member_text_view_search_btn);
        confirmButton = (Button) findViewById(R.id.activity_sociaty_member_button_confirm);
    }

    private void initData() {
        currentMemberId = UserSession.getInstance().getMemberId();
        sociatyId = this.getIntent().getStringExtra(SOCIATY_ID_KEY);
        groupId = this.getIntent().getStringExtra(GROUP_ID_KEY);
        groupImId = this.getIntent().getIntExtra(GROUP_IM_ID_KEY, 0);
        action = this.getIntent().getStringExtra(MEMBER_OPTION_KEY);
        isMainGroup = this.getIntent().getBooleanExtra(IS_MAIN_GROUP_KEY,
                false);
        memberLevel = this.getIntent().getStringExtra(MEMBER_LEVEL_KEY);
        hasResult = this.getIntent().getBooleanExtra(HAS_RESULT_KEY, false);
        isDiscussGroup = this.getIntent().getBooleanExtra(IS_DISCUSS_GROUP_KEY,false);

        // A null level leaves isAdminLevel false; the same two levels get the "!" header in
        // assignHeaders.
        if (memberLevel != null)
            isAdminLevel = memberLevel.equals("-1") || memberLevel.equals("10") ? true
                    : false;
        // For invites into a non-main, non-discussion group, the list shows the PageTracker
        // group's members rather than groupId's.
        String myGroupId = String.valueOf(PageTracker.getInstance().getCurrentGroupId());

        setLeftIcon(0);
        // action is dereferenced, so the option extra is required. For example, INVITE_ACTION_KEY
        // with isMainGroup false and isDiscussGroup true takes the third branch, ends with the
        // invite_friend title and lists currentMemberId's friends.
        if (action.equals(SELECT_ACTION_KEY)) {
            setLeftTextAction(isDiscussGroup ? getString(R.string.discuss_group_members) : getString(R.string.select_member));
            if (isAdminLevel) {
                moreDialog = new MemberMoreDialog(context, this.topBar);
                setRightIcon(R.mipmap.abc_ic_menu_moreoverflow_normal_holo_dark);
                rightImg1.setOnClickListener(new MemberListMoreClickListener(this));
                PageTracker.getInstance().setAdminMode(true);
            }
            if (isDiscussGroup) {
                listRequest = RequestBuilder.build(DiscussApi.getInstance().getMembers(groupId));
            } else {
                listRequest = RequestBuilder.build(GuildApi.getInstance().getGroupMembers(groupId));
            }
            inviteMode = false;
        } else if (action.equals(INVITE_ACTION_KEY) && isMainGroup) {
            setLeftTextAction(getString(R.string.invite_friend));
            listRequest = RequestBuilder.build(GuildApi.getInstance().getFriends(
                    String.valueOf(currentMemberId)));
            inviteMode = true;
            buttonGroup.setVisibility(View.VISIBLE);
            confirmButton.setText(R.string.confirm);
        } else if (action.equals(INVITE_ACTION_KEY) && !isMainGroup) {
            setLeftTextAction(getString(R.string.invite_member));
            inviteMode = true;
            buttonGroup.setVisibility(View.VISIBLE);
            confirmButton.setText(R.string.confirm);
            if (isDiscussGroup){
                setLeftTextAction(getString(R.string.invite_friend));
            }

            listRequest = RequestBuilder.build(isDiscussGroup ? GuildApi.getInstance()
                    .getFriends(String.valueOf(currentMemberId)) : GuildApi.getInstance()
                    .getGroupMembers(myGroupId));
            if (hasResult) {
                keepSelection = true;
                selectedIds.clear();
                selectedIds.putAll(AddGroupActivity.checkedMembers);
            }
        }
        inDeleteMode = false;

        memberAdapter = new MemberAdapter(context, members);
        refreshListView.setAdapter(memberAdapter);
        memberAdapter.setAdmin(isAdminLevel);
        // The adapter never treats a discussion group as a main group, whatever IS_MAIN_GROUP_KEY
        // says.
        memberAdapter.setMainGroup(isDiscussGroup? false: isMainGroup);
        refreshAdapter();
    }

    private void bindListeners() {
        if (moreDialog != null) {
            moreDialog.setOnMenuItemClickListener(new MemberMenuItemListener(this));
        }

        searchInput.addTextChangedListener(new MemberSearchWatcher(this));

        refreshListView.setOnItemClickListener(new MemberItemClickListener(this));
        confirmButton.setOnClickListener(this);

        searchButton.setOnClickListener(this);
        findViewById(R.id.activity_sociaty_member_button_cancel)
                .setOnClickListener(this);
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        loadMembers();
    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        // Loads the page at nextUrl with no params through MemberLoadMoreCallback.
        utils.request(context, getPageDelegate(), nextUrl,
                null, "", new MemberLoadMoreCallback(this));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.activity_sociaty_member_text_view_search_btn:
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchMembers();
                }
                break;
            /**
             * 取消操作
             */
            case R.id.activity_sociaty_member_button_cancel:
                // With a result, cancel restores AddGroupActivity.checkedMembers from selectedIds
                // and leaves. Without one, an invite screen just closes, and any other action
                // leaves invite mode, hides the buttons and reloads the list.
                if (hasResult) {
                    AddGroupActivity.checkedMembers.clear();
                    AddGroupActivity.checkedMembers.putAll(selectedIds);
                    keepSelection = true;
                    onBackPressed();
                } else {
                    if (action.equals(INVITE_ACTION_KEY) && !hasResult) {
                        onBackPressed();
                    } else {
                        inviteMode = false;
                        buttonGroup.setVisibility(View.GONE);
                        memberAdapter.notifyDataSetChanged();
                        refreshAdapter();
                        onPullDownRefresh();
                    }
                }
                break;
            /**
             * 确认
             */
            case R.id.activity_sociaty_member_button_confirm:
                confirmSelection();
                break;
            default:
                break;
        }
    }

    public void confirmSelection() {
        // Selected ids are joined into a single string that is used both for the empty check below
        // and for the request.
        List<String> ids = memberAdapter.getSelectedIds();
        String value = !inDeleteMode ? IdJoiner.getInstance().join(ids) : IdJoiner
                .getInstance().join(ids);
        // Delete mode refuses an empty selection and any selection that includes the current
        // member; for example ids [12, 34] with currentMemberId 34 shows cant_delete_self.
        if (inDeleteMode) {
            if (TextUtils.isEmpty(value)) {
                ToastUtils.show(context,
                        R.string.not_choose_anyone);
            } else if (ids.contains(String.valueOf(currentMemberId))) {
                ToastUtils.show(context,
                        R.string.cant_delete_self);
            } else {
                removeMembers(value);
            }
        } else {
            // Without a result the ids are sent as an invite. With a result the adapter's checked
            // map replaces AddGroupActivity.checkedMembers, and the joined ids go back under "ids"
            // with result code 999.
            if (!hasResult) {
                inviteMembers(value);
            } else {
                selectedIds.clear();
                AddGroupActivity.checkedMembers.clear();
                AddGroupActivity.checkedMembers.putAll(memberAdapter.getCheckedMap());
                Intent data = new Intent();
                data.putExtra("ids", value);
                this.setResult(999, data);
                finish();
            }
        }
    }

    /**
     * 得到公会成员
     */
    public void loadMembers(){
        // Sends the url and params built once in initData, so every refresh repeats the same
        // query.
        utils.request(this, getPageDelegate(), listRequest.url,
                listRequest.params, "", new MemberLoadCallback(this));
    }


    /**
     * 根据成员id请求成员信息
     *
     * @param memberId
     */
    private void requestMemberById(int memberId) {
        ApiRequest request = RequestBuilder.build(GuildApi.getInstance().getMemberInfo(
                String.valueOf(memberId)));

        utils.request(context,
                getPageDelegate(), request.url,
                request.params, "", new MemberInfoCallback(this));
    }

    /**
     * Discussion groups search friends when inviting and the discussion's members otherwise. Other
     * screens search friends when inviting to the main group, and otherwise search a group's
     * members, storing PageTracker's current group in groupId when groupId is null or empty.
     */
    final void searchMembers() {
        if (isDiscussGroup) {
            if (INVITE_ACTION_KEY.equals(action)) {
                searchRequest = RequestBuilder.build(GuildApi.getInstance().searchFriends(
                        String.valueOf(currentMemberId),
                        searchKeyword));
            } else {
                searchRequest = RequestBuilder.build(DiscussApi.getInstance().searchMembers(groupId,
                        searchKeyword));
            }
        } else {
            if (INVITE_ACTION_KEY.equals(action) && isMainGroup ||
                    isDiscussGroup) {
                searchRequest = RequestBuilder.build(GuildApi.getInstance().searchFriends(
                        String.valueOf(currentMemberId),
                        searchKeyword));
            } else {
                if ((groupId == null || TextUtils.isEmpty(groupId)))
                    groupId = String.valueOf(PageTracker.getInstance().getCurrentGroupId());
                searchRequest = RequestBuilder.build(GuildApi.getInstance().searchGroupMembers(groupId, searchKeyword));
            }
        }

        utils.request(context, getPageDelegate(),
                searchRequest.url, searchRequest.params, "", new MemberSearchCallback(
                        this));
    }

    /**
     * An empty id string sends nothing. Non-main guild groups invite by PageTracker's group IM id,
     * main groups invite into the guild by sociatyId, and discussion groups invite by groupId.
     */
    private void inviteMembers(String ids) {
        if (!TextUtils.isEmpty(ids)) {
            ApiRequest request = null;
            if (!isMainGroup && !isDiscussGroup) {
                // This local shadows the groupImId field, so the intent's group IM id is not used
                // here.
                String groupImId = String.valueOf(PageTracker.getInstance().getGroupImId());
                request = GuildApi.getInstance().inviteGroupMembers(
                        String.valueOf(currentMemberId), ids, groupImId);
            } else if (!isDiscussGroup) {
                request = GuildApi.getInstance().inviteGuildMembers(
                        String.valueOf(currentMemberId), ids,
                        sociatyId);
            } else {
                request = DiscussApi.getInstance().inviteMembers(String.valueOf(currentMemberId),
                        ids, groupId);
            }
            request = RequestBuilder.build(request);

            utils.request(context,
                    getPageDelegate(), request.url,
                    request.params, "", new MemberInviteCallback(this));
        }
    }

    private void removeMembers(String ids) {
        if (!TextUtils.isEmpty(ids)) {
            String[] selectIds = ids.split(",");
            // A main guild group removes one member at a time: "5,7" splits into two entries and
            // is refused with a toast, while discussion groups accept several.
            if (isMainGroup && selectIds.length > 1 && !isDiscussGroup) {
                ToastUtils.show(context,
                        R.string.dont_support_multi_user_delete);
            } else {
                GroupRequestBean bean = new GroupRequestBean();
                // The bean is filled only for guild groups; discussion removal sends the acting
                // member, the ids and groupId directly. groupMaster is "1" for a main group, else
                // "0".
                if (!isDiscussGroup) {
                    bean.setMember_id(String.valueOf(currentMemberId));
                    bean.setGroup_id(groupId);
                    bean.setSociaty_id(sociatyId);
                    bean.setOther_id(ids);
                    bean.setGroupMaster(isMainGroup ? "1" : "0");
                }


                ApiRequest request = isDiscussGroup ? RequestBuilder.build(DiscussApi
                        .getInstance().removeMembers(
                                String.valueOf(currentMemberId), ids,
                                groupId)) : RequestBuilder.build(GuildApi
                        .getInstance().removeMembers(bean));

                utils.request(context, getPageDelegate(), request.url,request.params, "",new MemberRemoveCallback(this));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 111 with RESULT_OK is handled. ACTION 0 demotes selectedMember, 1
        // reloads their info, 3 removes them and 4 makes them admin; any other value does nothing.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            int Action = data.getExtras().getInt("ACTION");
            switch (Action) {
                case 0:
                    setMemberAdmin(selectedMember, false);
                    break;
                case 1:
                    requestMemberById(selectedMember.getMember_id());
                    break;
                case 3:
                    // This calls removeMembers directly, so confirmSelection's empty and self
                    // checks do not apply here; a single id always passes the main-group
                    // one-at-a-time rule.
                    removeMembers(String.valueOf(selectedMember.getMember_id()));
                    break;
                case 4:
                    setMemberAdmin(selectedMember, true);
                    break;
            }
        }
    }

    /**
     * Picks one of four endpoints by isAdmin and isDiscussGroup. Only the guild demotion also
     * sends sociatyId and the member's IM id; the others send the acting member, the target
     * member, groupId and groupImId.
     */
    private void setMemberAdmin(Member member, boolean isAdmin) {
        ApiRequest request = RequestBuilder.build(isAdmin ? (isDiscussGroup ? DiscussApi.getInstance().setMemberAdmin(String.valueOf(currentMemberId), String.valueOf(member.getMember_id()),
                groupId, String.valueOf(groupImId)) : GuildApi.getInstance().setMemberAdmin(String.valueOf(currentMemberId), String.valueOf(member.getMember_id()), groupId, String.valueOf(groupImId)))
                : (isDiscussGroup ? DiscussApi.getInstance().setMemberNormal(String.valueOf(currentMemberId), String.valueOf(member.getMember_id()), groupId, String.valueOf(groupImId)) : GuildApi.getInstance().setMemberNormal(String.valueOf(currentMemberId), String.valueOf(member
                .getMember_id()), groupId, sociatyId, String.valueOf(member.getIm_id()), String.valueOf(groupImId))));

        utils.request(context, getPageDelegate(), request.url,request.params, "",new MemberAdminCallback(this));
    }

    final void finishLoading() {
        showState(STATE_ERROR);
        refreshListView.onRefreshComplete();
    }

    /**
     * Reads rows as Member objects, keeps only those with status 0, and gives them index headers
     * before returning the raw-typed list.
     */
    List loadActiveMembers(DbQuery query, String sqlQuery) {
        List<Member> queryMembers = query.getList(Member.class, sqlQuery);

        List<Member> activeMembers = new ArrayList<Member>();

        for (Member m : queryMembers) {
            if (m.getStatus() == 0) {
                activeMembers.add(m);
            }
        }

        assignHeaders(activeMembers);
        return activeMembers;
    }


    /**
     * 清空成员
     */
    final void clearMembers() {
        if (this.members != null) {
            this.members.clear();
        }
    }

    /**
     * After appending, the whole list is re-sorted with MemberComparator, so its order after a
     * load-more comes from the comparator, not from arrival order.
     */
    void appendMembers(List members) {
        if (this.members != null) {
            this.members.addAll(members);
        }
        sortMembers(this.members);
    }


    private void refreshAdapter() {
        if (memberAdapter != null) {
            memberAdapter.reset();
        }
    }

    /**
     * Members at level "-1" or "10" get "!". Others get the first pinyin letter of their nickname
     * if it is a–z or A–Z, else "#". Example: a nickname whose pinyin starts with 'z' gets "z",
     * and a null nickname gets "#". toPinyin must run first so that pinyinElement holds the
     * converted nickname.
     */
    protected void assignHeaders(List<Member> list) {
        for (int i = 0; i < list.size(); i++) {
            Member member = list.get(i);
            PinyinIndexer.toPinyin(member.getMember_nick_name(), member.getPinyinElement());

            char cHeader;
            if (member.getMember_nick_name() != null && !TextUtils.isEmpty(member.getMember_nick_name())) {
                cHeader = member.getPinyinElement().pinyin.charAt(0);
            } else {
                cHeader = '#';
            }

            if (member.getMember_level() != null && member.getMember_level().equals("-1")) {
                member.setHeader("!");
            } else if (member.getMember_level() != null && member.getMember_level().equals("10")) {
                member.setHeader("!");
            } else if ((cHeader >= 'a') && (cHeader <= 'z')
                    || (cHeader >= 'A') && (cHeader <= 'Z')) {
                member.setHeader(String.valueOf(cHeader));
            } else {
                member.setHeader(String.valueOf("#"));
            }
        }
    }

    private void sortMembers(List<Member> members) {

        Collections.sort(members, new MemberComparator(this));
    }

}
