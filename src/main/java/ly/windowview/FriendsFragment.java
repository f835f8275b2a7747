/*
 * Fragment that lists the current user's friends from the local member database and opens
 * ChatActivity for a tapped friend. onCreateView inflates friend_view and then calls initView,
 * initListener and initData in that order, because the listener and the data both need the list
 * view and adapter that initView creates. A tap resolves the session key, stores it and the
 * friend's avatar in FloatView's static fields, and only then starts ChatActivity. searchFriends
 * narrows the adapter's current list by member name.
 */
package ly.windowview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yl.imsdk.client.dbs.dao.IMMemberDao;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMEntity;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.SessionWindow;

import java.util.ArrayList;
import java.util.List;

import ly.adapter.FriendsAdapter;
import ly.floatwindow.FloatView;

import tools.Utils;

public class FriendsFragment extends Fragment {

    private ListView listView;

    private FriendsAdapter mAdapter;

    /**
     * Result list reused by each search; the local list in initData has the same name but is a
     * separate object.
     */
    private List<IMMember> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View friendsView = inflater.inflate(Utils.getResourceId(getActivity(),"friend_view","layout"), null);
        initView(friendsView);
        initListener();
        initData();
        return friendsView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    private void initListener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A session key is built from the member id; if a session window already exists
                // for it, that window's key is used instead.
                String userTypeSessionKey = SessionKeyUtils.getUserTypeSessionKey(
                        mAdapter.getList().get(position).getMemberId());

                SessionWindow sessionWindow = IMSessionManager.getInstance()
                        .findSessionWindow(userTypeSessionKey);

                String sessionKey;
                if (sessionWindow==null){
                    sessionKey = userTypeSessionKey;
                }else{
                    sessionKey = sessionWindow.getSessionKey();
                }

                FloatView.SESSION_KEY = sessionKey;
                IMEntity imEntity = IMContactsManager.getInstance()
                        .findMemberByUId(SessionKeyUtils.getSessionId(sessionKey));
                if (imEntity == null){
                    FloatView.userHeadImg = "";
                }else{
                    FloatView.userHeadImg = ((IMMember)imEntity).getMemberAvatar();
                }
                Intent intent = new Intent(getActivity(),ChatActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the target task before ChatActivity
                // starts in it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    private void initView(View view) {
        // The resource type is passed as null rather than a type name such as "id".
        listView = (ListView)view.findViewById(Utils.getResourceId(getActivity(),"listview",null));
        mAdapter = new FriendsAdapter(getActivity(), new ArrayList<IMMember>());
        listView.setAdapter(mAdapter);
    }


    public void initData() {

        IMMemberDao imMemberDao = new IMMemberDao();
        // Loads every member stored for FloatView.uid and replaces the adapter's list.
        List<IMMember> list = imMemberDao.getAllMMembers(FloatView.uid);
        mAdapter.setList(list);

    }

    public void searchFriends(String searchName){
        list.clear();
        for (IMMember i: mAdapter.getList()){
            // Matching is a case-sensitive substring test, so an empty searchName keeps every
            // member; it filters what the adapter holds now, not a fresh load.
            if ( i.getMemberName().contains(searchName)){
                list.add(i);
            }
        }
        mAdapter.setList(list);
    }

}
