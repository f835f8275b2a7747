/*
 * Shows the user's contact list with a header of fixed entries and a footer giving the contact
 * count. onCreate connects the IM service listener and registers on EventBus, and onDestroy undoes
 * both. onActivityCreated binds the views and adds the header and footer rows. Each UserInfoEvent
 * update or OK event calls refreshContacts. It loads all users from the local database, keeps
 * those whose status is not 2, sorts them, and hands them to ContactAdapter. Touching a letter on
 * the side bar scrolls the list to the first contact in that section.
 */
package com.miverix.lulu.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prinetra.im.db.DBInterface;
import com.prinetra.im.db.entity.UserEntity;
import com.prinetra.im.db.sp.LoginSp;
import com.prinetra.im.imservice.event.UserInfoEvent;
import com.prinetra.im.imservice.manager.ContactManager;
import com.yl.imsdk.service.IMService;
import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.prinetra.im.util.pinyin.PinyinIndexer;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.request.ApiRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.service.ServiceApi;
import com.miverix.lulu.ui.adapter.ContactAdapter;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.view.widget.SortSideBar;
import com.miverix.lulu.utils.ImageLoader2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own side bar listener, so a touched letter is turned into a list position through
 * the adapter's section lookup.
 */
public class ContactFragment extends BaseFragment implements SortSideBar.OnTouchingLetterChangedListener {
    private SortSideBar sideBar;
    private TextView dialogText;
    private ListView contactListView;
    private ContactAdapter contactAdapter;
    private View footerView;
    private TextView footerCountText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }


    /**
     * Sends the logged-in user's login id to the customer-service endpoint while a waiting message
     * is shown, and passes the reply to CustomerServiceCallback, which holds this fragment.
     */
    final void requestCustomerService() {
        ApiRequest request = ServiceApi.getInstance().contactService(String.valueOf(LoginSp.instance().getLoginIdentity().getLoginId()));
        AppUtils.getInstance().request(context, getPageDelegate(), request.url, request.params, "联系客服中，请稍后...", new CustomerServiceCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with onDestroy so the service link and the event subscription last as long as the
        // fragment; the EventBus registration is what routes UserInfoEvent to onEventMainThread.
        imServiceListener.connect(getActivity());
        EventBus.getDefault().register(this);
    }


    private void initViews() {
        sideBar = (SortSideBar) findView(R.id.sidrbar);
        dialogText = (TextView) findView(R.id.dialog);
        // The side bar shows the letter being touched in dialogText.
        sideBar.setTextView(dialogText);
        sideBar.setOnTouchingLetterChangedListener(this);
        contactListView = (ListView) findView(R.id.all_contact_list);
        // With both flags true, image loading pauses while the list is scrolled and while it is
        // flung, and resumes when it stops.
        contactListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        setActionButton(R.mipmap.action_search, new ContactSearchClickListener(this));
    }

    private static Handler handler = null;

    public IMService imService;

    GroupUpdateListener imServiceListener = new ContactServiceListener(this);

    /**
     * contactListView must already be bound by initViews; the adapter handles item taps and long
     * presses itself.
     */
    final void initAdapter() {
        contactAdapter = new ContactAdapter(getActivity(), imService);
        contactListView.setAdapter(contactAdapter);
        contactListView.setOnItemClickListener(contactAdapter);
        contactListView.setOnItemLongClickListener(contactAdapter);
    }

    /**
     * Needs contactAdapter and footerCountText set first, or it throws NullPointerException. When
     * the database returns null or no users, nothing changes and the footer keeps its last count.
     */
    public void refreshContacts() {
        List<UserEntity> userFriends = DBInterface.instance().loadAllUsers();
        if (userFriends != null && userFriends.size() != 0) {
            List<UserEntity> visibleFriends = new ArrayList<>();
            for (UserEntity entity : userFriends) {
                // Users with status 2 are neither shown nor put into ContactManager's map.
                if (entity.getStatus() != 2) {
                    visibleFriends.add(entity);
                    PinyinIndexer.toPinyin(entity.getMainName(), entity.getPinyinElement());
                    // The shared map is keyed by peer id, so a later user with the same id
                    // replaces the earlier entry.
                    ContactManager.getInstance().getUserMap().put(entity.getPeerId(), entity);
                }
            }
            List<UserEntity> sortedFriends = new ArrayList<>(visibleFriends);
            // Example: 5 users are loaded and 2 of them have status 2, so 3 are sorted and the
            // footer reads 3 followed by the contact suffix.
            Collections.sort(sortedFriends, new ContactComparator(this));
            contactAdapter.setData(sortedFriends);
            footerCountText.setText(sortedFriends.size() + "位联系人");
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the letter is used. A result of -1 means no contact falls in
        // that section, and the list stays where it is.
        int position = contactAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            contactListView.setSelection(position);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // The header holds the group, customer-service, add-user and system-message entries. Each
        // gets its own click listener that holds this fragment.
        View view = LayoutInflater.from(context).inflate(R.layout.item_c_contact_header, null);
        LinearLayout ll_group = (LinearLayout) view.findViewById(R.id.ll_group);
        ll_group.setOnClickListener(new ContactGroupClickListener(this));
        LinearLayout llKf = (LinearLayout) view.findViewById(R.id.ll_kf);
        ImageView ivKf = (ImageView) llKf.findViewById(R.id.iv_item);
        ImageLoader2.displayImage(context, "https://api.example/mobile/team.png", ivKf);
        llKf.setOnClickListener(new ContactCustomerServiceClickListener(this));
        // Header and footer are list rows, so they scroll along with the contacts.
        contactListView.addHeaderView(view);

        footerView = LayoutInflater.from(context).inflate(R.layout.item_contact_footer, null);
        contactListView.addFooterView(footerView);
        footerCountText = (TextView) footerView.findViewById(R.id.tv_footer);
        // The footer starts at zero until refreshContacts finds at least one user.
        footerCountText.setText("0位联系人");
        footerView.setOnClickListener(null);

        LinearLayout llAddUser = (LinearLayout) view.findViewById(R.id.ll_add_user);
        llAddUser.setOnClickListener(new ContactAddUserClickListener(this));

        LinearLayout llSysMsg = (LinearLayout) view.findViewById(R.id.ll_system_meg);
        llSysMsg.setOnClickListener(new ContactSystemMessageClickListener(this));
    }

    /**
     * Both event values reload the whole list; any other value is ignored. The EventBus
     * onEventMainThread naming makes this run on the UI thread.
     */
    public void onEventMainThread(UserInfoEvent event) {
        switch (event) {
            case USER_INFO_UPDATE:
            case USER_INFO_OK:
                refreshContacts();

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the fragment after it is destroyed.
        imServiceListener.disconnect(context);
        EventBus.getDefault().unregister(this);
    }


}
