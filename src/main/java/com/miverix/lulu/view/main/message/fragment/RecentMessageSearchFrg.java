/*
 * Searches the recent sessions. On creation it copies every chat window from IMSessionManager,
 * sorted newest message first, into initList and shows an empty list under a SearchLayout. Each
 * text change from the SearchLayout callbacks lowercases the query, and filterData rebuilds the
 * adapter with matching sessions from that copy; clearing the text empties the list and cancel
 * goes back. Tapping a result opens the notification screen, the system message screen or the
 * conversation. A session with the user's own id is instead deleted from the store, the adapter
 * and the copy.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.SessionWindow;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.event.UnReadCountEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.pinyin.CParser;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.PtrPullRefreshListFragment;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.TcMessageActivity;
import com.miverix.lulu.view.main.message.adapter.RecentMessageAdapter;
import com.miverix.lulu.view.widget.SearchLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 类说明：最近会话列表的查询
 *
 */
public class RecentMessageSearchFrg extends PtrPullRefreshListFragment {

    @InjectView(R.id.search_layout)
    protected SearchLayout mSearchLayout;

    private RecentMessageAdapter mAdapter;

    /**
     * The copy is filled once, in afterCreate, and filterData searches only this list, so sessions
     * added later are not found while this fragment lives.
     */
    private List<SessionWindow> initList = new ArrayList<>();

    @Override
    protected void onDownBottom() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_search;
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);

        // Requests a visible soft keyboard on entry, together with making the search field
        // focusable below.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        mSearchLayout.getSearchEt().setFocusable(true);

        initList();
        initView();
        initData();
    }

    private void initList() {
        List<SessionWindow> sessions = IMSessionManager.getInstance().getAllChatWindows();
        // Sorts the list returned by getAllChatWindows in place before copying it.
        collectionWindow(sessions);

        initList.addAll(sessions);
    }

    /**
     * 按消息时间倒序排序
     */
    private void collectionWindow(List<SessionWindow> lists) {
        Collections.sort(lists, new Comparator<SessionWindow>() {
            @Override
            public int compare(SessionWindow con1, SessionWindow con2) {

                // Orders by msgTime descending: times 100 and 200 give compare 1, so the session
                // at 200 comes first; equal times return 0.
                return con1.getMsgTime() == con2.getMsgTime() ? 0 : (con2.getMsgTime() > con1 .getMsgTime() ? 1 : -1);
            }
        });
    }

    private void initView() {
        setTitleVisible(false);
        mSearchLayout.setBtnTxt("取消");
        mSearchLayout.setHint("请输入昵称或字母");

        mPtrFrameLayout.autoRefresh(false);
        final View view = new View(mContext);
        // A blank View as the header leaves nothing visible in the pull header area.
        mPtrFrameLayout.setHeaderView(view);

        setVisibleBack(true);

        mSearchLayout.setmSearchListen(new SearchLayout.SearchContent() {
            @Override
            public void searchListen(String mContent) {
                filterData(mContent.toLowerCase());
            }

            @Override
            public void searchCancelListen() {
                getActivity().onBackPressed();
            }

            @Override
            public void nullTextListen() {
                // Empty input shows no results rather than the whole copy.
                mAdapter.reset(new ArrayList<SessionWindow>());
            }

            @Override
            public void editSearchContent(String mContent) {
                filterData(mContent.toLowerCase());
                mSearchLayout.setBtnTxt("取消");
            }
        });
    }


    private void initData() {
        mAdapter = new RecentMessageAdapter(mContext, new ArrayList<SessionWindow>(), new ArrayList<SessionWindow>());
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Unlike the recent list fragment, this one uses the position directly as the
                // adapter index.
                final SessionWindow window = (SessionWindow) mAdapter.getItem(position);
                EventBus.getDefault().postSticky(new UnReadCountEvent(window.getUnreadMsgCount(), 2));

                long sessionId = SessionKeyUtils.getSessionId(window.getSessionKey());

                if (window.getType() == SessionKeyUtils.NOTIFY) {
                    if (sessionId == SessionKeyUtils.DYNAMIC) {
                        Bundle bundle = new BundleWidth()
                                .with("targetClass", DynamicNotifyFragment.class)
                                .get();
                        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                    } else {
                        Intent intent = new Intent(mContext, TcMessageActivity.class);
                        intent.putExtra("ARGS_IS_SYSTEM", sessionId == SessionKeyUtils.SYSTEM);
                        JumpToActivity.jumpTo(mContext, intent);
                    }

                } else {
                    if (sessionId == DragonApp.INSTANCE.getUserId_2()) {
                        ToastUtils.show(mContext, "不能和自己聊天~");
                        EventBus.getDefault().postSticky(new UnReadCountEvent(window.getUnreadMsgCount(), 2));

                        IMSessionManager.getInstance().deleteSessionBySessionKey(window.getSessionKey());
                        // The self session is removed from the adapter and the copy as well as
                        // from the store, so it will not match later searches.
                        mAdapter.remove(position);
                        initList.remove(window);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Intent intent = new Intent(getActivity(), ConversationActivity.class);
                        intent.putExtra("chat_session_key", window.getSessionKey());
                        JumpToActivity.jumpTo(mContext, intent);
                    }
                }
            }
        });
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        super.onRefreshBegin(frame);
    }

    /**
     * 模糊搜索匹配
     */
    public boolean filterData(String filterStr) {
        List<SessionWindow> filterDateList = new ArrayList<>();
        if (!TextUtils.isEmpty(filterStr)) {
            filterDateList.clear();
            for (SessionWindow cm : initList) {
                String name = cm.getName().toLowerCase();
                // A session matches when its lowercase name contains the query or the
                // CParser.getSelling form of that name starts with it; for example, the query "an"
                // matches the name "Dan" by containment.
                if (name.indexOf(filterStr.toString()) != -1
                        || CParser.getInstance().getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(cm);
                }
            }
        }

        mAdapter.reset(filterDateList);
        mAdapter.notifyDataSetChanged();

        // Returns true only when at least one session matched; an empty query always yields an
        // empty list and false.
        return filterDateList.size() != 0;
    }
}
