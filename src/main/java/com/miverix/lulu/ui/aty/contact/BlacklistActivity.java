/*
 * Shows the current user's blacklist in a recycler list. onCreate sets the title, creates a
 * loading dialog and attaches item click handlers to the adapter, then sends the blacklist request
 * through vhttp. A long press remembers the user and opens DialogDelFriActivity, and the choice it
 * returns sends either a delete request or a toggle request. A tap opens UserFriendActivity with
 * that user's id, nickname and avatar, marked as blacklisted.
 */
package com.miverix.lulu.ui.aty.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.adapters.BlackListAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.widget.dialog.DialogDelFriActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单
 */
public class BlacklistActivity extends BaseRecyclerViewActivity
        implements ItemClickPackage.ItemClickListener, ItemClickPackage.ItemLongClickListener {

    /**
     * 加载框
     */
    LoadingDialog loadingDialog;

    /**
     * 存放黑名单里的 玩伴
     */
    List<User> users = new ArrayList<>();

    /**
     * 父布局
     */
    @InjectView(R.id.content_layout)
    protected LinearLayout parent;

    /**
     * The adapter is built over the users list held by this activity.
     */
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createBlackListAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarManager.getInstance().setTitle(parent, "黑名单");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        ((BlackListAdapter) adapter).setOnItemLongClickListener((ItemClickPackage.ItemLongClickListener) this);
        ((BlackListAdapter) adapter).setOnItemClickListener((ItemClickPackage.ItemClickListener) this);
        loadBlacklist();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        // With no refresh mode, and with loadData and loadMore empty, the list is requested only
        // through loadBlacklist.
        return RefreshMode2.None;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void loadMore(int page, int pageSize, int count) {

    }

    @Override
    protected int getLayoutId() {
        return 2130903073;
    }


    protected BlackListAdapter createBlackListAdapter() {
        return new BlackListAdapter(mContext, users);
    }

    /**
     * 获取 玩伴的黑名单 列表
     */
    final void loadBlacklist() {
        // Request parameters are built from the inherited userId, sent as a string.
        ApiRequest request = RequestBuilder.getBlacklistRequest(String.valueOf(userId));
        vhttp.request(mContext, request.url, request.params, 0, new PushHandler(this, request));
    }

    /**
     * Set on long press and read in handleChoice once the dialog returns, so it always refers to
     * the last user that was long-pressed.
     */
    int selectedUserId;

    /**
     * 玩伴长按
     *
     * @param position 位置
     */
    @Override
    public void onItemLongClick(View view, int position) {
        // Each item view's tag must hold a User; the position argument goes unused.
        selectedUserId = ((User) view.getTag()).getId();
        startActivityForResult(new Intent(mContext, DialogDelFriActivity.class), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is handled, whatever its request or result code. If the
        // backResKey extra is missing it reads as 0, which takes the toggle branch.
        if (data != null) {
            int result = data.getIntExtra(DialogDelFriActivity.backResKey, 0);
            handleChoice(result);
        }
    }

    /**
     * 处理回调
     */
    private void handleChoice(int i) {

        // Choice 1 removes the blacklisted friend, choice 0 toggles their blacklist state, and any
        // other value does nothing.
        if (i == 1) {

            ApiRequest request = RequestBuilder.deleteBlackFriendRequest(String.valueOf(userId), String.valueOf(selectedUserId));
            vhttp.request(mContext, request.url, request.params, 0, new TypeThreeHandler(this));
        } else if (i == 0) {
            ApiRequest request = RequestBuilder.toggleBlacklistRequest(String.valueOf(userId), String.valueOf(selectedUserId));
            vhttp.request(mContext, request.url, request.params, 0, new TypeOneHandler(this));
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // Builds the bundle from the User stored in the tapped view's tag, with IS_BLACK_FRIEND
        // set to true.
        User user = (User) view.getTag();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", String.valueOf(user.getId()));
        bundle.putString("NICK_NAME", user.getUser_nickname());
        bundle.putString("USER_PHOTO", user.getUser_avatar());
        bundle.putBoolean("IS_BLACK_FRIEND", true);
        ActivityLauncher.start(mContext, UserFriendActivity.class, bundle);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
