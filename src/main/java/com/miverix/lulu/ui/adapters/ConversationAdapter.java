package com.miverix.lulu.ui.adapters;

import android.content.Context;

import com.easemob.chat.EMConversation;
import com.miverix.lulu.R;

import java.util.List;

/**
 * The group helper's chats (MsgHelperActivity): MessageFragment's chat rows (ConversationAdapter2),
 * each group's icon and name carried by its last message, with the unread counts shown.
 */
public class ConversationAdapter extends ConversationAdapter2 {

    public ConversationAdapter(Context context, List<EMConversation> conversations) {
        super(context, R.layout.bchat_row_conversation, conversations);
    }
}
