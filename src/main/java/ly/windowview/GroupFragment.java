/*
 * Fragment that lists every locally stored group and opens ChatActivity for a tapped group.
 * onCreateView inflates group_view and then runs initView, initListener and initData, in that
 * order, because the later two use the list view and adapter made by initView. A tap builds the
 * session key from the group's IM id and type, stores it and the group avatar in FloatView's
 * static fields, and then starts ChatActivity in a cleared new task. searchGroup narrows the
 * adapter's current list by group name.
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

import com.yl.imsdk.client.dbs.dao.IMGroupDao;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMEntity;
import com.yl.imsdk.common.entity.IMGroup;

import java.util.ArrayList;
import java.util.List;

import ly.adapter.GroupsAdapter;
import ly.floatwindow.FloatView;

import tools.Utils;

public class GroupFragment extends Fragment {

    private ListView listView;

    private GroupsAdapter mAdapter;

    private List<IMGroup> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View groupsView = inflater.inflate(Utils.getResourceId(getActivity(), "group_view", "layout"), null);
        initView(groupsView);
        initListener();
        initData();
        return groupsView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }
    private void initListener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The group type is part of the session key, so the same IM id with another type
                // yields another key.
                int type = mAdapter.getList().get(position).getGroupType();
                String sessionKey = SessionKeyUtils.getSessionKey(
                        mAdapter.getList().get(position).getGroupImId(),type);
                FloatView.SESSION_KEY = sessionKey;
                // The group is found again from the id taken back out of the key; with no match
                // the avatar becomes an empty string.
                IMEntity imEntity = IMGroupManager.getInstance()
                        .findGroupByGroupImId(SessionKeyUtils.getSessionId(sessionKey));
                if (imEntity == null)
                    FloatView.userHeadImg = "";
                else
                    FloatView.userHeadImg = ((IMGroup)imEntity).getGroupAvatar();
                Intent intent = new Intent(getActivity(),ChatActivity.class);
                // CLEAR_TASK removes whatever the target task held before ChatActivity is added.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

    }

    private void initView(View view) {
        listView = (ListView)view.findViewById(Utils.getResourceId(getActivity(),"listview",null));
        mAdapter = new GroupsAdapter(getActivity(), new ArrayList<IMGroup>());
        listView.setAdapter(mAdapter);
    }


    public void initData() {

        IMGroupDao imGroupDao = new IMGroupDao();
        // getAllGroup takes no user id, unlike the member query in the friends views.
        List<IMGroup> list = imGroupDao.getAllGroup();
        mAdapter.setList(list);

    }

    public void searchGroup(String seachGroup){

        list.clear();
        for (IMGroup i: mAdapter.getList()){
            // A case-sensitive substring test on the adapter's current list; an empty string keeps
            // every group.
            if ( i.getGroupName().contains(seachGroup)){
                list.add(i);
            }
        }
        mAdapter.setList(list);
    }
}
