/*
 * Shows the user's friend list with a fixed header of shortcut rows, an alphabet sidebar for
 * jumping through the list, and a top-right menu. afterCreate builds the adapter, wires up the
 * header, list and sidebar, then calls initContactsData, which also runs on every resume. For
 * non-visitors, initContactsData restarts a loader whose onUpdate passes MemberModel lists for the
 * current user into the adapter. It then reads the last stored request time and posts a
 * MemberAction with it. Menu choices come back as WindowMenu events in onEventMainThread and are
 * matched by their text.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.message.MemberAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.QuestTimeModel;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.base.model.WindowMenu;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.TcMessageActivity;
import com.miverix.lulu.view.main.message.adapter.ContactsAdapter;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.widget.SortSideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人列表。
 * <p/>
 * 定义了三个菜单入口：1.创建讨论组 2.添加好友 3.邀请好友
 *
 */
public class ContactsFragment extends AbsThemeFragment implements SortSideBar.OnTouchingLetterChangedListener {

    @InjectView(R.id.contacts_list_view)
    protected ListView mContactsListView;
    @InjectView(R.id.contacts_sort_sidebar)
    protected SortSideBar mSortSideBar;
    @InjectView(R.id.contacts_dialog)
    protected TextView mDialog;
    @InjectView(R.id.et_recent_search)
    protected TextView mTvSearch;
    @InjectView(R.id.tv_title)
    protected TextView mTvTitle;
    @InjectView(R.id.right_img1)
    protected ImageView right_img1;
    private Logger logger = Logger.getLogger(ContactsFragment.class);

    /**
     * One loader id per fragment instance; reusing it in restartLoader replaces the earlier loader
     * instead of adding another one.
     */
    private int mLoaderId = genLoaderId();
    /**
     * Timestamp sent with MemberAction; it stays 0 when no stored time row is found.
     */
    private long mRequestTime = 0;
    /**
     * Empty list handed to the adapter at the start; loader results reach the adapter through
     * reset, and this list is not edited here.
     */
    private List<MemberModel> mList = new ArrayList<>();
    private ContactsAdapter mAdapter;
    private long mUid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    /**
     * Order matters here: the adapter must exist before init attaches it to the list, and mUid
     * must be read before initContactsData builds its criteria and request from it.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mTvTitle.setText(R.string.friends);
        mAdapter = new ContactsAdapter(mContext, mList);
        mSortSideBar.setTextView(mDialog);
        mUid = DragonApp.INSTANCE.getUserId_2();
        init();
        initContactsData();
        intercept();
        right_img1.setImageResource(R.mipmap.ic_top_list);
        right_img1.setVisibility(View.VISIBLE);
        right_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is rebuilt on each tap, and its texts are the same string resources
                // that onEventMainThread compares against, so the two places must stay in step.
                List<WindowMenu> list = new ArrayList<>();
                list.add(new WindowMenu(null, getString(R.string.create_discuss), R.mipmap.ic_creat_discuss));
                list.add(new WindowMenu(null, getString(R.string.add_friend), R.mipmap.ic_add_friend));
                list.add(new WindowMenu(null, getString(R.string.invite_friend), R.mipmap.ic_invite_friend));
                showWindow(list);
            }
        });
    }


    /**
     * Each check is a separate if that compares the menu text with a string resource, so the
     * window is hidden after any WindowMenu event, matched or not. Objects that are not WindowMenu
     * events are only passed to the superclass.
     */
    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object instanceof WindowMenu) {
            WindowMenu windowMenu = (WindowMenu) object;
            if (getString(R.string.create_discuss).equals(windowMenu.getText())) {
                go(PickDiscussFragment.class);
            }
            if (getString(R.string.add_friend).equals(windowMenu.getText())) {
                go(AddFriendFragment.class);
            }
            if (getString(R.string.invite_friend).equals(windowMenu.getText())) {
                go(InviteFriendsFrg.class);
            }
            hideWindow();
        }
    }

    /**
     * 从数据库拿出所有好友
     * 默认从服务器刷新一次
     */
    private void initContactsData() {
        // Visitors get neither the loader nor the remote request, so their list stays as the
        // adapter already holds it.
        if (!DragonApp.INSTANCE.getIsVisitor()) {
            Class<MemberModel> cls = MemberModel.class;
            ProviderCriteria pc = ProviderCriteriaFactory.createProviderCriteriaByUid(mUid);
            BasicListLoader<MemberModel> modelBasicListLoader = new BasicListLoader<MemberModel>(cls, new IUpdateListener<List<MemberModel>>() {
                @Override
                public void onUpdate(List<MemberModel> list) {
                    // A null or empty result resets the adapter with a fresh empty list, so the
                    // adapter never receives null.
                    if (list == null || list.size() == 0) {
                        mAdapter.reset(new ArrayList<MemberModel>());
                        return;
                    }
                    mAdapter.reset(list);
                }
            }, pc);
            // restartLoader discards any loader already registered under mLoaderId, so calling
            // this on every resume does not pile up loaders.
            getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
            /**
             * 读取上次请求的时间戳
             */
            DBModelDao<QuestTimeModel> timeModel = new DBModelDao<>(QuestTimeModel.class);
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", mUid);
            map.put("question_id", 1);
            List<QuestTimeModel> questTimeModel = timeModel.getModelsByMoreEq(map);
            // Only the first matching row is used; if no row exists for this user with question_id
            // 1, the request goes out with time 0.
            mRequestTime = questTimeModel.size() == 0 ? 0 : questTimeModel.get(0).getQuestionTime();
            reloadFromRemote();
        }
    }

    /**
     * Restarts both the loader and the remote request each time the fragment comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        initContactsData();
    }

    /**
     * Posts a MemberAction built from mUid and mRequestTime. A failure is only logged, and the
     * shown list changes only through the loader's onUpdate, not through this success callback.
     */
    private void reloadFromRemote() {
        MemberAction memberAction = new MemberAction(mUid, mRequestTime);
        postAction(memberAction, new RequestCallback<BaseListData<MemberModel>>() {

            @Override
            public void onSuccess(BaseListData<MemberModel> memberLists) {

            }

            @Override
            public void onFail(RequestCallback.ErrorType error) {
                logger.e("reloadFromRemote:" + error.getMessage());
            }
        });
    }

    /**
     * Builds the header of shortcut rows, each opening its own screen, then attaches the header,
     * the adapter and the item click handler to the list.
     */
    private void init() {
        mTvSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                JumpToActivity.jumpToTitle(ContactsFragment.this, ContactsSearchFrg.class);
            }
        });

        View viewHeader = LayoutInflater.from(mContext).inflate(R.layout.item_contact_header, null);
        final LinearLayout llNewFriends = (LinearLayout) viewHeader.findViewById(R.id.lv_contact_nfriend);
        llNewFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TcMessageActivity.class);
                intent.putExtra("ARGS_IS_SYSTEM",false);
                JumpToActivity.jumpTo(mContext, intent);
            }
        });
        final LinearLayout llMultiChat = (LinearLayout) viewHeader.findViewById(R.id.lv_contact_multi);
        llMultiChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpToActivity.jumpToTitle(ContactsFragment.this, GroupListFragment.class);
            }
        });
        final LinearLayout llDynNotify = (LinearLayout) viewHeader.findViewById(R.id.lv_contact_dynnotify);
        llDynNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new BundleWidth().with("targetClass", DynamicNotifyFragment.class).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });
        final LinearLayout llCustomerService = (LinearLayout) viewHeader.findViewById(R.id.lv_contact_cs);
        llCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerService();
            }
        });
        final LinearLayout llAttPeople = (LinearLayout) viewHeader.findViewById(R.id.lv_contact_attpeople);
        llAttPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new BundleWidth().with("targetClass", FocusListFragment.class)
                        .with("ARGS_MEMBER_ID", mUid)
                        .with("ARGS_IS_FOCUS", true)
                        .get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });
        // The header must be added before setAdapter, because ListView on older platform versions
        // rejects headers added after an adapter is set; the header also pushes every adapter row
        // down one list position.
        mContactsListView.addHeaderView(viewHeader);
        mContactsListView.setAdapter(mAdapter);
        mContactsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 这里运行时需要减去一个头布局的索引
                MemberModel model = mAdapter.getItem(i - 1);

                Bundle bundle;
                // The user's own entry opens MyDetailFragment and any other member opens
                // UserDetailFragment; both get the member id as ARGS_MEMBER_ID.
                if (model.getMemberId() == DragonApp.INSTANCE.getUserId_2()) {
                    bundle = new BundleWidth().with("targetClass", MyDetailFragment.class)
                            .with("ARGS_MEMBER_ID", model.getMemberId()).get();
                } else {
                    bundle = new BundleWidth().with("targetClass", UserDetailFragment.class)
                            .with("ARGS_MEMBER_ID", model.getMemberId()).get();
                }
                /**
                 * 跳转到详情界面
                 */
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });

    }

    private void intercept() {
        mSortSideBar.setOnTouchingLetterChangedListener(this);
    }

    /**
     * s must be non-empty, since only its first character is used. The adapter returns an index
     * among its own rows, or -1 when it has no section for that letter, in which case the list
     * does not move. Adding the header count turns that index into a list position: for example,
     * adapter index 3 with one header selects list position 4.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mContactsListView.setSelection(position + mContactsListView.getHeaderViewsCount());
        }
    }

    /**
     * 客服跳转
     */
    private void getCustomerService() {
        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        intent.putExtra("chat_session_key", SessionKeyUtils.getSessionKey(0L, SessionKeyUtils.CS));
        JumpToActivity.jumpTo(mContext, intent);
    }


}
