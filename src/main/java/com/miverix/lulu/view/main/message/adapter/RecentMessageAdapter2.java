/*
 * Binds recent-session rows from a single list held by BaseListAdapter, with the same member or
 * group lookup, avatar, badge and name-tag rules as RecentMessageAdapter. Pinned rows are marked
 * by each session's isTop flag instead of by their place in the list. A refreshed name is set only
 * on the in-memory SessionWindow and is never passed to a session manager.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.IMEntity;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.SessionWindow;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.List;

/**
 * 最近联系人
 */
public class RecentMessageAdapter2 extends BaseListAdapter<SessionWindow> {

    private Context mContext;
    /**
     * The same list reference that is passed to the base adapter.
     */
    private List<SessionWindow> mList;

    public RecentMessageAdapter2(Context context, List<SessionWindow> list) {
        super(context, list);
        mContext = context;
        mList = list;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_session_window, position);
        final long mainGroupId = DragonApp.INSTANCE.getSocietyIMId();
        final TextView unread = viewHolder.getView(R.id.tv_session_unread);
        final RelativeLayout topBg = viewHolder.getView(R.id.rl_session_top_bg);
        // BaseListAdapter types getItem as SessionWindow, so no cast is needed.
        SessionWindow session = getItem(viewHolder.getPosition());
        long sessionId = SessionKeyUtils.getSessionId(session.getSessionKey());
        int type = session.getType();

        //查找联系人列表中的用户信息
        IMEntity entity = null;
        // This flag picks the lookup: groups by type and id, and other sessions by user id.
        boolean isMuc = SessionKeyUtils.isMuc(type);
        if (!isMuc) {
            // 客服会话按固定的客服用户查找
            entity = IMContactsManager.getInstance().findMemberByUId(type == SessionKeyUtils.CS ? 3L : sessionId);
        } else {
            entity = IMGroupManager.getInstance().findGroupByGIdAndGType(type, sessionId);
        }

        //如果找到用户或者群更新相应的昵称头像
        String avatar = "";
        // The name change stays on this SessionWindow object only, because nothing saves it here.
        if (entity != null) {
            if (isMuc) {
                avatar = ((IMGroup) entity).getGroupAvatar();
                session.setName(((IMGroup)entity).getGroupName());
            } else {
                avatar = ((IMMember) entity).getMemberAvatar();
                session.setName(((IMMember)entity).getMemberName());
            }
        }
        //加载头像
        SimpleDraweeView ivSessionAvatar = viewHolder.getView(R.id.iv_session_avatar);
        // Customer service and notification types are checked before the group case, so they
        // always get fixed local images.
        if (type == SessionKeyUtils.CS) {
            //客服
            ImageLoader.display(R.mipmap.uu_cs, ivSessionAvatar);
        } else if (type == SessionKeyUtils.NOTIFY) {
            // If no notification id matches, 0 is passed to the loader.
            int defImage = 0;
            if (sessionId == SessionKeyUtils.DYNAMIC) {
                //动态通知
                defImage = R.mipmap.uu_dynnotify;
            }
            if (sessionId == SessionKeyUtils.FRIEND) {
                //好友通知
                defImage = R.mipmap.uu_newfriend;
            }
            if (sessionId == SessionKeyUtils.SYSTEM) {
                //系统通知
                defImage = R.mipmap.uu_system;
            }
            ImageLoader.display(defImage, ivSessionAvatar);
        } else {
            if (SessionKeyUtils.isMuc(type)) {
                //群聊天头像
                ImageLoader.display(avatar, ivSessionAvatar, R.mipmap.uu_multichat);
            } else {
                //单聊天头像
                ImageLoader.displayAvatar(avatar, ivSessionAvatar);
            }
        }

        //未读消息
        long unreadMsgCount = session.getUnreadMsgCount();
        // A count of 0 or less hides the badge, and any count above 99 shows as "99+", for example
        // 120 gives "99+".
        if (0 >= unreadMsgCount) {
            unread.setVisibility(View.INVISIBLE);
        } else {
            unread.setVisibility(View.VISIBLE);
            if (unreadMsgCount > 99) {
                unread.setText("99+");
            } else {
                unread.setText(String.valueOf(unreadMsgCount));
            }
        }

        //置顶显示
        if (session.getIsTop() == 1) {
            topBg.setBackgroundColor(mContext.getResources().getColor(R.color.recent_msg_top));
        } else {
            topBg.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
        //昵称,如果是公会群，显示标签
        TextView tvSessionNick = viewHolder.getView(R.id.tv_session_nick);
        tvSessionNick.setText(session.getName());
        if (type == SessionKeyUtils.CS) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.customer_service);
            // Bounds must be set because setCompoundDrawables does not size the drawable itself.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvSessionNick.setCompoundDrawables(null, null, drawable, null);
            tvSessionNick.setCompoundDrawablePadding(10);
        } else if (type == SessionKeyUtils.GROUP && mainGroupId == sessionId) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.tag_main_group);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvSessionNick.setCompoundDrawables(null, null, drawable, null);
            tvSessionNick.setCompoundDrawablePadding(10);
        } else {
            // Removes a tag that a recycled row may still carry.
            tvSessionNick.setCompoundDrawables(null, null, null, null);
        }

        // Only the label changes; the session's stored name stays "用户0".
        if (session.getName().equals("用户0")) {
            tvSessionNick.setText("动态通知");
        }

        viewHolder.setText(R.id.tv_session_content, session.getLastMsgContent());
        // The time value is narrowed to int before formatting.
        viewHolder.setText(R.id.tv_session_time, DateUtil.getSessionTime((int) session.getMsgTime()));

        return viewHolder.getConvertView();
    }
}
