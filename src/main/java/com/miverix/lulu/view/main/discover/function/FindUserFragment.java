/*
 * Shows a pull-to-refresh grid of users returned by SameGameAction for the current user and
 * sociaty id, and lets the viewer open a profile, follow or unfollow, or send a friend request
 * from each cell. afterCreate wires up the adapter and item clicks and starts the first load, and
 * onRefresh repeats the same load. The adapter reports button taps through the FindUserListen
 * callbacks. Their handlers post a server action and, only on a successful reply, update the
 * matching local database rows, the tapped label and the model flag, so the next tap takes the
 * other branch.
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.SameGameAction;
import com.miverix.lulu.data.action.focus.AddFocusAction;
import com.miverix.lulu.data.action.focus.DelFocusAction;
import com.miverix.lulu.data.action.user.ApplyFriendAction;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.NowModel;
import com.miverix.lulu.data.model.focus.FocusMember;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshGridFragment;
import com.miverix.lulu.view.main.discover.adapter.FindUserAdapter;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's FindUserListen, so every follow and add-friend tap in a cell lands in this
 * fragment.
 */
public class FindUserFragment extends AbsPullRefreshGridFragment implements FindUserAdapter.FindUserListen {

    private FindUserAdapter mAdapter;
    private List<NowModel> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frg_find_user;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH lets the grid be pulled from either end; a pull-down reaches onRefresh, which
        // reloads the list.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The page-loading state stays until hidePage runs in either callback of initSameUser.
        showPageLoading();
        setTitle("发现好友");
        mAdapter = new FindUserAdapter(mContext, list);
        mAdapter.setFindUserListen(this);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NowModel nowModel = mAdapter.getItem(position);
                // A cell for the viewer's own account opens MyDetailFragment and any other cell
                // opens UserDetailFragment; both are hosted by TitleBarActivity through the
                // targetClass entry and receive the cell's user id as ARGS_MEMBER_ID.
                if (nowModel.getMember_id() == DragonApp.INSTANCE.getUserId_2()) {
                    Bundle bundle = new BundleWidth().with("targetClass",
                            MyDetailFragment.class).with("ARGS_MEMBER_ID", nowModel.getUserId()).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                } else {
                    Bundle bundle = new BundleWidth().with("targetClass",
                            UserDetailFragment.class).with("ARGS_MEMBER_ID", nowModel.getUserId()).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            }
        });
        // The first load starts only after the adapter is attached, so the reset in the callback
        // has an adapter to fill.
        initSameUser();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull fetches the whole list again instead of adding to it.
        initSameUser();
    }

    private void initSameUser() {
        SameGameAction sameGameAction = new SameGameAction(DragonApp.INSTANCE.getUserId_2(),
                DragonApp.INSTANCE.getSociatyId());
        postAction(sameGameAction, new RequestCallback<BaseListData<NowModel>>() {
            @Override
            public void onSuccess(BaseListData<NowModel> nowModelBaseListData) {
                // Only a non-null, successful reply replaces the grid and passes on its more-URL;
                // otherwise the old items stay, yet the refresh indicator and loading page are
                // still cleared below.
                if (nowModelBaseListData != null && nowModelBaseListData.isSuccess()) {
                    mAdapter.reset(nowModelBaseListData.getList());
                    setMoreUrl(nowModelBaseListData.getMoreUrl());
                }
                mGridView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                mGridView.onRefreshComplete();
                hidePage();
            }
        });
    }

    //关注
    @Override
    public void AddFocuseListen(final NowModel nowModel, final TextView showText) {
        // The choice rests on the label text: exactly "+关注" sends a follow, and any other text,
        // such as the "+已关注" set after a successful follow, sends an unfollow.
        if (showText.getText().equals("+关注")) {
            addFocus(nowModel, showText);
        } else {
            DeleteFocus(nowModel, showText);
        }
    }

    //取消关注
    private void DeleteFocus(final NowModel nowModel, final TextView showText) {
        DelFocusAction action = new DelFocusAction(DragonApp.INSTANCE.getUserId_2(),
                nowModel.getUserId());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                // The server message is shown whether or not the call succeeded; a failed reply
                // stops here and leaves the label, the model and the database as they were.
                ToastUtils.show(mContext, data.getErrorMessge());
                if (!data.isSuccess()) {
                    hideLoading();
                    return;
                }
                DBModelDao<FocusMember> memberDao = new DBModelDao<>(
                        FocusMember.class);
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", DragonApp.INSTANCE.getUserId_2());
                map.put("member_id", nowModel.getUserId());
                // Looks up the local row by both user_id and member_id; only the first match is
                // changed.
                List<FocusMember> members = memberDao.getModelsByMoreEq(map);
                if (members != null && members.size() > 0) {
                    FocusMember member = members.get(0);
                    // The status is read once, so the two checks cannot chain: 3 becomes 1 and 2
                    // becomes 0, while any other value is written back unchanged. These moves are
                    // the reverse of those in addFocus.
                    int status = member.getFocusStatus();
                    if (status == 3) {
                        member.setFocusStatus(1);
                    }
                    if (status == 2) {
                        member.setFocusStatus(0);
                    }
                    memberDao.updateByAccess(member, "member_id",
                            String.valueOf(nowModel.getUserId()),
                            String.valueOf(DragonApp.INSTANCE.getUserId_2()));
                }
                // The label goes back to "+关注", so the next tap in AddFocuseListen sends a follow
                // again.
                showText.setText("+关注");
                nowModel.setFocusType(false);
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    //添加关注
    private void addFocus(final NowModel nowModel, final TextView showText) {
        // Works like DeleteFocus but with AddFocusAction: the reply handling and database lookup
        // are the same, while the status moves and the label are the opposite.
        AddFocusAction action = new AddFocusAction(DragonApp.INSTANCE.getUserId_2(),
                nowModel.getUserId());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> data) {
                ToastUtils.show(mContext, data.getErrorMessge());
                if (!data.isSuccess()) {
                    hideLoading();
                    return;
                }
                DBModelDao<FocusMember> memberDao = new DBModelDao<FocusMember>(
                        FocusMember.class);
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", DragonApp.INSTANCE.getUserId_2());
                map.put("member_id", nowModel.getUserId());
                List<FocusMember> members = memberDao.getModelsByMoreEq(map);
                if (members != null && members.size() > 0) {
                    FocusMember member = members.get(0);
                    int status = member.getFocusStatus();
                    // 0 becomes 2 and 1 becomes 3; other values are left as they are.
                    if (status == 0) {
                        member.setFocusStatus(2);
                    }
                    if (status == 1) {
                        member.setFocusStatus(3);
                    }
                    memberDao.updateByAccess(member, "member_id",
                            String.valueOf(nowModel.getUserId()),
                            String.valueOf(DragonApp.INSTANCE.getUserId_2()));
                }
                // This label differs from "+关注", so the next tap in AddFocuseListen takes the
                // unfollow branch.
                showText.setText("+已关注");
                nowModel.setFocusType(true);
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    //添加好友
    @Override
    public void AddFriendsListen(final NowModel nowModel, final TextView textView) {
        // For a user already marked as a friend, only a notice is shown and no request is sent.
        if (nowModel.isAddFriend()) {
            ToastUtils.show(mContext, "对方已是你的好友~");
        } else {
            ApplyFriendAction action = new ApplyFriendAction(DragonApp.INSTANCE.getUserId_2(),
                    nowModel.getUserId());
            // hideLoading clears this on every outcome of the request below.
            showLoading("提交中...");
            postAction(action, new RequestCallback<BaseEntry<String>>() {
                @Override
                public void onSuccess(
                        BaseEntry<String> data) {
                    ToastUtils.show(mContext, data.getErrorMessge());
                    if (!data.isSuccess()) {
                        hideLoading();
                        return;
                    }
                    // The member is saved locally and added to the IM contacts only when
                    // getMember_friend_check() is 0; otherwise only the label and the flag change.
                    if (nowModel.getMember_friend_check() == 0) {
                        MemberModel model = new MemberModel();
                        model.setMemberId(nowModel.getUserId());
                        model.setUserId(DragonApp.INSTANCE.getUserId_2());
                        model.setMemberNickName(nowModel.getMember_nick_name());
                        model.setMemberAvatar(nowModel.getMember_photo());
                        DBModelDao<MemberModel> modelDao = new DBModelDao<>(
                                MemberModel.class);
                        // The map is keyed by the member id as text, so member 42 becomes key
                        // "42", and updateAccessList writes it under the member_id column for the
                        // current user.
                        Map<String, MemberModel> map = new HashMap<>();
                        map.put(String.valueOf(model.getMemberId()), model);
                        modelDao.updateAccessList(map, "member_id",
                                String.valueOf(DragonApp.INSTANCE.getUserId_2()));
                        IMContactsManager.getInstance().insertMember(model.convertToIMMember());
                    }
                    textView.setText("+已添加");
                    // Setting the flag makes the next tap on this cell end in the already-a-friend
                    // notice.
                    nowModel.setAddFriend(true);
                    hideLoading();
                }

                @Override
                public void onFail(ErrorType errorType) {
                    ToastUtils.show(mContext, errorType.getMessage());
                    hideLoading();
                }
            });
        }
    }


}
