/*
 * Shows the user's contacts in a pull-to-refresh list and sends taps and long-presses on to chat,
 * friend requests, groups, the blacklist, deletion and adding contacts. Every reload goes through
 * refresh(), which asks HxContactsHelper for contacts. Both its success and error callbacks pass
 * the list to reloadPlaymate, which refills contactList on the UI thread and closes the refresh
 * header. Deleting or blacklisting a contact runs its SDK, database and memory work on a
 * background thread behind a progress dialog, then removes the user from the adapter on the UI
 * thread.
 */
package com.miverix.lulu.ui.playmate;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.miverix.lulu.AppManager;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.ContactAdapter;
import com.miverix.lulu.db.InviteMessgeDao;
import com.miverix.lulu.db.UserDao;
import com.miverix.lulu.entities.User;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.group.GroupsActivity;
import com.miverix.lulu.ui.message.ChatActivity;
import com.miverix.lulu.ui.search.SearchActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.HxContactsHelper;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 玩伴圈子页面
 */
public class PlaymateActivity extends BaseActivity {
    /**
     * Static handle assigned in onCreate; onDestroy does not reset it.
     */
    public static PlaymateActivity instance;


    private XListView listView;
    /**
     * Refilled in place by reloadPlaymate and never reassigned after onCreate.
     */
    private List<User> contactList;
    private ContactAdapter adapter;

    private InputMethodManager inputMethodManager;

    public PlaymateActivity() {
        super(R.layout.fragment_contact_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setBack("");
        setTitle("玩伴圈子");
        IntentFilter myIntentFilter = new IntentFilter();
        // For this action the receiver below only redraws the list; it does not reload contacts.
        myIntentFilter.addAction("msg_reflash");
        // 注册广播接收器
        registerReceiver(mRefreshBroadcastReceiver, myIntentFilter);
        setRightImage2(R.drawable.search_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PlaymateActivity.this, SearchActivity.class);
                        startActivity(intent);
                    }
                }
        );

        AppManager.getAppManager().addActivity(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        listView = (XListView) findViewById(R.id.xlistview);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        // Only onRefresh fetches data. Load-more is disabled above, and onLoadMore merely closes
        // the footer if it is showing.
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                refreshLoad();
            }
        });
        // The contact loader callbacks post the refill of this list and the redraw to the UI
        // thread. The list is also synchronized.
        contactList = Collections.synchronizedList(new ArrayList<User>());
        adapter = new ContactAdapter(this, R.layout.row_contact, contactList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list header sits at position 0, so the adapter index is the position minus
                // one.
                User user = adapter.getItem(position - 1);
                if ("item_new_friends".equals(user.getUsername())) {
                    //进入申请与通知页面
                    User user1 = LuluApplication.getInstance().getContactList()
                            .get("item_new_friends");
                    // Resets the unread count on the User held in the application's shared contact
                    // map before the requests screen opens.
                    user1.setUnreadMsgCount(0);
                    startActivity(new Intent(PlaymateActivity.this, NewFriendsMsgActivity.class));
                } else if ("item_groups".equals(user.getUsername())) {
                    //进入群聊页面
                    startActivity(new Intent(PlaymateActivity.this, GroupsActivity.class));
                } else if ("item_blacklist".equals(user.getUsername())) {
                    //进入黑名单页面
                    startActivity(new Intent(PlaymateActivity.this, BlacklistActivity.class));
                } else if ("150976".equals(user.getUsername())) {
                    // For username 150976 the chat gets only the id and nick; unlike the general
                    // branch below, no photo extra is passed.
                    Intent intent = new Intent(PlaymateActivity.this, ChatActivity.class);
                    if (user != null) {
                        intent.putExtra("userId", user.getUsername());
                        intent.putExtra("userName", user.getNick());
                        startActivity(intent);
                    }
                } else {
                    //正常情况进入聊天页面
                    Intent intent = new Intent(PlaymateActivity.this, ChatActivity.class);
                    if (user != null) {
                        intent.putExtra("userId", user.getUsername());
                        intent.putExtra("userName", user.getNick());
                        intent.putExtra("userPhoto", user.getPhoto());
                        startActivity(intent);
                    }
                }
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard on any touch of the list unless the window's soft-input mode
                // is the hidden state. Returning false lets the list still handle scrolling and
                // clicks.
                if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        final ImageView addContactView = (ImageView) findViewById(R.id.iv_new_contact);
        // 进入添加好友页
        addContactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlaymateActivity.this, AddContactActivity.class));
            }
        });

        registerForContextMenu(listView);
        // Initial load; the list stays empty until the contact helper calls back.
        refresh();
    }

    private void refreshLoad() {
        if (listView.getPullLoading()) {
            listView.stopLoadMore();
        }
    }

    private void refreshPull() {
        if (listView.getPullRefreshing()) {
            listView.stopRefresh();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu is inflated only for list positions above 4, which is adapter index 4 onward
        // after the header offset. For example, a long-press at position 3 shows no menu, and one
        // at position 5 does.
        super.onCreateContextMenu(menu, v, menuInfo);
        // 长按前面的固定条目不弹出menu
        if (((AdapterView.AdapterContextMenuInfo) menuInfo).position > 4) {
            android.view.MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.context_contact_list, menu);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_contact) {
            User tobeDeleteUser = adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position - 1);
            // 删除此联系人
            deleteContact(tobeDeleteUser);
            // 删除相关的邀请消息
            InviteMessgeDao dao = new InviteMessgeDao(this);
            // Runs as soon as deleteContact has started its thread, so the invite messages are
            // removed whether or not the deletion later succeeds.
            dao.deleteMessage(tobeDeleteUser.getUsername());
            return true;
        } else if (item.getItemId() == R.id.add_to_blacklist) {
            User user = adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position - 1);
            moveToBlacklist(user);
            return true;
        }
        // Other menu items fall through to the default handling.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are reported to the statistics SDK in matching pairs.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * 删除联系人
     *
     * @param tobeDeleteUser
     */
    public void deleteContact(final User tobeDeleteUser) {
        // Tapping outside cannot dismiss the dialog; each catch branch and the success path
        // dismiss it on the UI thread.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("正在删除...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The SDK removal comes first, so if it throws, the local database, the
                    // in-memory map and the server relation stay untouched.
                    EMContactManager.getInstance().deleteContact(tobeDeleteUser.getUsername());
                    // 删除db和内存中此用户的数据
                    UserDao dao = new UserDao(PlaymateActivity.this);
                    dao.deleteContact(tobeDeleteUser.getUsername());
                    LuluApplication.getInstance().getContactList().remove(tobeDeleteUser.getUsername());

                    // 解除好友关系

                    userHttp.destoryGroup(GlobalData.getInstance().getMemberId(), tobeDeleteUser.getUsername());
                    // The relation is removed in both directions, from member to contact and from
                    // contact to member.
                    userHttp.destoryGroup(tobeDeleteUser.getUsername(), GlobalData.getInstance().getMemberId());

                    // The adapter is changed only on the UI thread because this code runs on the
                    // worker thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            adapter.remove(tobeDeleteUser);
                            adapter.notifyDataSetChanged();

                        }
                    });
                } catch (final EaseMobException e) {
                    // An SDK failure reloads the whole list. Any other exception only shows its
                    // class name and leaves the list as it is.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(PlaymateActivity.this, "删除失败", Toast.LENGTH_LONG).show();
                            refresh();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(PlaymateActivity.this, "删除失败: " + e.getClass().getName(), Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * 把User移入到黑名单
     */
    private void moveToBlacklist(final User user) {
        // Follows the same dialog and worker-thread pattern as deleteContact, but it makes no
        // server relation calls.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("正在移入黑名单...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    //用户已经不是好友了
                    EMContactManager.getInstance().deleteContact(user.getUsername());
                    //加入到黑名单
                    EMContactManager.getInstance().addUserToBlackList(user.getUsername(), true);
                    UserDao dao = new UserDao(PlaymateActivity.this);
                    dao.deleteContact(user.getUsername());
                    LuluApplication.getInstance().getContactList().remove(user.getUsername());

                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            adapter.remove(user);
                            adapter.notifyDataSetChanged();
                            Toast.makeText(PlaymateActivity.this, "移入黑名单成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (EaseMobException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(PlaymateActivity.this, "移入黑名单失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }).start();


    }

    public void refresh() {
        //加载好友列表数据 从服务器
        getContactList();
    }

    private void getContactList() {
        // Both callbacks feed the same reload, so an error still replaces the shown contacts with
        // whatever list the helper supplies.
        HxContactsHelper.getInstance(this).getContactsList(new HxContactsHelper.LoadContactsCallback<User>() {

            @Override
            public void loadcontactsError(List<User> contacts) {
                reloadPlaymate(contacts);
            }

            @Override
            public void loadContactsSuccess(List<User> contacts) {
                reloadPlaymate(contacts);


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    /**
     * The loader callbacks may arrive off the UI thread, so the refill, the redraw and stopping
     * the refresh header are posted to it.
     */
    private void reloadPlaymate(final List<User> contacts) {
        runOnUiThread(new Runnable() {
            public void run() {
                // The clear and the addAll run inside one posted task, so no redraw happens
                // between them.
                contactList.clear();
                contactList.addAll(contacts);
                adapter.notifyDataSetChanged();
                // Stops the header only if a pull refresh is showing; for the initial load from
                // onCreate the check finds none and does nothing.
                refreshPull();
            }
        });


    }
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //消息变动，刷新界面
            String action = intent.getAction();
            // Redraws without reloading, so only changes already made to the User objects in the
            // list become visible.
            if (action.equals("msg_reflash")) {
                adapter.notifyDataSetChanged();
            }
        }
    };
}
