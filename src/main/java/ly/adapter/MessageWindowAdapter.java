/*
 * Binds each SessionWindow to an item_window_session row. The name and avatar come from the local
 * group or contact store, found by the id inside the session key. If the lookup finds nothing, the
 * session's own name stays and the avatar is null. The row also shows the last message text, the
 * session time and an unread badge.
 */
package ly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.SessionWindow;

import java.util.List;

import ly.floatwindow.R;

import widget.CircleImageView;

/**
 * The recent sessions of the float window: avatar, name, last message, time and unread count.
 */
public class MessageWindowAdapter extends BaseListAdapter<SessionWindow> {

    public MessageWindowAdapter(Context context, List<SessionWindow> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_window_session, parent, false);
        }
        SessionWindow session = getItem(position);
        String name = session.getName();
        String avatar = null;
        // The key carries the peer's id; the lookups below use it as a group IM id for group chats
        // and as a member uid otherwise.
        long sessionId = SessionKeyUtils.getSessionId(session.getSessionKey());
        // The session type decides which store is asked.
        if (SessionKeyUtils.isMuc(session.getType())) {
            IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(sessionId);
            if (group != null) {
                name = group.getGroupName();
                avatar = group.getGroupAvatar();
            }
        } else {
            IMMember member = IMContactsManager.getInstance().findMemberByUId(sessionId);
            if (member != null) {
                name = member.getMemberName();
                avatar = member.getMemberAvatar();
            }
        }
        ((TextView) convertView.findViewById(R.id.tv_session_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.tv_session_content)).setText(session.getLastMsgContent());
        ((TextView) convertView.findViewById(R.id.tv_session_time)).setText(
                session.getMsgTime() > 0 ? DateUtil.getSessionTime((int) session.getMsgTime()) : "");
        TextView unread = (TextView) convertView.findViewById(R.id.tv_session_unread);
        // The count text is always set, but the badge is visible only for a positive count, so a
        // recycled row that showed 3 is hidden again for 0.
        unread.setText(String.valueOf(session.getUnreadMsgCount()));
        unread.setVisibility(session.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
        // Runs for every row, with a null avatar when neither store knew the session.
        ImageLoader.getInstance().displayImage(avatar, (CircleImageView) convertView.findViewById(R.id.iv_session_avatar));
        return convertView;
    }
}
