/*
 * Fills each conversation row from the conversation and its last message. A last message flagged
 * isConversation is read as a push channel, with every shown value taken from its attributes.
 * Otherwise the row is a chat, titled from the last message's attributes or else the chat's user
 * name. Both branches set name, text, icon, time and unread count, so a reused row keeps nothing
 * from the row shown before.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.miverix.lulu.R;
import com.miverix.lulu.im.MessageTextFormatter;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.util.SmileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * MessageFragment's rows: a push channel (its last message marked "isConversation": its name,
 * icon resource, text and count under "name", "res_icon", "msg", "msgCnt") or a chat (a group's
 * name and icon under "gname"/"gicon", a user's under "uname"/"uicon", else the chat's user name;
 * the last message's text and the unread count). The mode: 0 shows the unread counts, any other
 * hides them.
 */
public class ConversationAdapter2 extends ArrayAdapter<EMConversation> {

    /**
     * An int field starts at 0, so unread counts show until setMode is called with another value.
     */
    private int mode;

    public ConversationAdapter2(Context context, int resource, List<EMConversation> conversations) {
        super(context, resource, conversations);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.bchat_row_conversation, parent, false);
        }
        EMConversation conversation = getItem(position);
        EMMessage last = conversation.getLastMessage();
        ImageView avatar = (ImageView) convertView.findViewById(R.id.bchat_conversation_avatar);
        TextView name = (TextView) convertView.findViewById(R.id.bchat_conversation_name);
        TextView message = (TextView) convertView.findViewById(R.id.bchat_conversation_message);
        TextView time = (TextView) convertView.findViewById(R.id.bchat_conversation_time);
        TextView unread = (TextView) convertView.findViewById(R.id.bchat_conversation_unread);
        int count;
        if (last != null && last.getBooleanAttribute("isConversation", false)) {
            // The conversation's user name is the default passed for a missing name attribute.
            name.setText(last.getStringAttribute("name", conversation.getUserName()));
            message.setText(last.getStringAttribute("msg", ""));
            int icon = last.getIntAttribute("res_icon", 0);
            // 0, the default passed when res_icon is absent, falls back to the placeholder image.
            if (icon != 0) {
                avatar.setImageResource(icon);
            } else {
                avatar.setImageResource(R.drawable.ic_avatar_placeholder);
            }
            count = last.getIntAttribute("msgCnt", 0);
        } else {
            // A group chat reads gname and gicon, and any other chat reads uname and uicon. With
            // no last message, the title is empty and the photo null.
            String title = last == null ? "" : last.getStringAttribute(conversation.isGroup() ? "gname" : "uname", "");
            String photo = last == null ? null : last.getStringAttribute(conversation.isGroup() ? "gicon" : "uicon", null);
            name.setText(TextUtils.isEmpty(title) ? conversation.getUserName() : title);
            ImageLoader.loadImage(getContext(), photo, avatar, R.drawable.ic_avatar_placeholder);
            message.setText(last == null ? ""
                    : SmileUtils.getSmiledText(getContext(), MessageTextFormatter.format(last, getContext())));
            // For chats, the count is the conversation's own unread count, not a stored attribute.
            count = conversation.getUnreadMsgCount();
        }
        // Month and day, then 24-hour hours and minutes, read from the message's millisecond time;
        // a row without a last message shows no time.
        time.setText(last == null ? ""
                : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
        unread.setText(String.valueOf(count));
        // The count text is always set but shows only in mode 0 and above zero, so a count of 0 or
        // any nonzero mode hides it.
        unread.setVisibility(mode == 0 && count > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
