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
import com.miverix.lulu.ui.utils.MessageExtras;
import com.miverix.lulu.util.SmileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The group helper's chats (MsgHelperActivity): each group's icon and name (carried by its last
 * message), the last message, its time and the unread count.
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {

    public ConversationAdapter(Context context, List<EMConversation> conversations) {
        super(context, R.layout.bchat_row_conversation, conversations);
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
        String groupName = last == null ? "" : MessageExtras.getExtra(last, MessageExtras.GROUP_NAME_KEY);
        name.setText(TextUtils.isEmpty(groupName) ? conversation.getUserName() : groupName);
        ImageLoader.loadImage(getContext(), last == null ? null : MessageExtras.getExtra(last, MessageExtras.GROUP_ICON_KEY),
                avatar, R.drawable.ic_avatar_placeholder);
        if (last != null) {
            message.setText(SmileUtils.getSmiledText(getContext(), MessageTextFormatter.format(last, getContext())));
            time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
        } else {
            message.setText("");
            time.setText("");
        }
        int count = conversation.getUnreadMsgCount();
        unread.setText(String.valueOf(count));
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
