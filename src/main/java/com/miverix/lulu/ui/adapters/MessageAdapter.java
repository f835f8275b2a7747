/*
 * Draws one Easemob chat conversation in a ListView. The conversation's messages are copied into
 * an array at construction and again by refresh. getView picks the sent or received layout by
 * message direction, and shows a time header after gaps longer than TIME_GAP. It then fills the
 * bubble by message type and sets its tap handlers. A sent message still in CREATE is sent from
 * getView, and its callbacks post a redraw to the UI thread. The long-press menu receives the row
 * position, so positions must index this array.
 */
package com.miverix.lulu.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.aty.contact.BaiduMapActivity;
import com.miverix.lulu.ui.aty.contact.ChatActivity;
import com.miverix.lulu.ui.aty.contact.ContextMenu;
import com.miverix.lulu.ui.aty.contact.ShowNormalFileActivity;
import com.miverix.lulu.ui.aty.contact.VoicePlayClickListener;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.MessageExtras;
import com.miverix.lulu.util.SmileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The messages of one chat (a user, or chatType 2 a group) in version B's ChatActivity: the
 * received ones on the left, the sent ones on the right, each with the sender's photo, and the
 * time where more than five minutes passed since the message before. Text shows its smileys, a
 * picture or video its thumbnail, a voice message its length (a tap plays it), a location its
 * address (a tap shows it on the map), a file its name and size (a tap opens it); a long press
 * opens the message's menu.
 */
public class MessageAdapter extends BaseAdapter {

    /**
     * Five minutes in milliseconds, which is 300,000.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    private final Activity activity;
    private final String targetId;
    private final int chatType;
    /**
     * The conversation for targetId, fetched once; refresh reads its messages again.
     */
    private final EMConversation conversation;
    private final LayoutInflater inflater;
    /**
     * A snapshot of the conversation; messages added later show only after refresh.
     */
    private EMMessage[] messages;

    public MessageAdapter(Activity activity, String targetId, int chatType) {
        this.activity = activity;
        this.targetId = targetId;
        this.chatType = chatType;
        this.inflater = LayoutInflater.from(activity);
        this.conversation = EMChatManager.getInstance().getConversation(targetId);
        // toArray copies the list, so count and order stay fixed between refreshes.
        this.messages = conversation.getAllMessages().toArray(new EMMessage[0]);
    }

    /** Takes the conversation's messages again and redraws the list. */
    public void refresh() {
        messages = conversation.getAllMessages().toArray(new EMMessage[0]);
        notifyDataSetChanged();
    }

    /** Redraws the rows later on the UI thread, never inside getView. */
    private void redraw() {
        // Posting to the decor view queues notifyDataSetChanged on the UI thread, whichever thread
        // the send callback runs on, and after the current getView pass.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public EMMessage getMessageAt(int position) {
        return messages[position];
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public Object getItem(int position) {
        return messages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are two layouts, sent and received; ListView hands back only views of the same
        // type, so a convertView always fits the message's direction.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is for sent messages and type 0 for all others.
        return messages[position].direct == EMMessage.Direct.SEND ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EMMessage message = messages[position];
        boolean sent = message.direct == EMMessage.Direct.SEND;
        if (convertView == null) {
            // Inflates only when nothing is recycled; thanks to the view types, a recycled view
            // already has the right layout.
            convertView = inflater.inflate(sent ? R.layout.bchat_row_sent_message : R.layout.bchat_row_received_message,
                    parent, false);
        }
        TextView time = (TextView) convertView.findViewById(R.id.bchat_msg_time);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.bchat_msg_avatar);
        TextView nick = (TextView) convertView.findViewById(R.id.bchat_msg_nick);
        View bubble = convertView.findViewById(R.id.bchat_msg_bubble);
        TextView content = (TextView) convertView.findViewById(R.id.bchat_msg_content);
        ImageView picture = (ImageView) convertView.findViewById(R.id.bchat_msg_picture);
        ImageView voice = (ImageView) convertView.findViewById(R.id.bchat_msg_voice);
        ImageView unread = (ImageView) convertView.findViewById(R.id.bchat_msg_unread);
        ProgressBar progress = (ProgressBar) convertView.findViewById(R.id.bchat_msg_progress);
        ImageView failed = (ImageView) convertView.findViewById(R.id.bchat_msg_failed);

        // For example, messages at 10:00 and 10:06 differ by 360,000 ms, which is above 300,000,
        // so the second one shows its time; at 10:00 and 10:04 it is hidden. The first message
        // always shows its time.
        if (position == 0 || message.getMsgTime() - messages[position - 1].getMsgTime() > TIME_GAP) {
            time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(message.getMsgTime())));
            time.setVisibility(View.VISIBLE);
        } else {
            time.setVisibility(View.GONE);
        }
        // The sender's photo address is read from the message's extras, and a placeholder drawable
        // is handed to the loader as well.
        ImageLoader.loadImage(activity, MessageExtras.getExtra(message, MessageExtras.PHOTO_KEY), avatar,
                R.drawable.ic_avatar_placeholder);
        // A group chat names the sender of each received message.
        if (!sent && chatType == 2) {
            nick.setText(MessageExtras.getExtra(message, MessageExtras.NICK_KEY));
            nick.setVisibility(View.VISIBLE);
        } else {
            nick.setVisibility(View.GONE);
        }
        // A sent message not yet sent (new, or set back for a resend) goes out now; its row is
        // redrawn when the send succeeds or fails.
        if (sent && message.status == EMMessage.Status.CREATE) {
            // Moving the status to INPROGRESS before sending means a later getView for the same
            // message will not send it again, since only CREATE starts a send.
            message.status = EMMessage.Status.INPROGRESS;
            EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
                @Override
                public void onSuccess() {
                    redraw();
                }

                @Override
                public void onError(int code, String error) {
                    redraw();
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
        // findViewById gives null when the inflated layout has no such view, so these two views
        // are checked before use.
        if (progress != null) {
            progress.setVisibility(message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        }
        if (failed != null) {
            failed.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        }
        // Every optional part and the tap handler are reset before the switch, because a recycled
        // row may still show parts of another message type; each case then turns on only what it
        // needs.
        content.setVisibility(View.GONE);
        picture.setVisibility(View.GONE);
        voice.setVisibility(View.GONE);
        unread.setVisibility(View.GONE);
        bubble.setOnClickListener(null);

        switch (message.getType()) {
            case TXT:
                content.setVisibility(View.VISIBLE);
                content.setText(SmileUtils.getSmiledText(activity, ((TextMessageBody) message.getBody()).getMessage()));
                break;
            case IMAGE:
                picture.setVisibility(View.VISIBLE);
                showFile(((ImageMessageBody) message.getBody()).getLocalUrl(), picture);
                break;
            case VIDEO:
                VideoMessageBody video = (VideoMessageBody) message.getBody();
                picture.setVisibility(View.VISIBLE);
                showFile(video.getLocalThumb(), picture);
                content.setVisibility(View.VISIBLE);
                // Shows the length followed by a double quote; for example, a length of 12 shows
                // 12".
                content.setText(video.getLength() + "\"");
                bubble.setOnClickListener(new FileOpener(video.getLocalUrl(), "video/*"));
                break;
            case VOICE:
                VoiceMessageBody body = (VoiceMessageBody) message.getBody();
                voice.setVisibility(View.VISIBLE);
                voice.setImageResource(sent ? R.drawable.chatto_voice : R.drawable.chatfrom_voice);
                content.setVisibility(View.VISIBLE);
                content.setText(body.getLength() + "\"");
                // The unread marker appears only on received voice messages that have not been
                // listened to.
                if (!sent && !message.isListened()) {
                    unread.setVisibility(View.VISIBLE);
                }
                // The listener gets the message, its voice and unread views, this adapter and the
                // chat target.
                bubble.setOnClickListener(new VoicePlayClickListener(message, voice, unread, this, activity, targetId));
                break;
            case LOCATION:
                final LocationMessageBody location = (LocationMessageBody) message.getBody();
                content.setVisibility(View.VISIBLE);
                content.setText(location.getAddress());
                bubble.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The map screen receives the latitude, the longitude and the address as
                        // extras.
                        Intent intent = new Intent(activity, BaiduMapActivity.class);
                        intent.putExtra("latitude", location.getLatitude());
                        intent.putExtra("longitude", location.getLongitude());
                        intent.putExtra("address", location.getAddress());
                        activity.startActivity(intent);
                    }
                });
                break;
            case FILE:
                final NormalFileMessageBody file = (NormalFileMessageBody) message.getBody();
                content.setVisibility(View.VISIBLE);
                content.setText(file.getFileName() + "  " + android.text.format.Formatter.formatFileSize(activity,
                        file.getFileSize()));
                bubble.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, ShowNormalFileActivity.class)
                                .putExtra("msgbody", (FileMessageBody) file));
                    }
                });
                break;
            default:
                break;
        }
        // Passes the row position and the message type's ordinal to the menu screen; its result
        // comes back under ChatActivity.REQUEST_CODE_CONTEXT_MENU.
        bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                activity.startActivityForResult(new Intent(activity, ContextMenu.class)
                        .putExtra("position", position).putExtra("type", message.getType().ordinal()),
                        ChatActivity.REQUEST_CODE_CONTEXT_MENU);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        return convertView;
    }

    private void showFile(String path, ImageView view) {
        // An empty path hands the loader null; any other path is turned into a file URI string.
        ImageLoader.load(activity, TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path)).toString(), view);
    }

    /** Opens a received or sent file in an app that shows its type. */
    private class FileOpener implements View.OnClickListener {

        private final String path;
        private final String type;

        FileOpener(String path, String type) {
            this.path = path;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Opens only a file that exists locally; a missing file, or no app that handles the
            // type, leaves the tap with no effect.
            if (path != null && new File(path).exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(path)), type);
                try {
                    activity.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                }
            }
        }
    }
}
