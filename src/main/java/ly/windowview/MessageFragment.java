/*
 * Shows the chat session list inside the host activity's pager: a ListView with a header row,
 * filled from the IM session manager with pinned sessions ahead of the rest. The fragment is
 * registered on the event bus while its view exists, and it rebuilds the list whenever a session
 * or message event arrives, sorting unpinned sessions newest first. Tapping the header opens the
 * send-chat activity, and tapping a system session launches a screen chosen by the session's id.
 * Tapping a group or one-to-one chat stores its session key and avatar in static FloatView fields.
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

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.IMEntity;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.event.MessageEvent;
import com.yl.imsdk.common.event.SessionEvent;
import com.yl.imsdk.net.proto.MsgMethodProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ly.adapter.MessageWindowAdapter;
import ly.floatwindow.FloatView;

import tools.JumpToClass;
import tools.Utils;

public class MessageFragment extends Fragment {
    private ListView listView;
    private MessageWindowAdapter mAdapter;
    private ItemOnclik itemOnclik;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unregistering here pairs with the register call in onCreateView, so the fragment stops
     * receiving events once its list view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and the list id are both resolved by name at runtime; the id lookup passes a
        // null type.
        int id = Utils.getResourceId(getActivity(), "message_view", "layout");
        View view = inflater.inflate(id, null);
        EventBus.getDefault().register(this);
        listView = (ListView) view.findViewById(Utils.getResourceId(getActivity(), "listview", null));
        mAdapter = new MessageWindowAdapter(getActivity(), new ArrayList<SessionWindow>());
        // The header is added before setAdapter, which older ListView versions require. It
        // occupies list position 0, so every data row is shifted by one.
        initHead();
        listView.setAdapter(mAdapter);
        initListener();
        initData();
        return view;
    }


    /**
     * Builds the first list from the manager's current sessions: pinned ones (getIsTop above 0)
     * first, then the rest. Each group keeps the order the manager returns it in, without the time
     * sort that the event handler applies.
     */
    private void initData() {
        List<SessionWindow> sessionMap = IMSessionManager.getInstance().getAllChatWindows();
        List<SessionWindow> sessions = new ArrayList<>();
        List<SessionWindow> topSessions = new ArrayList<>();

        for (int i = 0; i < sessionMap.size(); i++) {
            if (sessionMap.get(i).getIsTop() > 0) {
                topSessions.add(sessionMap.get(i));
            } else {
                sessions.add(sessionMap.get(i));
            }
        }
        mAdapter.addAll(topSessions);
        mAdapter.addAll(sessions);
    }


    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header row opens the send-chat activity in a new task, clearing any existing
                // task for it.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), SendChatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                } else {
                    // position 0 is the list header
                    int type = mAdapter.getList().get(position - 1).getType();
                    String sessionKey = mAdapter.getList().get(position - 1).getSessionKey();
                    // For system sessions, the id parsed from the session key selects the target
                    // screen. Id 0 jumps to a fragment through JumpToClass. Ids 1 and 2 open the
                    // same message activity with ARGS_IS_SYSTEM set to false and true. Id 3 opens
                    // a conversation screen with the key under chat_session_key. Any other id does
                    // nothing.
                    if (type == MsgMethodProto.CType.CTYPE_SYSTEM_VALUE) {
                        long types = SessionKeyUtils.getSessionId(sessionKey);
                        if (types == 0) {
                            JumpToClass.floatJumpTo(getActivity(), "com.miverix.lulu.view.main.message.fragment.DynamicNotifyFragment");
                        } else if (types == 1) {
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClassName(getActivity(), "com.miverix.lulu.view.main.message.TcMessageActivity");
                            intent.putExtra("ARGS_IS_SYSTEM", false);
                            getActivity().startActivity(intent);
                        } else if (types == 2) {
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClassName(getActivity(), "com.miverix.lulu.view.main.message.TcMessageActivity");
                            intent.putExtra("ARGS_IS_SYSTEM", true);
                            getActivity().startActivity(intent);
                        } else if (types == 3) {
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClassName(getActivity(), "com.miverix.lulu.view.main.message.ConversationActivity");
                            Bundle bundle = new Bundle();
                            bundle.putString("chat_session_key", sessionKey);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                    } else if (SessionKeyUtils.isMuc(type)) {//群聊
                        // Group and one-to-one chats only record the selected session key and
                        // avatar in static FloatView fields; this branch opens no screen. A group
                        // or member not found leaves the avatar as an empty string rather than
                        // null.
                        FloatView.SESSION_KEY = sessionKey;
                        IMEntity imEntity = IMGroupManager.getInstance().findGroupByGroupImId(SessionKeyUtils.getSessionId(sessionKey));
                        if (imEntity != null) {
                            FloatView.userHeadImg = ((IMGroup) imEntity).getGroupAvatar();
                        } else {
                            FloatView.userHeadImg = "";
                        }

                    } else {//单聊
                        FloatView.SESSION_KEY = sessionKey;
                        IMEntity imEntity = IMContactsManager.getInstance().findMemberByUId(SessionKeyUtils.getSessionId(sessionKey));
                        if (imEntity != null) {
                            FloatView.userHeadImg = ((IMMember) imEntity).getMemberAvatar();
                        } else {
                            FloatView.userHeadImg = "";
                        }
                    }
                }

            }
        });
    }

    private void initHead() {
        View headView = LayoutInflater.from(getActivity()).inflate(Utils.getResourceId(getActivity(), "message_head", "layout"), null);
        listView.addHeaderView(headView);
    }

    /**
     * Runs for every object posted on the event bus. The two instanceof checks pick out session
     * and message events, and any other event only triggers the final notifyDataSetChanged.
     */
    public void onEventMainThread(Object event) {
        if (event instanceof SessionEvent) {
            int count = 0;
            List<SessionWindow> sessionMap = IMSessionManager.getInstance().getAllChatWindows();
            List<SessionWindow> sessions = new ArrayList<>();
            List<SessionWindow> topSessions = new ArrayList<>();
            for (int i = 0; i < sessionMap.size(); i++) {
                if (sessionMap.get(i).getIsTop() > 0) {
                    topSessions.add(sessionMap.get(i));
                } else {
                    sessions.add(sessionMap.get(i));
                }
                count += sessionMap.get(i).getUnreadMsgCount();
            }
            // Only the unpinned sessions are sorted newest first; the pinned ones are then
            // inserted at the front in manager order. Example: unpinned times 5 and 9 plus one
            // pinned session P give P, 9, 5.
            collectionWindow(sessions);
            sessions.addAll(0, topSessions);
            // reset replaces the adapter contents with the top sessions followed by the
            // non-top sessions, sorted by collectionWindow.
            mAdapter.reset(sessions);
        }

        if (event instanceof MessageEvent) {
            MessageEvent e = (MessageEvent) event;
            Message message = e.getMessage();
            for (SessionWindow sw : mAdapter.getList()) {
                // Each adapter session whose key matches the incoming message gets its
                // last-message type, preview text, id and time updated. It is then written back
                // through updateSession before the list is rebuilt from the manager below.
                if (sw.getSessionKey().equals(message.getSessionKey())) {
                    sw.setLastMsgContentType(Message.MessageType.valueOf(message.getContentType()));
                    sw.setLastMsgContent(XmlTransform.getInstance().showSimpleContent(message.getContentType(), message.getContent()));
                    sw.setLastMsgId(message.getMsgId());
                    sw.setUnreadMsgCount(sw.getUnreadMsgCount());
                    sw.setMsgTime(message.getMsgTime());
                    IMSessionManager.getInstance().updateSession(sw);
                }
            }
            List<SessionWindow> sessionMap = IMSessionManager.getInstance().getAllChatWindows();
            List<SessionWindow> sessions = new ArrayList<>();
            List<SessionWindow> topSessions = new ArrayList<>();
            for (int i = 0; i < sessionMap.size(); i++) {
                if (sessionMap.get(i).getIsTop() > 0) {
                    topSessions.add(sessionMap.get(i));
                } else {
                    sessions.add(sessionMap.get(i));
                }
            }
            collectionWindow(sessions);
            sessions.addAll(0, topSessions);
            mAdapter.reset(sessions);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Sorts in place by getMsgTime in descending order. When con2 is newer the comparator returns
     * 1, so con2 comes first; for example, times 5 and 9 end as 9 then 5. Equal times return 0 and
     * keep their relative order, because Collections.sort is stable.
     */
    private void collectionWindow(List<SessionWindow> lists) {
        Collections.sort(lists, new Comparator<SessionWindow>() {
            public int compare(SessionWindow con1, SessionWindow con2) {
                //按照最后一条消息的时间排序
                if (con1.getMsgTime() == con2.getMsgTime()) {
                    return 0;
                } else if (con2.getMsgTime() > con1.getMsgTime()) {
                    return 1;
                } else {
                    return -1;
                }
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
