/*
 * Loads the user's friend list and shows it sorted, with letter headers and three fixed rows at
 * the top. onCreate registers a "del" broadcast receiver and an event-bus subscription, builds the
 * request once and loads the list. A ContactEvent or a pull-to-refresh loads it again.
 * buildContactList turns users into sortedUsers, the list the adapter shows. Long-pressing a
 * friend opens DialogToBlackActivity, and its answer either blacklists or deletes that friend.
 * Both registrations are undone in onDestroy.
 */
package com.miverix.lulu.ui.aty.contact;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.squareup.otto.Subscribe;
import com.belvaro.lulu.util.PinyinUtils;
import com.miverix.lulu.db.model.DB_User;
import com.miverix.lulu.ui.adapters.ContactAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.ContactEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.dialog.DialogToBlackActivity;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 联系人
 */
@SuppressLint("DefaultLocale")
public class ContactActivity extends BaseRecyclerViewActivity implements ItemClickPackage.ItemLongClickListener {


    /**
     * 主布局
     */
    @InjectView(R.id.fresh_close)
    protected LinearLayout mainContainer;

    /**
     * 玩伴列表
     */
    List<DB_User> users = new ArrayList<>();
    /**
     * The adapter's list: after every rebuild, positions 0 to 2 hold the fixed group-chat,
     * blacklist and assistant rows.
     */
    List<DB_User> sortedUsers = new ArrayList<>();

    /**
     * Registered in onCreate for the "del" action and unregistered in onDestroy.
     */
    private BroadcastReceiver deleteReceiver = new SexClickListener(this);

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createContactAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TitleBarManager.getInstance().setTitle(mainContainer, "玩伴");
        //注册广播，接收删除消息
        registerReceiver(deleteReceiver, new IntentFilter("del"));
        ((ContactAdapter) adapter).setOnItemLongClickListener(this);
        EventBusHelper.getInstance().register(this);
        // Built once here; every later loadFriends call reuses this request, so it must exist
        // before the first load.
        request = buildRequest();
        loadFriends();
    }

    ApiRequest request;


    final void loadFriends() {
        vhttp.request(mContext, request.url, request.params, 2131427650, new SignClickListener(this));
    }

    /**
     * 为数据排序并加上标题
     */
    public void buildContactList() {
        // Cleared first so that repeated rebuilds don't duplicate rows.
        sortedUsers.clear();
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {


                DB_User user = users.get(i);

                //不把id为0000和nick为空字符的 加入到sortedUsers中
                if (String.valueOf(user.getId()).equals("0000") || TextUtils.isEmpty(users.get(i).getNick()))
                    continue;

                char ch = PinyinUtils.getInstance().getFirstLetter(users.get(i).getNick());
                // When the pinyin helper returns '~', the user is still listed, under the "#"
                // header.
                if (ch == '~') {

                    if (TextUtils.isEmpty(user.getNick())) {
                        user.setNick(user.getUserId());
                    }

                    if (!TextUtils.isEmpty(user.getNick())) {
                        user.setHeader(String.valueOf("#"));
                        sortedUsers.add(user);
                    }

                    continue;
                }
                // ASCII letters become an uppercase header, so 'b' gives "B". Any other character
                // puts the user under "#".
                if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {

                    user.setHeader(String.valueOf(ch).toUpperCase());
                } else {
                    user.setHeader(String.valueOf("#"));
                }
                sortedUsers.add(user);


            }
            // Sorting relies on DB_User's own compareTo, and it runs before the fixed rows are
            // inserted, so they stay on top.
            Collections.sort(sortedUsers);
        }


        // 添加群聊  和  黑名单
        sortedUsers.add(0, new DB_User("9999", "群聊", "@"));
        // The fixed rows go in at indexes 0, 1 and 2 in that order, which is why onItemLongClick
        // ignores positions 2 and below.
        sortedUsers.add(1, new DB_User("8888", "黑名单", "@"));
        sortedUsers.add(2, new DB_User("0000", "LU小妹", "@"));

        // 通知更新数据
        ((ContactAdapter) adapter).notifyDataSetChanged();
        ((ContactAdapter) adapter).setOnItemClickListener(new BirthClickListener(this));


    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected ContactAdapter createContactAdapter() {
        return new ContactAdapter(mContext, sortedUsers);
    }


    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefrsh;
    }

    @Override
    protected void loadData() {
        // Sends a new request and refreshes the view at once with whatever sortedUsers holds now.
        loadFriends();
        ((ContactAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    protected void loadMore(int page, int pageSize, int count) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.bchat_activity_contact;
    }


    @Override
    public void onItemLongClick(View view, int position) {
        // Positions 0 to 2 are the fixed rows, so only real friends open the dialog.
        if (position > 2) {
            // The tag must hold a DB_User. Its string userId is kept for the blacklist or delete
            // request.
            selectedUserId = ((DB_User) view.getTag()).getUserId();
            startActivityForResult(new Intent(mContext, DialogToBlackActivity.class), 100);
        }
    }


    String selectedUserId;

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with result code 100 are handled; the request code is not checked.
        if (resultCode != 100 || data == null) {
            return;
        }
        // A missing extra reads as 0 and is acted on only if it equals yesResult or noResult.
        int result = data.getIntExtra(DialogToBlackActivity.resultKey, 0);
        if (result == DialogToBlackActivity.yesResult) {
            addToBlacklist();
        } else if (result == DialogToBlackActivity.noResult) {
            deleteFriend();
        }
    }

    private void addToBlacklist() {
        // Sends the current userId and the long-pressed friend's id; NeedFlushReceiver handles the
        // response.
        ApiRequest request = RequestBuilder.toggleBlacklistRequest(String.valueOf(userId), String.valueOf(selectedUserId));
        vhttp.request(mContext, request.url, request.params, 0, new NeedFlushReceiver(this));
    }

    private void deleteFriend() {

        // Unlike the blacklist call, this passes selectedUserId straight through as a string.
        ApiRequest request = RequestBuilder.deleteFriendRequest(String.valueOf(userId), selectedUserId);
        vhttp.request(mContext, request.url, request.params, 0, new AvatarHandler(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both unregister calls match registrations made in onCreate.
        unregisterReceiver(deleteReceiver);

        EventBusHelper.getInstance().unregister(this);
    }

    // EventBus订阅
    @Subscribe
    public void changeUI(ContactEvent event) {
        // Every ContactEvent reloads with the same request built in onCreate.
        loadFriends();
    }


    public ApiRequest buildRequest() {
        ApiRequest request = new ApiRequest();
        // The member id comes from UserManager, not the inherited userId; for example, id 42
        // becomes member_id "42".
        int myUserId = UserManager.getInstance().getUserId(mContext);
        request.method = "member.getMemberFriends";
        request.params.put("member_id", myUserId + "");
        // RequestBuilder2.build turns the method and params into the request that loadFriends
        // sends.
        return RequestBuilder2.build(request);
    }
}
