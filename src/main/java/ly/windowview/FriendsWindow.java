/*
 * Friends list shown inside the floating window rather than in a fragment. The BaseWindow supplies
 * the FloatView context and root view, and onCreat builds the list, its click handler and its data
 * in that order. A tap resolves the session key, sets FloatView's static session key and avatar,
 * and passes the key to FloatView through sendData in a bundle under "keysession" instead of
 * starting an activity.
 */
package ly.windowview;

import android.os.Bundle;
import android.view.View;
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
import ly.base.BaseWindow;
import ly.floatwindow.FloatView;

import tools.Utils;

public class FriendsWindow extends BaseWindow {

    private ListView listView;

    private FriendsAdapter mAdapter;

    private List<IMMember> list = new ArrayList<>();

    public FriendsWindow(FloatView context, View view) {
        super(context, view);

    }

    @Override
    public void onCreat(){

        // initView must run first, since the listener and the data both use listView and mAdapter.
        initView();
        initListener();
        initData();
    }

    private void initListener() {


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The member id gives a session key; an existing session window's key takes
                // precedence over it.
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
                // The avatar comes from the contact manager by the key's session id; with no match
                // it is set to an empty string.
                IMEntity imEntity = IMContactsManager.getInstance()
                        .findMemberByUId(SessionKeyUtils.getSessionId(sessionKey));
                if (imEntity == null){
                    FloatView.userHeadImg = "";
                }else{
                    FloatView.userHeadImg = ((IMMember)imEntity).getMemberAvatar();
                }

                // The chosen key goes both into the static field and into the bundle sent to
                // FloatView.
                Bundle mBundle = new Bundle();
                mBundle.putString("keysession",sessionKey);
                context.sendData(102,FloatView.class,102,102,mBundle);
            }
        });
    }

    private void initView() {
        // view and context come from BaseWindow; the resource type is passed as null.
        listView = (ListView)view.findViewById(Utils.getResourceId(context,"listview",null));
        mAdapter = new FriendsAdapter(context, new ArrayList<IMMember>());
        listView.setAdapter(mAdapter);
    }


    public void initData() {

        IMMemberDao imMemberDao = new IMMemberDao();
        // Every member stored for FloatView.uid replaces the adapter's list.
        List<IMMember> list = imMemberDao.getAllMMembers(FloatView.uid);
        mAdapter.setList(list);

    }

    public void searchFriends(String searchName){
        list.clear();
        for (IMMember i: mAdapter.getList()){
            // Keeps members whose name contains searchName, case-sensitive, drawn from the
            // adapter's current list; an empty string keeps all of them.
            if ( i.getMemberName().contains(searchName)){
                list.add(i);
            }
        }
        mAdapter.setList(list);
    }

}
