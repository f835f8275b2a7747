/*
 * Builds the recent-sessions list of the float window. onCreat finds the list, adds a header row,
 * attaches an adapter that starts empty, registers the click listener and only then fills the
 * adapter. A click first notifies the optional ItemOnclik callback. For a session row it then maps
 * the position back into the adapter's list, stores the session key and the group or member avatar
 * in FloatView's static fields, and sends the key to FloatView under "keysession".
 */
package ly.windowview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.SessionWindow;

import java.util.ArrayList;
import java.util.List;

import ly.adapter.MessageWindowAdapter;
import ly.base.BaseWindow;
import ly.floatwindow.FloatView;

import tools.Utils;

/**
 * The messages page of the float window (as MessageFragment in a window): the recent sessions of
 * the IM SDK below a header row. The header (row 0) goes to the item callback; a session row opens
 * that session's chat in the float window.
 */
public class MessageWindow extends BaseWindow {
    private ListView listView;
    private MessageWindowAdapter mAdapter;
    /**
     * Optional; while null, clicks skip the callback and go straight to the list's own handling.
     */
    private ItemOnclik itemOnclik;

    public MessageWindow(FloatView context, View view) {
        super(context, view);
    }

    public void onCreat() {
        listView = (ListView) view.findViewById(Utils.getResourceId(context, "listview", null));
        // Starts empty; initData fills it after the listener is in place.
        mAdapter = new MessageWindowAdapter(context, new ArrayList<SessionWindow>());
        // Added before setAdapter, because older ListView versions reject a header added after the
        // adapter is set; the header shifts every session row down by one position.
        listView.addHeaderView(LayoutInflater.from(context).inflate(
                Utils.getResourceId(context, "message_head", "layout"), null));
        listView.setAdapter(mAdapter);
        initListener();
        initData();
    }

    /**
     * Sessions set on top first, then the others, each in the order the session manager keeps.
     */
    private void initData() {
        // Any isTop value above zero counts as top, so sessions A (0), B (1), C (0) are shown as
        // B, A, C.
        List<SessionWindow> sessionMap = IMSessionManager.getInstance().getAllChatWindows();
        List<SessionWindow> sessions = new ArrayList<>();
        List<SessionWindow> topSessions = new ArrayList<>();
        for (SessionWindow session : sessionMap) {
            if (session.getIsTop() > 0) {
                topSessions.add(session);
            } else {
                sessions.add(session);
            }
        }
        mAdapter.addAll(topSessions);
        mAdapter.addAll(sessions);
    }

    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                if (itemOnclik != null) {
                    // Receives the raw position, header included: 0 is the header and adapter item
                    // n sits at position n+1.
                    itemOnclik.itemPress(position);
                }
                if (position == 0) {
                    return;
                }
                // position 0 is the list header
                SessionWindow session = mAdapter.getList().get(position - 1);
                String sessionKey = session.getSessionKey();
                // The numeric id parsed from the key is looked up as a group IM id for multi-user
                // chats and as a member uid otherwise.
                long sessionId = SessionKeyUtils.getSessionId(sessionKey);
                // Static, so ImageGridWindow later reads this same key to address photos it sends.
                FloatView.SESSION_KEY = sessionKey;
                // Cleared first, so a group or member that cannot be found leaves an empty avatar
                // instead of the previous chat's.
                FloatView.userHeadImg = "";
                if (SessionKeyUtils.isMuc(session.getType())) {
                    IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(sessionId);
                    if (group != null) {
                        FloatView.userHeadImg = group.getGroupAvatar();
                    }
                } else {
                    IMMember member = IMContactsManager.getInstance().findMemberByUId(sessionId);
                    if (member != null) {
                        FloatView.userHeadImg = member.getMemberAvatar();
                    }
                }
                Bundle mBundle = new Bundle();
                mBundle.putString("keysession", sessionKey);
                context.sendData(102, FloatView.class, 102, 102, mBundle);
            }
        });
    }

    public void setItemOnclick(ItemOnclik itemOnclick) {
        this.itemOnclik = itemOnclick;
    }

    public interface ItemOnclik {
        void itemPress(int position);
    }
}
