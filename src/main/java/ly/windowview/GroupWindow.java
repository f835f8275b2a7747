/*
 * Group list shown inside the floating window. onCreat wires the list, the click handler and the
 * data in that order, using the context and root view from BaseWindow. A tap builds the session
 * key from the group's IM id and type and sets FloatView's static session key and avatar. It then
 * hands the key to FloatView through sendData under "keysession" instead of opening an activity.
 */
package ly.windowview;

import android.os.Bundle;
import android.view.View;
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
import ly.base.BaseWindow;
import ly.floatwindow.FloatView;

import tools.Utils;

public class GroupWindow extends BaseWindow {

    private ListView listView;

    private GroupsAdapter mAdapter;

    private List<IMGroup> list = new ArrayList<>();

    public GroupWindow(FloatView context, View view) {
        super(context, view);

    }

    @Override
    public void onCreat(){

        initView();
        initListener();
        initData();
    }

    private void initListener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The key depends on both the group IM id and its type.
                int type = mAdapter.getList().get(position).getGroupType();
                String sessionKey = SessionKeyUtils.getSessionKey(
                        mAdapter.getList().get(position).getGroupImId(),type);
                FloatView.SESSION_KEY = sessionKey;
                IMEntity imEntity = IMGroupManager.getInstance()
                        .findGroupByGroupImId(SessionKeyUtils.getSessionId(sessionKey));
                if (imEntity == null)
                    FloatView.userHeadImg = "";
                else
                    FloatView.userHeadImg = ((IMGroup)imEntity).getGroupAvatar();

                // The same key goes into the static field and into the bundle passed to FloatView.
                Bundle mBundle = new Bundle();
                mBundle.putString("keysession", sessionKey);
                context.sendData(102, FloatView.class, 102, 102, mBundle);
            }
        });
    }

    private void initView() {
        // The resource type is passed as null; the adapter starts empty until initData fills it.
        listView = (ListView)view.findViewById(Utils.getResourceId(context,"listview",null));
        mAdapter = new GroupsAdapter(context, new ArrayList<IMGroup>());
        listView.setAdapter(mAdapter);
    }


    public void initData() {

        IMGroupDao imGroupDao = new IMGroupDao();
        // All stored groups replace the adapter's list, whatever the current user.
        List<IMGroup> list = imGroupDao.getAllGroup();
        mAdapter.setList(list);

    }


    /**
     * Filters by case-sensitive substring of the group name; an empty string matches every group.
     */
    public void searchGroup(String seachGroup){

        list.clear();
        for (IMGroup i: mAdapter.getList()){
            if ( i.getGroupName().contains(seachGroup)){
                list.add(i);
            }
        }
        mAdapter.setList(list);
    }
}
