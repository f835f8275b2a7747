/*
 * Shows a chat group's members and lets the user clear its history, leave it, dissolve it or add
 * members. LoadData fetches the group from the chat SDK server on a worker thread, caches it
 * locally, looks up the app server's group record and member profiles, then on the UI thread fills
 * the list, title and button visibility. Button taps open confirm dialogs with request codes, and
 * onActivityResult routes each confirmed code to a worker that calls the chat SDK and the app
 * server, then posts the outcome back to the UI thread. The fields userGroup and response are
 * written by workers and read later by the UI thread or other workers. exitGrop and deleteGrop
 * read the userGroup that LoadData set.
 */
package com.miverix.lulu.ui.group;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.MemberAdapter;
import com.miverix.lulu.db.UserGroupDao;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.dialog.AlertDialog;
import com.miverix.lulu.ui.guild.GuildMemberInfoActivity;
import com.miverix.lulu.ui.message.ChatActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoActivity extends BaseActivity {

    public static final String EXITGROUP = "action.EMGroup.EXITGROUP";

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; each value
     * must stay distinct so a result reaches the right action.
     */
    private static final int REQUEST_CODE_ADD_USER = 0;
    private static final int REQUEST_CODE_EXIT = 1;
    private static final int REQUEST_CODE_EXIT_DELETE = 2;
    private static final int REQUEST_CODE_CLEAR_ALL_HISTORY = 3;

    public static final String DESTROYGROUP = "action.EMGroup.DestoryGroup";

    private String groupId;
    private ProgressDialog progressDialog;

    /**
     * Chat SDK group read from the local cache; re-read after each LoadData refresh and used for
     * the owner checks and the title.
     */
    private EMGroup group;
    private ResponseMember responseMember;
    /**
     * First app-server record for groupId, set by LoadData's worker; it keeps its previous value,
     * null at first, when the lookup returns no rows.
     */
    private UserGroup userGroup;
    private MemberAdapter memberAdapter;

    // 清空聊天记录
    private Button clearAllHistory;

    private Button exitBtn;

    private Button deleteBtn;

    private ImageView iv_add_user_group;

    /**
     * Outcome of the last leave or dissolve call, shared between the worker thread that sets it
     * and the UI runnable that checks it.
     */
    private ResponseBase response;

    private XListView xList;
    /**
     * Holds the live screen from onCreate until onDestroy resets it to null.
     */
    public static GroupInfoActivity instance;

    public GroupInfoActivity() {
        super(R.layout.activity_group_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        instance = this;

        // groupId from the launching intent keys every SDK and server call here; the cached group
        // is read before initView because the adapter is built with it.
        groupId = getIntent().getStringExtra("groupId");
        group = EMGroupManager.getInstance().getGroup(groupId);
        initView();
        LoadData();
    }

    public void initView() {
        // 群聊天记录
        clearAllHistory = (Button) findViewById(R.id.clear_all_history);
        exitBtn = (Button) findViewById(R.id.btn_exit_grp);
        deleteBtn = (Button) findViewById(R.id.btn_exitdel_grp);
        iv_add_user_group = (ImageView) findViewById(R.id.iv_add_user_group);
        // Starts hidden, and nothing in this class makes it visible again.
        iv_add_user_group.setVisibility(View.GONE);
        iv_add_user_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(
                        (new Intent(GroupInfoActivity.this, GroupPickContactsActivity.class).putExtra("groupId", groupId)),
                        REQUEST_CODE_ADD_USER);
            }
        });
        xList = (XListView) findViewById(R.id.xlist);

        xList.setPullLoadEnable(false);
        xList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is shifted down by one before indexing the adapter, so list position 1
                // opens the first member's profile.
                Member m = memberAdapter.getItem(position - 1);
                Intent intent = new Intent(context, GuildMemberInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("member_id", m.getMember_id());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        xList.setPullRefreshEnable(true);
        xList.onLoading();
        // Pull-down reruns the whole LoadData fetch; load-more only stops the footer's loading
        // state, since paging is switched off above.
        xList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                LoadData();
            }

            @Override
            public void onLoadMore() {
                refreshLoad();

            }
        });
        memberAdapter = new MemberAdapter(context, new ArrayList<Member>(), group);
        xList.setAdapter(memberAdapter);
        clearAllHistory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Confirmation dialog; only a RESULT_OK return reaches deleteGroupHistory through
                // onActivityResult.
                Intent intent = new Intent(GroupInfoActivity.this, AlertDialog.class);
                intent.putExtra("cancel", true);
                intent.putExtra("titleIsCancel", true);
                intent.putExtra("msg", "确定删除群的聊天记录吗？");
                startActivityForResult(intent, REQUEST_CODE_CLEAR_ALL_HISTORY);
            }
        });
    }

    /**
     * Stops each indicator only when it is active, so these can be called after any load without
     * checking state first.
     */
    private void refreshLoad() {
        if (xList.getPullLoading()) {
            xList.stopLoadMore();
        }
    }

    private void refreshPull() {
        if (xList.getPullRefreshing()) {
            xList.stopRefresh();
        }
    }

    public void LoadData() {
        // Members are collected on the worker and handed to the adapter only in the UI step, so
        // the adapter is not touched off the UI thread.
        final List<Member> list = new ArrayList<Member>();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Refreshes the local SDK cache first so the UI step's getGroup sees the
                    // server's member list.
                    EMGroup returnGroup = EMGroupManager.getInstance().getGroupFromServer(groupId);
                    EMGroupManager.getInstance().createOrUpdateLocalGroup(returnGroup);
                    ResponseUserGroup response = guildHttp.getGroupByCondition(null, null, null, groupId);
                    if (response != null && response.getListUserGroup() != null && response.getListUserGroup().size() > 0) {
                        userGroup = response.getListUserGroup().get(0);
                        // Builds a comma-separated id list, e.g. members "a" and "b" give "a,b,"
                        // before Util.removeEnd is applied; no members leaves it empty and skips
                        // the profile request.
                        String member_ids = "";
                        // Ids come from the group just fetched from the server. The field is
                        // reassigned only in the UI step below.
                        if (returnGroup != null && returnGroup.getMembers() != null) {
                            for (int i = 0; i < returnGroup.getMembers().size(); i++) {
                                String memberId = returnGroup.getMembers().get(i);
                                member_ids += memberId + ",";
                            }
                            member_ids = Util.removeEnd(member_ids);
                        }
                        if (!TextUtils.isEmpty(member_ids)) {
                            responseMember = userHttp.getInfo(member_ids);
                            // Profiles are added only when the call reports LULU_NET_SUCCESS and
                            // carries a list; otherwise the list stays empty.
                            if (responseMember != null && responseMember.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS
                                    && responseMember.getListMember() != null) {
                                list.addAll(responseMember.getListMember());
                            }
                        }
                    }
                } catch (EaseMobException e) {
                    e.printStackTrace();
                }
                // Runs even after an EaseMobException, so a failed fetch clears the shown members
                // and still stops the refresh indicator.
                runOnUiThread(new Runnable() {
                    public void run() {
                        group = EMGroupManager.getInstance().getGroup(groupId);
                        if (group != null) {
                            // Title shows the name and member count, e.g. a group "Team" with 3
                            // members gives "Team(3人)".
                            setTitle(group.getGroupName() + "(" + group.getMembers().size() + "人)");
                        } else {
                            setTitle("(0人)");
                        }
                        memberAdapter.removeAll();
                        memberAdapter.addAll(list);

                        // Without a cached group the buttons keep their layout state and only the
                        // refresh indicator is stopped.
                        if (group == null) {
                            refreshPull();
                            return;
                        }
                        // A group with no owner hides both action buttons and the add icon.
                        if (group.getOwner() == null || "".equals(group.getOwner())) {
                            exitBtn.setVisibility(View.GONE);
                            deleteBtn.setVisibility(View.GONE);
                            iv_add_user_group.setVisibility(View.GONE);
                        }
                        // The current user as owner gets only the dissolve button; other members
                        // keep the buttons as laid out, and a null owner never matches.
                        if (EMChatManager.getInstance().getCurrentUser().equals(group.getOwner())) {
                            exitBtn.setVisibility(View.GONE);
                            deleteBtn.setVisibility(View.VISIBLE);
                            iv_add_user_group.setVisibility(View.GONE);
                        }
                        refreshPull();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results do nothing; each confirmed request code sets its progress message and
        // starts the matching action.
        if (resultCode == RESULT_OK) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在添加...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
            switch (requestCode) {
                /**
                 * 添加成员
                 */
                case REQUEST_CODE_ADD_USER:// 添加群成员
                    // The picker returns the chosen ids under the "newmembers" extra.
                    String[] newmembers = data.getStringArrayExtra("newmembers");
                    addMembersToGroup(newmembers);
                    break;
                case REQUEST_CODE_EXIT: // 退出群
                    progressDialog.setMessage("正在退出群聊...");
                    exitGrop();
                    break;
                case REQUEST_CODE_EXIT_DELETE: // 解散群
                    progressDialog.setMessage("正在解散群聊...");
                    deleteGrop();
                    break;
                case REQUEST_CODE_CLEAR_ALL_HISTORY:
                    progressDialog.setMessage("正在删除群消息...");
                    deleteGroupHistory();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 退出群按钮事件
     */
    public void exitGroup(View view) {
        startActivityForResult(new Intent(this, ExitGroupDialog.class), REQUEST_CODE_EXIT);
    }

    /**
     * 解散群
     */
    public void exitDeleteGroup(View view) {
        startActivityForResult(new Intent(this, ExitGroupDialog.class).putExtra("deleteToast",
                getString(R.string.dissolution_group_hint)), REQUEST_CODE_EXIT_DELETE);
    }

    /**
     * 清空群的聊天记录
     */
    public void deleteGroupHistory() {
        // Uses the group id from the intent. Runs on the UI thread.
        EMChatManager.getInstance().deleteConversation(groupId);
        // Dismissed right after the local delete, as no network call is involved.
        progressDialog.dismiss();
    }

    /**
     * 执行退出群操作
     */
    private void exitGrop() {

        new Thread(new Runnable() {
            // Set on the worker and read in the UI runnable to decide whether to send the guild
            // broadcast.
            boolean isSociatyGroup = false;// 是否是公会群

            @Override
            public void run() {
                try {

                    // The SDK exit comes first; an exception here skips every server call and goes
                    // to the catch block.
                    EMGroupManager.getInstance().exitFromGroup(groupId);
                    ResponseUserGroup rg = guildHttp.getGroupByCondition(null, null, null, groupId);
                    UserGroup _ug = null;
                    if (rg != null && rg.getListUserGroup() != null && rg.getListUserGroup().size() > 0)
                        _ug = rg.getListUserGroup().get(0);
                    // A record whose Group_sociaty is set and not "0" is a guild group and leaves
                    // through the guild API with userGroup's guild id; anything else, including no
                    // record, exits as a plain group with userGroup's group id.
                    if (_ug != null && _ug.getGroup_sociaty() != null && !_ug.getGroup_sociaty().equals("0")) {// 公会群离开
                        isSociatyGroup = true;
                        response = guildHttp.leaveSociaty(GlobalData.getInstance().getMemberId(), userGroup.getGroup_sociaty());
                    } else {// 非公会群离开
                        isSociatyGroup = false;
                        response = userHttp.exityGroup(GlobalData.getInstance().getMemberId(), userGroup.getGroup_id());
                    }

                    // Counts as failed when there is no response, or a response with no data.
                    if (response == null || response.getData() == null) {
                        ShowToast("退出失败");
                        return;
                    }
                    // The locally stored record is removed only after the server answers with
                    // data.
                    UserGroupDao ug = new UserGroupDao(context);
                    ug.delete(userGroup.getGroup_id());
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Repeats the success check on the UI thread before dismissing the
                            // dialog.
                            if (response != null && response.getData() != null) {
                                progressDialog.dismiss();
                                if (isSociatyGroup) {// 如果是公会公聊发送公聊刷新
                                    Intent intent = new Intent();
                                    intent.setAction("action.exit_guild");
                                    Bundle msgBundle = new Bundle();
                                    // Broadcast sent only for guild groups.
                                    sendBroadcast(intent);
                                }
                                setResult(RESULT_OK);
                                // Closes the chat screen held in ChatActivity.activityInstance as
                                // well as this one, so the user does not land back in the left
                                // group's chat.
                                ChatActivity.activityInstance.finish();
                                finish();
                            } else {
                                ShowToast("退出失败");
                            }
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "退出群聊失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 解散群
     */
    private void deleteGrop() {
        new Thread(new Runnable() {
            private boolean isSociatyGroup = false;

            @Override
            public void run() {
                try {
                    // Without the record from LoadData nothing is called and response keeps its
                    // prior value; the UI step then reports failure if that value is null or has
                    // no data.
                    if (userGroup != null) {
                        // Dissolves the group in the chat SDK before querying the app server
                        // record.
                        EMGroupManager.getInstance().exitAndDeleteGroup(groupId);
                        ResponseUserGroup _rg = guildHttp.getGroupByCondition(null, null, null, groupId);
                        UserGroup _ug = null;
                        if (_rg != null) {
                            _ug = _rg.getListUserGroup().get(0);
                        }
                        if (_ug != null) {
                            // Same guild test as exitGrop: a non-null, non-"0" Group_sociaty
                            // destroys the guild with userGroup's guild id; otherwise the plain
                            // group is destroyed by the fetched record's id.
                            if (_ug.getGroup_sociaty() != null && !_ug.getGroup_sociaty().equals("0")) {// 公会群删除
                                response = guildHttp.destroySociaty(GlobalData.getInstance().getMemberId(), userGroup.getGroup_sociaty());
                                isSociatyGroup = true;
                            } else {// 非公会群删除
                                response = userHttp.destoryGroup(GlobalData.getInstance().getMemberId(), _ug.getGroup_id());
                                isSociatyGroup = false;

                            }
                        }
                    }
                    // The dialog is dismissed on both outcomes; success broadcasts for guilds,
                    // returns RESULT_OK and closes only this screen.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            if (response == null || response.getData() == null) {
                                ShowToast("解散失败");
                            } else {
                                if (isSociatyGroup) {// 如果是公会公聊发送公聊刷新
                                    Intent intent = new Intent();
                                    intent.setAction("action.exit_guild");
                                    sendBroadcast(intent);
                                }
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "解散群聊失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    private void addMembersToGroup(final String[] newmembers) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The owner adds users directly; any other member sends invitations instead.
                    if (EMChatManager.getInstance().getCurrentUser().equals(group.getOwner())) {
                        EMGroupManager.getInstance().addUsersToGroup(groupId, newmembers);
                    } else {
                        EMGroupManager.getInstance().inviteUser(groupId, newmembers, null);
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The title uses the group object held before the add; LoadData then
                            // refetches and rewrites it.
                            setTitle(group.getGroupName() + "(" + group.getMembers().size() + "人)");
                            progressDialog.dismiss();
                            LoadData();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "添加群成员失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void back(View view) {
        // Both back paths return RESULT_OK, so the caller gets OK whether or not anything changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not outlive the screen.
        instance = null;
    }

}
