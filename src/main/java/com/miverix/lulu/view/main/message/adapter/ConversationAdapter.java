/*
 * Binds a conversation's messages to ListView rows, choosing one of eleven row layouts from each
 * message's content type and direction. getView builds or reuses a MessageViewHolder, calls a
 * per-type handler to fill the content and send state, and then sets the avatar, the time header
 * and the sender name on every row that is not a notice. Outgoing messages whose status is none of
 * SUCCESS, FAILURE or PROGRESS are sent through IMMessageManager while they are being bound, and
 * every send callback refreshes the whole list on the UI thread. Voice rows are registered in
 * audioMap by message id; the tap handler, the toggle flag and cAudioId use that map to stop other
 * animations and to chain playback to the next voice message. Long presses open MyPopupWindow
 * menus that copy text, switch the audio mode, or mute and remove a group member through
 * ClickAvatarListener, gated by hasGag and hasRemove.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.config.IMConstant;
import com.yl.imsdk.client.listener.ICallBack;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.task.DownloadVoiceFileThread;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.AudioMessageContent;
import com.yl.imsdk.common.entity.CardContent;
import com.yl.imsdk.common.entity.CollectContent;
import com.yl.imsdk.common.entity.FileMessageContent;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.ImageMessageContent;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.NotifyMessageContent;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.entity.TextMessageContent;
import com.yl.imsdk.net.proto.MsgMethodProto;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.sociaty.GagMemberModel;
import com.miverix.lulu.event.ChangeGuildEvent;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.main.sociaty.SociatyAfterFragment;
import com.miverix.lulu.view.main.sociaty.fragment.ImagePagerFragment;
import com.miverix.lulu.view.widget.MyPopupWindow;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ConversationAdapter extends BaseAdapter {
    private Logger logger = Logger.getLogger(ConversationAdapter.class);
    private Context mContext;
    /**
     * The activity this adapter was constructed with.
     */
    private Activity mActivity;
    /**
     * Backing rows in display order, where index i is row i of the ListView. showTime compares
     * each row with the entry just before it, so time headers depend on the order in which callers
     * insert messages.
     */
    private List<Message> list;
    private LayoutInflater inflater;
    /**
     * Muted members, used by the avatar long-press menu to pick the first label and the member's
     * index. setGagList copies into this list, while setGagMemberList replaces it with the
     * caller's own list.
     */
    private List<GagMemberModel> gagMemberList;
    private boolean hasGag = false;//判断当前权限
    private boolean hasRemove = false;//判断当前权限
    /**
     * Voice rows keyed by message id. Playback chaining walks ids upward from cAudioId and clicks
     * the first row it finds, so only voice rows whose holder currently shows that message can be
     * chained to. Hashtable rejects null keys and values.
     */
    private Map<Long, MessageViewHolder> audioMap = new Hashtable<>();
    /**
     * Stays -1 until the first voice tap. Each tap then stores the tapped message id, so the
     * search for the next clip starts just above it.
     */
    private long cAudioId = -1;  //  保存上一次播放的语音id
    /**
     * Set true by the playback thread just before startPlay and cleared at the start of every tap.
     * AudioListener.onStop moves on to the next voice row only while this flag is true.
     */
    private boolean toggle = false;

    /**
     * Rebuilt on every image tap from all image messages in list, so its contents only mean
     * something right after a tap.
     */
    private List<String> mImagesList = new ArrayList<>();
    private SessionWindow mSessionWindow;//当前会话
    private AudioManager audioManager;
    /* 消息类型 */
    private static final int MESSAGE_TYPE_RECV_TXT = 0;//接收的文本信息

    private static final int MESSAGE_TYPE_SENT_TXT = 1;//发送的文本信息

    private static final int MESSAGE_TYPE_RECV_IMAGE = 2;
    private static final int MESSAGE_TYPE_SENT_IMAGE = 3;

    private static final int MESSAGE_TYPE_RECV_VOICE = 4;
    private static final int MESSAGE_TYPE_SENT_VOICE = 5;

    private static final int MESSAGE_TYPE_SENT_CARD = 6;
    private static final int MESSAGE_TYPE_RECV_CARD = 7;

    private static final int MESSAGE_TYPE_RECV_COLLECT = 8;
    private static final int MESSAGE_TYPE_SENT_COLLECT = 9;

    private static final int MESSAGE_TYPE_NOTIFY = 10;
    /**
     * Thirty seconds in milliseconds. isCloseTime hides the time header when two adjacent
     * getMsgTime values differ by less than this.
     */
    private static final long closeMs = 30 * 1000;

    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;
    /**
     * Whether the customer-service invite has already been handled for this session. inviteCs
     * sends inviteCSRequest only while this is false and then sets it; resetInvite clears it.
     */
    private boolean inviteCS = false;
    /**
     * Implemented by the host screen to carry out the mute and remove actions chosen in the avatar
     * long-press menu. The adapter checks hasGag or hasRemove before calling it.
     */
    public interface ClickAvatarListener {
        void gagListener(int position, long gagId, int gagType);

        void removeListener(long otherId, String groupIId);
    }
    private ClickAvatarListener clickAvatarListener;

    /**
     * The activity is used for runOnUiThread, popups and finish; the context is used for
     * inflation, resources and system services. The session window decides customer-service
     * handling and supplies the session id and the last message id used by group lookups and voice
     * chaining.
     */
    public ConversationAdapter(Activity activity, Context context, SessionWindow mSessionWindow) {
        this.mSessionWindow = mSessionWindow;
        list = new ArrayList<>();
        this.mContext = context;
        this.mActivity = activity;
        inflater = LayoutInflater.from(context);
        gagMemberList = new ArrayList<>();
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioMap.clear();  //清空音频对象   一进入界面的时候的动画
        // When the session is a customer-service one and DragonApp already reports the service
        // open, the invite is marked as handled, so inviteCs will not send it.
        if(SessionKeyUtils.getSessionType(mSessionWindow.getSessionKey()) == SessionKeyUtils.CS
                && DragonApp.INSTANCE.getCSOpen()){
            inviteCS = true;
        }
    }


    /**
     * Copies the given members into the adapter's own list, so later changes to the argument are
     * not seen here. The ListView is not refreshed.
     */
    public void setGagList(List<GagMemberModel> list) {
        gagMemberList.clear();
        gagMemberList.addAll(list);
    }

    public List<GagMemberModel> getGagMemberList() {
        return gagMemberList;
    }

    /**
     * Unlike setGagList, this keeps the caller's list itself, so the caller's later edits show up
     * in the avatar menu.
     */
    public void setGagMemberList(List<GagMemberModel> gagMemberList) {
        this.gagMemberList = gagMemberList;
    }

    /**
     * Read when a mute choice is tapped in the avatar menu, so a change takes effect without
     * rebinding any rows.
     */
    public void setHasGag(boolean tag) {
        this.hasGag = tag;
    }

    public void setHasRemove(boolean tag) {
        this.hasRemove = tag;
    }

    /**
     * Inflates, with no parent, the layout that matches getItemViewType for the row; unknown types
     * fall back to the sent-text layout. getView then looks up child ids in the result, so each
     * layout must carry the ids that are read for its type.
     */
    private View createViewByMessage(int potion) {
        View view;
        switch (getItemViewType(potion)) {
            case MESSAGE_TYPE_RECV_TXT:
                view = inflater.inflate(R.layout.item_msg_text_recv, null);
                break;
            case MESSAGE_TYPE_SENT_TXT:
                view = inflater.inflate(R.layout.item_msg_text_send, null);
                break;
            case MESSAGE_TYPE_RECV_IMAGE:
                view = inflater.inflate(R.layout.item_msg_image_recv, null);
                break;
            case MESSAGE_TYPE_SENT_IMAGE:
                view = inflater.inflate(R.layout.item_msg_image_send, null);
                break;
            case MESSAGE_TYPE_RECV_VOICE:
                view = inflater.inflate(R.layout.item_msg_audio_recv, null);
                break;
            case MESSAGE_TYPE_SENT_VOICE:
                view = inflater.inflate(R.layout.item_msg_audio_send, null);
                break;
            case MESSAGE_TYPE_SENT_CARD:
                view = inflater.inflate(R.layout.item_msg_card_send, null);
                break;
            case MESSAGE_TYPE_RECV_CARD:
                view = inflater.inflate(R.layout.item_msg_card_recv, null);
                break;
            case MESSAGE_TYPE_RECV_COLLECT:
                view = inflater.inflate(R.layout.item_msg_collect_recv, null);
                break;
            case MESSAGE_TYPE_SENT_COLLECT:
                view = inflater.inflate(R.layout.item_msg_collect_send, null);
                break;
            case MESSAGE_TYPE_NOTIFY:
                view = inflater.inflate(R.layout.item_wmsg_notify, null);
                break;
            default:
                view = inflater.inflate(R.layout.item_msg_text_send, null);
                break;
        }
        return view;
    }


    /**
     * Must stay larger than the biggest MESSAGE_TYPE_ constant, which is 10, because ListView
     * keeps one recycle pool per type index. Adding a type means raising this count as well.
     */
    @Override
    public int getViewTypeCount() {
        return 11;
    }

    /**
     * 根据消息内容和消息类型获取消息Item的类型
     */
    @Override
    public int getItemViewType(int position) {
        // Direction picks the received or sent variant of each type. NOTIFY has one shared type,
        // and content types not listed fall back to the text types by direction. Example: an AUDIO
        // message with direction RECEIVE gives 4, so its row inflates item_msg_audio_recv.
        int type = MESSAGE_TYPE_RECV_TXT;
        Message message = getItem(position);
        switch (message.getContentType()) {
            case TEXT:
                if (message.getDirect() == Message.Direct.RECEIVE) {
                    type = MESSAGE_TYPE_RECV_TXT;
                } else {
                    type = MESSAGE_TYPE_SENT_TXT;
                }
                break;
            case IMAGE:
                if (message.getDirect() == Message.Direct.RECEIVE) {
                    type = MESSAGE_TYPE_RECV_IMAGE;
                } else {
                    type = MESSAGE_TYPE_SENT_IMAGE;
                }
                break;
            case AUDIO:
                if (message.getDirect() == Message.Direct.RECEIVE) {
                    type = MESSAGE_TYPE_RECV_VOICE;
                } else {
                    type = MESSAGE_TYPE_SENT_VOICE;
                }
                break;
            case CARD:
                if (message.getDirect() == Message.Direct.RECEIVE) {
                    type = MESSAGE_TYPE_RECV_CARD;
                } else {
                    type = MESSAGE_TYPE_SENT_CARD;
                }
                break;
            case COLLECT:
                if (message.getDirect() == Message.Direct.RECEIVE) {
                    type = MESSAGE_TYPE_RECV_COLLECT;
                } else {
                    type = MESSAGE_TYPE_SENT_COLLECT;
                }

                break;
            case NOTIFY:
                type = MESSAGE_TYPE_NOTIFY;
                break;
            default:
                if (message.getDirect() == Message.Direct.RECEIVE) {
                    type = MESSAGE_TYPE_RECV_TXT;
                } else {
                    type = MESSAGE_TYPE_SENT_TXT;
                }
                break;
        }
        return type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Message getItem(int i) {
        return list.get(i);
    }

    /**
     * Empties the backing list without notifying the ListView; the caller has to call
     * notifyDataSetChanged.
     */
    public void clear() {
        list.clear();
    }

    /**
     * Replaces the contents with the given messages in their given order. Unlike addMessage it
     * does not check for duplicates, and it triggers no refresh.
     */
    public void reset(List<Message> messages) {
        if (list.size() > 0) {
            list.clear();
        }
        list.addAll(messages);
    }

    /**
     * Ids are positions, so a row's id changes whenever messages are inserted before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Returning false for every row stops ListView from treating rows as clickable items or
     * drawing a selector over them. Taps reach only the child views that carry their own
     * listeners.
     */
    @Override
    public boolean isEnabled(int position) {

        return false;
    }

    /**
     * Sent rows use the current user's avatar. Received rows with getcType() 1 get a fixed image
     * and no click listener. A tap opens the current user's own detail page,
     * another member's page except for member id 3, and does nothing when the member is unknown.
     */
    private void setAvatar(final Message message, final MessageViewHolder holder) {
        // Looked up once per bind, and the click listener below captures this result. A member
        // added to the contacts cache later is only picked up on the next bind.
        IMMember imEntity = IMContactsManager.getInstance().findMemberByUId(message.getFromId());
        // Sent rows take the current user's avatar from DragonApp instead of the member lookup.
        if (message.getDirect() == Message.Direct.SEND) {
            FrescoImageLoader.setImageUrl(DragonApp.INSTANCE.getAvatar(), holder.avatar);
        } else {
            if (message.getcType().getNumber() == MsgMethodProto.CType.CTYPE_CS_VALUE
                    && message.getDirect() == Message.Direct.RECEIVE) {
                ImageLoader.display(R.mipmap.uu_cs, holder.avatar);
                // The listener is cleared because the holder may come from a recycled row that
                // still has a profile-opening listener.
                holder.avatar.setOnClickListener(null);
                return;
            }

            if (imEntity != null) {
                FrescoImageLoader.setImageUrl(imEntity.getMemberAvatar(), holder.avatar);
            } else {
                // Clears the image so that a recycled row does not keep the previous sender's
                // avatar.
                holder.avatar.setImageURI((Uri) null);
            }
        }

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imEntity == null) {
                    return;
                }

                // getUserId_2 separates the current user's own rows from other members' rows. Both
                // branches open TitleBarActivity, which gets the fragment class to show under
                // targetClass.
                if (imEntity.getMemberId() != DragonApp.INSTANCE.getUserId_2()) {
                    //查看其他好友信息
                    if (imEntity.getMemberId() != 3) {
                        Bundle bundle = new BundleWidth()
                                .with("targetClass", UserDetailFragment.class)
                                .with("ARGS_MEMBER_ID", imEntity.getMemberId())
                                .get();
                        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                    }

                } else {
                    //跳转到我的资料
                    Bundle bundle = new BundleWidth()
                            .with("targetClass", MyDetailFragment.class)
                            .with("ARGS_MEMBER_ID", imEntity.getMemberId())
                            .get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Each row goes through the same steps in order: take or build the holder, fill the
     * type-specific content and send state, then set the avatar, time header and name. Notice rows
     * skip those last three steps because showTime would overwrite timeTv, which
     * handlerNotifyMessage uses for the notice text.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Message message = getItem(position);
        int type = getItemViewType(position);
        MessageViewHolder holder; // view对象，包含布局中的各控件的对象
        // A new holder is built only when there is no view to recycle. ListView hands back views
        // only from the pool of the same type, so the type-specific fields found here match any
        // later message bound to this view.
        if (convertView == null) {
            holder = new MessageViewHolder();
            convertView = createViewByMessage(position); // 根据消息的类型对chatmsg进行布局的填充
            holder.position = position;
            holder.name = (TextView) convertView.findViewById(R.id.tv_chat_name);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_chat_head);
            holder.status = (ImageView) convertView.findViewById(R.id.iv_chat_status);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.prob_chat_progress);
            holder.chatLayout = (LinearLayout) convertView.findViewById(R.id.lv_chat_content);
            holder.timeLayout = (LinearLayout) convertView.findViewById(R.id.lv_time_layout);
            holder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);

            switch (type) {
                case MESSAGE_TYPE_RECV_TXT:
                case MESSAGE_TYPE_SENT_TXT:
                    holder.txtContent = (TextView) convertView.findViewById(R.id.tv_chat_text);
                    break;
                case MESSAGE_TYPE_RECV_IMAGE:
                case MESSAGE_TYPE_SENT_IMAGE:
                    holder.imgContent = (ImageView) convertView.findViewById(R.id.iv_chat_image);
                    break;
                case MESSAGE_TYPE_RECV_VOICE:
                case MESSAGE_TYPE_SENT_VOICE:
                    holder.audContent = convertView.findViewById(R.id.view_chat_audio);
                    holder.audLen = (TextView) convertView.findViewById(R.id.tv_chat_duration);
                    holder.unRead = convertView.findViewById(R.id.view_chat_unread);
                    holder.audWidth = (TextView) convertView.findViewById(R.id.txt_chat_audio);
                    // A voice row is keyed in audioMap by handleVoiceMessage on every bind, so it
                    // stays under the message id it shows. Stopping animations and playing the
                    // next clip both find rows through this map by id.
                    break;
                case MESSAGE_TYPE_SENT_CARD:
                case MESSAGE_TYPE_RECV_CARD:
                    holder.cardName = (TextView) convertView.findViewById(R.id.tv_chat_card_name);
                    holder.cardAvatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_chat_card_avatar);
                    holder.cardId = (TextView) convertView.findViewById(R.id.tv_chat_card_id);
                    holder.cardLevel = (ImageView) convertView.findViewById(R.id.iv_chat_card_level);
                    holder.cardSign = (TextView) convertView.findViewById(R.id.tv_chat_card_sign);
                    break;
                case MESSAGE_TYPE_RECV_COLLECT:
                case MESSAGE_TYPE_SENT_COLLECT:
                    holder.collectTitle = (TextView) convertView.findViewById(R.id.tv_chat_collect_title);
                    holder.collectPhoto = (SimpleDraweeView) convertView.findViewById(R.id.iv_chat_collect_photo);
                    holder.collectContent = (TextView) convertView.findViewById(R.id.tv_chat_collect_content);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag(); // 取出holder
            // position is refreshed on every bind because showTime and the resend listener read it
            // to find the row above and the scroll target.
            holder.position = position;
        }

        handleMessage(message, holder, type);
        if (message.getContentType() != Message.MessageType.NOTIFY) {
            setAvatar(message, holder);
            showTime(message, holder);

            showNickName(message, holder);
        }


        return convertView;
    }

    /**
     * For received messages in group-type sessions, as judged by SessionKeyUtils.isMuc on the
     * cType number, this shows the sender's name and a role badge; the name falls back to the
     * numeric sender id. Otherwise it hides the name and wires the status icon as a resend button.
     */
    private void showNickName(final Message message, final MessageViewHolder viewHolder) {
        if (message.getDirect() == Message.Direct.RECEIVE && SessionKeyUtils.isMuc(message.getcType().getNumber())) {
            viewHolder.name.setVisibility(View.VISIBLE);
            String name = String.valueOf(message.getFromId());
            IMMember imEntity = IMContactsManager.getInstance().findMemberByUId(message.getFromId());
            if (imEntity != null && !TextUtils.isEmpty(imEntity.getMemberName())) {
                name = imEntity.getMemberName();
            }
            viewHolder.name.setText(name);
            viewHolder.name.setCompoundDrawables(null, null, null, null);

            // Role badges are looked up only for CTYPE_GROUP_VALUE sessions. The member's tie map
            // is keyed by the session id taken from the message's session key.
            if (message.getDirect() == Message.Direct.RECEIVE && message.getcType().getNumber() == MsgMethodProto.CType.CTYPE_GROUP_VALUE) {
                IMMember m = IMContactsManager.getInstance().findMemberByUId(message.getFromId());
                if (m != null) {
                    Map<Long, Integer> tips = m.getTieMap();
                    if (tips.containsKey(SessionKeyUtils.getSessionId(message.getSessionKey()))) {
                        int tip = tips.get(SessionKeyUtils.getSessionId(message.getSessionKey()));
                        int resId = 0;
                        // Mapping from the stored value: -1 gives tag_chat_president and 10 to 12
                        // each get their own badge. 13 and 14 share tag_chat_manager, while 20 or
                        // any other value leaves resId at 0, which clears the badge. Example: a
                        // value of 14 shows the manager badge with 10 px of padding.
                        switch (tip) {
                            case -1:
                                resId = R.mipmap.tag_chat_president;
                                break;
                            case 10:
                                resId = R.mipmap.tag_chat_vice_resident;
                                break;
                            case 11:
                                resId = R.mipmap.tag_chat_discipline;
                                break;
                            case 12:
                                resId = R.mipmap.tag_chat_culture;
                                break;
                            case 13:
                                resId = R.mipmap.tag_chat_manager;
                                break;
                            case 14:
                                resId = R.mipmap.tag_chat_manager;
                                break;
                            case 20:
                                resId = 0;
                                break;
                        }
                        if (resId != 0) {
                            // setCompoundDrawables draws nothing unless bounds are set, so the
                            // intrinsic size is applied first.
                            Drawable drawable = mContext.getResources().getDrawable(resId);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            viewHolder.name.setCompoundDrawables(null, null, drawable, null);
                            viewHolder.name.setCompoundDrawablePadding(10);
                        } else {
                            viewHolder.name.setCompoundDrawables(null, null, null, null);
                        }
                    }
                }
            } else {
                viewHolder.name.setCompoundDrawables(null, null, null, null);
            }
            // The moderation long-press menu is attached only when the sender is in the contacts
            // cache; otherwise any listener left from a recycled row is removed.
            if (imEntity != null) {
                viewHolder.avatar.setOnLongClickListener(new ChatOnLongClickAvatarListener(imEntity.getMemberId(), message));
            } else {
                viewHolder.avatar.setOnLongClickListener(null);
            }
        } else {
            viewHolder.name.setVisibility(View.GONE);
            if (viewHolder.status != null) {
                // Tapping the status icon resets the message to CREATE and asks the handler to
                // refresh the list. On the rebind, the send-status switch falls into its default
                // branch and calls send again.
                viewHolder.status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        message.setStatus(Message.Status.CREATE);
                        refreshSeekTo(viewHolder.position);
                    }
                });
            }
        }

    }

    /**
     * Position 0 always shows a time header, and every later row shows one only when it is at
     * least closeMs away from the row just above it. Example: rows at 100000 and 125000 differ by
     * 25000, which is under 30000, so the second header is hidden; rows at 100000 and 140000 show
     * it. The time is cast to int before formatting.
     */
    private void showTime(Message message, MessageViewHolder viewHolder) {
        if (viewHolder.position == 0) {
            viewHolder.timeTv.setText(DateUtil.getSessionTime((int) message.getMsgTime()));
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
        } else {
            boolean closeTime = isCloseTime(message.getMsgTime(), list.get(viewHolder.position - 1).getMsgTime());
            if (closeTime) {
                viewHolder.timeLayout.setVisibility(View.GONE);
            } else {
                viewHolder.timeTv.setText(DateUtil.getSessionTime((int) message.getMsgTime()));
                viewHolder.timeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 是否在三十秒内
     *
     * @param srcTime   当前消息的时间
     * @param destTime  需要判断的时间
     */
    public boolean isCloseTime(long srcTime, long destTime) {
        // The absolute difference makes the check symmetric, so the order of the arguments does
        // not matter. Times exactly 30000 apart count as not close.
        long flag = srcTime - destTime;
        if (flag < 0) {
            flag = -flag;
        }

        return flag < closeMs;
    }

    /**
     * Each case pair covers the received and sent variants. Each handler except
     * handlerNotifyMessage first checks that its own holder field is set and does nothing if it is
     * missing.
     */
    private void handleMessage(Message message, MessageViewHolder viewHolder, int type) {
        switch (type) {
            case MESSAGE_TYPE_RECV_TXT:
            case MESSAGE_TYPE_SENT_TXT:
                handleTextMessage(message, viewHolder);
                break;
            case MESSAGE_TYPE_RECV_IMAGE:
            case MESSAGE_TYPE_SENT_IMAGE:
                handleImageMessage(message, viewHolder);
                break;
            case MESSAGE_TYPE_RECV_VOICE:
            case MESSAGE_TYPE_SENT_VOICE:
                handleVoiceMessage(message, viewHolder);
                break;
            case MESSAGE_TYPE_RECV_CARD:
            case MESSAGE_TYPE_SENT_CARD:
                handleCardMessage(message, viewHolder);
                break;
            case MESSAGE_TYPE_RECV_COLLECT:
            case MESSAGE_TYPE_SENT_COLLECT:
                handlerCollectMessage(message, viewHolder);
                break;
            case MESSAGE_TYPE_NOTIFY:
                handlerNotifyMessage(message, viewHolder);
                break;
        }
    }

    /**
     * 文本消息
     */
    private void handleTextMessage(final Message message, final MessageViewHolder holder) {
        if (holder.txtContent != null) {
            final TextMessageContent msgBody = (TextMessageContent) message.getContent();
            String text = msgBody.getMessage(); // 获得消息的内容
            // Emoparser turns emoticon codes in the text into a displayable sequence. An exception
            // from it is only printed.
            try {
                holder.txtContent.setText(Emoparser.getInstance(mContext).emoCharsequence(text));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only outgoing messages show send state. SUCCESS hides both indicators, FAILURE shows
            // the status icon used for resend, and PROGRESS shows the spinner; any other status,
            // such as CREATE, shows the spinner and starts the send.
            if (message.getDirect() == Message.Direct.SEND) {
                switch (message.getStatus()) {
                    case SUCCESS:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.GONE);
                        break;
                    case FAILURE:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.VISIBLE);
                        break;
                    case PROGRESS:
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.status.setVisibility(View.GONE);
                        break;
                    default:
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.status.setVisibility(View.GONE);
                        send(message, holder);
                        break;
                }
            }
            // The copy menu is attached to the bubble for both directions.
            holder.chatLayout.setOnLongClickListener(new ChatOnLongClickTextListener(message.getFromId(), message));

        }
    }

    /**
     * 图片消息
     */
    private void handleImageMessage(final Message message, final MessageViewHolder holder) {
        if (holder.imgContent != null) {
            final ImageMessageContent imc = (ImageMessageContent) message.getContent();

            // Resets the view to the placeholder first, so a recycled row does not keep showing
            // the previous image while the thumbnail loads.
            holder.imgContent.setImageResource(R.mipmap.default_image);

            String filePath = null; // 图片本地路径
            // Received images take the local path when it is present. showImageThumbnailView only
            // logs that path and loads from the thumbnail path or the md5 URL instead.
            if (message.getDirect() != Message.Direct.SEND) {
                holder.progressBar.setVisibility(View.INVISIBLE);
                if (imc.getLocalUrl() != null) { // 接收方向的消息
                    filePath = imc.getLocalUrl();
                }
            } else {// 发送消息
                filePath = imc.getLocalUrl();
                // Same status handling as text, except that the default branch sends without
                // changing the spinner or the status icon.
                switch (message.getStatus()) {
                    case SUCCESS:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.GONE);
                        break;
                    case FAILURE:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.VISIBLE);
                        break;
                    case PROGRESS:
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.status.setVisibility(View.GONE);

                        break;
                    default:
                        send(message, holder);
                        break;
                }
            }

            holder.imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The gallery list is rebuilt at tap time from every image message currently
                    // in list, using the non-thumbnail download URL for each md5.
                    mImagesList.clear();
                    if (getCount() > 0) {
                        for (int i = 0; i < getCount(); i++) {
                            if (getItem(i).getContentType() == Message.MessageType.IMAGE) {
                                ImageMessageContent body = (ImageMessageContent) getItem(i).getContent();
                                String md5 = body.getMd5();
                                mImagesList.add(IMClient.getInstance().getDownloadUrl(md5, false, true));
                            }
                        }
                    }

                    ImageMessageContent body = (ImageMessageContent) message.getContent();
                    String md5 = body.getMd5();
                    String nowImage = IMClient.getInstance().getDownloadUrl(md5, false, true);
                    // With no md5, the tapped image falls back to its source URL, which may match
                    // no entry in the gallery list.
                    if (TextUtils.isEmpty(md5)) {
                        nowImage = message.getSourceUrl();
                    }

                    // Index of the tapped image in the gallery, taken from the first match, or 0
                    // when there is none. Example: with images A, B and C and B tapped, the index
                    // is 1, so the pager opens on B.
                    int index = 0;
                    for (int i = 0; i < mImagesList.size(); i++) {
                        if (mImagesList.get(i).equals(nowImage)) {
                            index = i;
                            break;
                        }
                    }
                    // The URL list is passed to ImagePagerFragment as a JSON array string under
                    // EXTRA_IMAGE_URLS.
                    String images = JSON.toJSONString(mImagesList);
                    Bundle bundle = new BundleWidth()
                            .with("EXTRA_IMAGE_INDEX", index)
                            .with("EXTRA_IMAGE_URLS", images)
                            .get();

                    JumpToActivity.jumpTo(mContext, ImagePagerFragment.class, bundle);
                }
            });

            showImageThumbnailView(holder.imgContent, filePath, message);

        }
    }

    /**
     * Returns false only when there is neither a thumbnail path nor an md5, which leaves the
     * placeholder the caller set. Otherwise it loads a file or a URL and returns true.
     */
    private boolean showImageThumbnailView(ImageView iv, String localFullSizePath, Message message) {
        boolean result = true;

        ImageMessageContent body = (ImageMessageContent) message.getContent();
        String thumbnailPath = body.getThumbnailUri();
        String md5 = body.getMd5();
        String filename = body.getFileName();

        logger.d("local = " + localFullSizePath + " md5: " + md5 + ",filename:" + filename
                + ",thumbnailPath:" + thumbnailPath);

        // A local thumbnail file takes precedence. Without one, the image comes from the download
        // URL built from md5, which asks for the thumbnail variant when getThumbnail() is 1.
        if (thumbnailPath == null) {
            if (md5 == null || TextUtils.isEmpty(md5)) {
                return false;
            }

            // 如果有下载地址：
            String imageUrl = IMClient.getInstance().getDownloadUrl(md5, body.getThumbnail() == 1, true);
            logger.d("imageUrl = " + imageUrl);
            ImageLoader.disLocalplay(mContext, imageUrl, iv);

        } else {
            ImageLoader.disLocalplay(mContext, new File(thumbnailPath), iv);
        }
        return result;
    }

    /**
     * Fills a voice row and tracks it in audioMap, then shows the download or send state. It also
     * installs the tap handler that plays the clip and chains on to the next voice message.
     */
    private void handleVoiceMessage(final Message message, final MessageViewHolder holder) {
        if (holder.audLen != null) {

            final AudioMessageContent amc = (AudioMessageContent) message.getContent();
            // Collection.remove on the values view drops one entry that points to this holder.
            // This keeps a recycled row from staying under its former message id as well as the
            // new one.
            audioMap.values().remove(holder);
            audioMap.put(message.getMsgId(), holder);
            final int audioReadStatus = message.getReadStatus();//语音的已读状态

            // The label shows the real duration, while the bubble width is capped at 15 and scaled
            // by 20 px. Example: a duration of 8 gives 160 px, and a duration of 40 shows 40" on a
            // 300 px bubble.
            long duration = amc.getDuration();
            holder.audLen.setText(duration + "\"");

            if (duration > 15) {
                duration = 15;
            }
            holder.audWidth.setWidth(((int) duration) * 20);

            // Received clips show an unread dot until they are read. While a clip is still
            // downloading, the row shows a spinner and sets a callback that stores the saved file
            // as the source URL and refreshes the list on the UI thread.
            if (message.getDirect() != Message.Direct.SEND) {
                if (message.getReadStatus() == IMConstant.AUDIO_READED) {
                    holder.unRead.setVisibility(View.INVISIBLE);
                } else {
                    holder.unRead.setVisibility(View.VISIBLE);
                }
                if (message.getStatus() == Message.Status.PROGRESS) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    logger.d("voice recive msg backend receive");
                    ((FileMessageContent) message.getContent()).setDownloadCallback(new ICallBack() {
                        @Override
                        public void onSuccess(final String fileName) {
                            message.setSourceUrl(fileName); //保存录音地址
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.INVISIBLE);
                                    notifyDataSetChanged();

                                }
                            });

                        }


                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progressBar.setVisibility(View.INVISIBLE);
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String progressMessage) {

                        }

                    });
                } else {
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }
            } else {
                switch (message.getStatus()) {
                    case SUCCESS:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.GONE);
                        break;
                    case FAILURE:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.VISIBLE);
                        break;
                    case PROGRESS:
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.status.setVisibility(View.GONE);
                        break;
                    default:
                        send(message, holder);
                        break;
                }
            }

            // A long press offers the audio-mode switch; a tap plays the clip.
            holder.chatLayout.setOnLongClickListener(new ChatOnLongClickAudioListener(message.getFromId(), message));
            holder.chatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // toggle is cleared first, so an onStop that runs before the new playback
                    // thread sets it again does not chain to another clip.
                    toggle = false;   //重置播放下一条模式
                    cAudioId = message.getMsgId();
                    // Every tracked voice row's frame animation is stopped and rewound to frame 0,
                    // so only the tapped row will animate.
                    for (long Id : audioMap.keySet()) { //在播放之前要把所有的换成图片恢复过来
                        AnimationDrawable frameAnimation = (AnimationDrawable) audioMap.get(Id).audContent.getBackground();
                        if (frameAnimation != null && frameAnimation.isRunning()) {
                            frameAnimation.stop();
                            frameAnimation.selectDrawable(0);
                        }
                    }
                    // Playback prefers the local URL and then the downloaded source URL, and
                    // checks that each file exists.
                    String playPath;
                    if (amc.getLocalUrl() != null && new File(amc.getLocalUrl()).exists()) {
                        playPath = amc.getLocalUrl();
                    } else {
                        if (message.getSourceUrl() != null && new File(message.getSourceUrl()).exists()) {
                            playPath = message.getSourceUrl();
                        } else {
                            ToastUtils.show(mContext, mContext.getResources().getString(R.string.notfound_audio_file));
                            // With no file, the clip is downloaded on a new thread and the tap
                            // moves on to the next voice row, trying ids from cAudioId + 1 up to
                            // the session's last message id. Example: with cAudioId 40, last id 45
                            // and rows keyed 42 and 44, row 42 is clicked. performClick runs that
                            // row's handler at once, before the download thread starts.
                            DownloadVoiceFileThread rmt = new DownloadVoiceFileThread(message);
                            /** 实现播放连贯性的拼接**/
                            for (long i = cAudioId + 1; i < mSessionWindow.getLastMsgId() + 1; i++) {
                                if (audioMap.containsKey(i)) { //如果播放失败的话去模拟点击下一条语音
                                    audioMap.get(i).chatLayout.performClick();
                                    break;
                                }
                            }
                            new Thread(rmt).start();
                            return;
                        }
                    }

                    //将未读的语音信息和状态变成已读语音信息
                    message.setStatus(Message.Status.SUCCESS);
                    // The message is marked SUCCESS and the list refreshed only after a playable
                    // file has been found.
                    updateSendedView(message, holder);
                    // An unread clip becomes read in memory and is saved through IMMessageManager.
                    // audioReadStatus is the value captured when the row was bound.
                    switch (audioReadStatus) {
                        case IMConstant.AUDIO_UNREAD:
                            holder.unRead.setVisibility(View.GONE);
                            message.setReadStatus(IMConstant.AUDIO_READED);
                            IMMessageManager.getInstance().updateMsgReadState(message);
                            break;
                        case IMConstant.AUDIO_READED:
                            holder.unRead.setVisibility(View.GONE);
                            break;
                    }
                    // A tap while a clip is playing stops it. Tapping the same file again only
                    // stops it, so the bubble toggles playback.
                    String currentPlayPath = AudioPlayerHandler.getInstance().getCurrentPlayPath();
                    if (currentPlayPath != null && AudioPlayerHandler.getInstance().isPlaying()) { //判断是否有正在播放的音频文件
                        AudioPlayerHandler.getInstance().stopPlayer();
                        if (currentPlayPath.equals(playPath)) {
                            return;
                        }
                    }

                    final AnimationDrawable animationDrawable = (AnimationDrawable) holder.audContent.getBackground();
                    // setAudioListener replaces the previous listener, so only the clip started
                    // here reacts to its stop. When toggle is still set, it clicks the next voice
                    // row above cAudioId, using the same search as the missing-file case.
                    AudioPlayerHandler.getInstance().setAudioListener(new AudioPlayerHandler.AudioListener() {
                        @Override
                        public void onStop() {
                            if (animationDrawable != null && animationDrawable.isRunning()) {
                                animationDrawable.stop();
                                animationDrawable.selectDrawable(0);
                            }
                            if (toggle) {
                                for (long i = cAudioId + 1; i < mSessionWindow.getLastMsgId() + 1; i++) {
                                    if (audioMap.containsKey(i)) {
                                        audioMap.get(i).chatLayout.performClick();
                                        break;
                                    }
                                }
                            }
                        }
                    });

                    final String finalPlayPath = playPath;
                    // Playback starts on a worker thread after a 200 ms pause, and the animation
                    // start is posted back to the view's UI thread.
                    Thread myThread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                toggle = true;  //延迟200毫秒开始播放
                                sleep(200);
                                AudioPlayerHandler.getInstance().startPlay(finalPlayPath);
                                holder.audContent.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (animationDrawable != null) {
                                            animationDrawable.start();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    myThread.start();
                }
            });
        }
    }

    /**
     * Fills a card row with the name, id, sign, avatar and level icon. A tap opens the card's page
     * or, when the card id equals DragonApp's getSociatyId, posts ChangeGuildEvent and finishes
     * the activity.
     */
    private void handleCardMessage(Message message, final MessageViewHolder holder) {
        if (holder.cardName != null) {
            final CardContent body = (CardContent) message.getContent();
            final String cardName = body.getCardName();
            final long cardId = body.getCardId();
            String cardSign = body.getCardSign();
            int cardLevel = body.getCardLevel();

            holder.cardName.setText(cardName);
            holder.cardId.setText(String.valueOf(cardId));
            holder.cardSign.setText(cardSign);
            // The tag_liang badge follows isHasShortId. Its bounds are set before
            // setCompoundDrawables so that it is drawn.
            if (body.isHasShortId()) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.tag_liang);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.cardId.setCompoundDrawables(null, null, drawable, null);
                holder.cardId.setCompoundDrawablePadding(10);
            } else {
                holder.cardId.setCompoundDrawables(null, null, null, null);
            }

            ImageLoader.display(body.getCardAvatar(), holder.cardAvatar);
            // Level 0 hides the level icon; any other value shows it without changing its image.
            if (cardLevel == 0) {
                holder.cardLevel.setVisibility(View.GONE);
            } else {
                holder.cardLevel.setVisibility(View.VISIBLE);
            }

            holder.chatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到公会主页

                    if (cardId == DragonApp.INSTANCE.getSociatyId()) {
                        EventBus.getDefault().post(new ChangeGuildEvent());
                        mActivity.finish();
                    } else {
                        Bundle bundle = new BundleWidth()
                                .with("targetClass", SociatyAfterFragment.class)
                                .with("sociaty_id", cardId)
                                .get();
                        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                    }
                }
            });

            // Outgoing cards hide both the spinner and the status icon in all three known states,
            // so no resend icon is shown; any other state sends.
            if (message.getDirect() != Message.Direct.SEND) {
                holder.progressBar.setVisibility(View.INVISIBLE);
            } else {
                switch (message.getStatus()) {
                    case SUCCESS:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.GONE);
                        break;
                    case FAILURE:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.GONE);
                        break;
                    case PROGRESS:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.GONE);
                        break;
                    default:
                        send(message, holder);
                        break;
                }
            }
        }
    }

    /**
     * Fills a collect row with a title, content and an optional photo. Only the send state and the
     * send call depend on direction.
     */
    private void handlerCollectMessage(Message message, final MessageViewHolder holder) {
        if (holder.collectTitle != null) {
            final CollectContent body = (CollectContent) message.getContent();
            final String collectTitle = body.getCollectTitle();
            body.getCollectId();
            String collectPhoto = body.getCollectPhoto();
            final String collectContent = body.getCollectContent();

            holder.collectTitle.setText(collectTitle);
            holder.collectContent.setText(collectContent);
            // An empty photo URL hides the image view and a non-empty one shows it again, because
            // a recycled row may have hidden it.
            if(TextUtils.isEmpty(collectPhoto)){
                holder.collectPhoto.setVisibility(View.GONE);
            }else{
                holder.collectPhoto.setVisibility(View.VISIBLE);
                ImageLoader.display(collectPhoto, holder.collectPhoto);
            }



            holder.chatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            if (message.getDirect() != Message.Direct.SEND) {
                holder.progressBar.setVisibility(View.INVISIBLE);
            } else {
                switch (message.getStatus()) {
                    case SUCCESS:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.GONE);
                        break;
                    case FAILURE:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.GONE);
                        break;
                    case PROGRESS:
                        holder.progressBar.setVisibility(View.GONE);
                        holder.status.setVisibility(View.GONE);
                        break;
                    default:
                        send(message, holder);
                        break;
                }
            }

        }
    }

    /**
     * Notice rows reuse the time header for their text, and getView skips showTime for them so
     * that this text stays.
     */
    private void handlerNotifyMessage(Message message, MessageViewHolder holder) {
        NotifyMessageContent body = (NotifyMessageContent) message.getContent();
        holder.timeTv.setText(body.getMessage());
        holder.timeLayout.setVisibility(View.VISIBLE);
    }

    public ClickAvatarListener getClickAvatarListener() {
        return clickAvatarListener;
    }

    /**
     * The avatar menu calls this listener directly when a permitted action is chosen.
     */
    public void setClickAvatarListener(ClickAvatarListener clickAvatarListener) {
        this.clickAvatarListener = clickAvatarListener;
    }

    // 数据缓存对象
    public static class MessageViewHolder {
        public SimpleDraweeView avatar;
        public ImageView status;
        public TextView name;
        public ProgressBar progressBar;
        public LinearLayout chatLayout;

        public TextView txtContent;

        public ImageView imgContent;

        public View audContent;
        public TextView audLen;
        public TextView audWidth;

        public TextView cardName;
        public SimpleDraweeView cardAvatar;
        public TextView cardId;
        public ImageView cardLevel;
        public TextView cardSign;

        public int collectId;
        public SimpleDraweeView collectPhoto;
        public TextView collectTitle;
        public TextView collectContent;

        /**
         * Row index from the last bind, read by showTime and the resend listener.
         */
        public int position;
        public View unRead;
        public LinearLayout timeLayout;
        public TextView timeTv;

    }

    /**
     * 添加单条消息到列表
     */
    public void addMessage(final Message message) {
        // A duplicate message id is logged and the message ignored. Like clear and reset, this
        // triggers no refresh.
        if (hasSameMsg(message)) {
            logger.e("重复消息，return =>" + message.toString());
            return;
        }
        list.add(message);
    }

    /**
     * Inserts at position and shifts later rows down. List.add throws when position is outside
     * 0..size.
     */
    public void addMessage(final Message msg, final int position) {
        if (hasSameMsg(msg)) {
            logger.e("重复消息，return =>" + msg.toString());
            return;
        }
        list.add(position, msg);
    }

    /**
     * 判断消息是否已经在列表
     */
    public boolean hasSameMsg(final Message msg){
        // Linear scan by message id, so each add costs O(n) over the loaded messages.
        boolean tag=false;
        for(int i=0;i<list.size();i++){
            if(list.get(i).getMsgId()==msg.getMsgId()){
                tag=true;
                break;
            }
        }

        return tag;
    }

    /**
     * 发送消息，回调时刷新界面
     */
    private void send(final Message message, final MessageViewHolder holder) {
        // Called at bind time for outgoing messages in a state other than SUCCESS, FAILURE or
        // PROGRESS. It may first send the customer-service invite. Every callback, including
        // progress, refreshes the whole list.
        inviteCs();
        logger.d("in a sendfileMessage,id:" + message.getMsgId() + "--------status:" + message.getStatus());

        IMMessageManager.getInstance().sendMessage(message, new ICallBack() {
            @Override
            public void onSuccess(String fileName) {


                updateSendedView(message, holder);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                updateSendedView(message, holder);
            }

            @Override
            public void onProgress(int progress, String progressMessage) {
                updateSendedView(message, holder);
            }
        });
    }

    /**
     * 向云客服发消息和首次的提示
     */
    private void inviteCs() {
        // Sends the invite only for a customer-service session whose service DragonApp reports as
        // closed, and only once until resetInvite. The flag is set before the request is made.
        if(SessionKeyUtils.getSessionType(mSessionWindow.getSessionKey()) == SessionKeyUtils.CS
                && !DragonApp.INSTANCE.getCSOpen()
                && !inviteCS){
            inviteCS = true;
            IMMessageManager.getInstance().inviteCSRequest(null);
        }
    }

    /**
     * 重置呼唤属性
     */
    public void resetInvite(){
        inviteCS = false;
    }

    /**
     * message and holder are not used, and the whole list is refreshed. runOnUiThread lets
     * callbacks on any thread trigger the refresh, because the adapter must be notified on the UI
     * thread.
     */
    private void updateSendedView(final Message message, final MessageViewHolder holder) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 正常模式和听筒模式切换监听
     */
    public class ChatOnLongClickAudioListener implements View.OnLongClickListener {
        private long otherId;
        private Message message;

        public ChatOnLongClickAudioListener(long otherId, Message message) {
            this.otherId = otherId;
            this.message = message;
        }

        @Override
        public boolean onLongClick(View view) {
            List<String> button = new ArrayList<>();
            // Mode 0 is AudioManager.MODE_NORMAL, so the single menu label depends on whether the
            // shared audio mode is currently normal.
            int mode = audioManager.getMode();
            String info = mode == 0 ? "听筒播放" : "正常模式";
            button.add(info);
            new MyPopupWindow(mActivity, view, button, message, otherId, new MyPopupWindow.IPopupClickListener() {
                @Override
                public void oneListener(long otherId, Message message) {
                    // MODE_IN_CALL with the speaker off routes playback to the earpiece, and
                    // switching back to MODE_NORMAL also keeps the speakerphone flag off. The mode
                    // is set on the system AudioManager, so it outlives this adapter.
                    if (audioManager.getMode() == 0) {
                        audioManager.setMode(AudioManager.MODE_IN_CALL);
                        audioManager.setSpeakerphoneOn(false);
                        ToastUtils.show(mContext, "听筒播放");
                    } else {
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                        audioManager.setSpeakerphoneOn(false);
                        ToastUtils.show(mContext, "正常模式");
                    }
                }

                @Override
                public void twoListener(long otherId, Message message) {

                }

                @Override
                public void threeListener(long otherId, Message message) {

                }
            });
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }


    /**
     * 文本消息的publish(复制)监听
     */
    public class ChatOnLongClickTextListener implements View.OnLongClickListener {
        private Message message;
        private long otherId;

        public ChatOnLongClickTextListener(long otherId, Message message) {
            this.otherId = otherId;
            this.message = message;
        }

        @Override
        public boolean onLongClick(View view) {
            List<String> button = new ArrayList<>();
            button.add("复制");
            new MyPopupWindow(mActivity, view, button, message, otherId, new MyPopupWindow.IPopupClickListener() {
                @Override
                public void oneListener(long otherId, Message message) {
                    // Copies the message's plain text under the label "conversation", not the
                    // emoticon-rendered text shown in the bubble.
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("conversation", ((TextMessageContent) message.getContent()).getMessage()));
                    ToastUtils.show(mContext, "已经复制到剪切板");
                }

                @Override
                public void twoListener(long otherId, Message message) {

                }

                @Override
                public void threeListener(long otherId, Message message) {

                }
            });
            return false;
        }
    }


    /**
     * Avatar menu for group moderation. The first entry mutes or unmutes the sender and the second
     * removes them from the group, each only when the matching permission flag is set.
     */
    public class ChatOnLongClickAvatarListener implements View.OnLongClickListener {
        private long otherId;
        private Message message;
        private int avatarPosition;
        private boolean isGag;

        public ChatOnLongClickAvatarListener(long otherId, Message message) {
            this.otherId = otherId;
            this.message = message;
        }

        @Override
        public boolean onLongClick(View view) {
            avatarPosition = 0;
            isGag = false;
            // Scans the whole list without breaking, so if the id appears more than once
            // avatarPosition ends at the last match. With no match, isGag stays false and
            // avatarPosition stays 0.
            for (int i = 0; i < gagMemberList.size(); i++) {
                if (gagMemberList.get(i).getMemberId() == otherId) {
                    isGag = true;
                    avatarPosition = i;
                }
            }


            List<String> button = new ArrayList<>();
            // The first label switches between the two mute options based on isGag.
            button.add(isGag ? "解除禁言" : "禁言");
            button.add("移出群");
            new MyPopupWindow(mActivity, view, button, message, otherId, new MyPopupWindow.IPopupClickListener() {
                @Override
                public void oneListener(long otherId, Message message) {
                    if (hasGag) {
                        clickAvatarListener.gagListener(isGag ? 0 : 1, otherId, avatarPosition);
                    } else {
                        ToastUtils.show(mContext, "当前您无权限操作");
                    }
                }

                @Override
                public void twoListener(long otherId, Message message) {
                    if (hasRemove) {
                        // The group is found from the session id in the current session key; when
                        // no group is found, a failure toast is shown.
                        IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(SessionKeyUtils.getSessionId(mSessionWindow.getSessionKey()));
                        if (group != null) {
                            clickAvatarListener.removeListener(group.getGroupId(), String.valueOf(otherId));
                        } else {
                            ToastUtils.show(mContext, "操作失败");
                        }

                    } else {
                        ToastUtils.show(mContext, "当前您无权限操作");
                    }
                }

                @Override
                public void threeListener(long otherId, Message message) {

                }
            });
            return false;
        }
    }

    /**
     * Both messages go to the same handler queue in order, so the list is refreshed before the
     * selection moves to position.
     */
    public void refreshSeekTo(int position) {
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
        android.os.Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message message) {
            switch (message.what) {

                case HANDLER_MESSAGE_REFRESH_LIST:
                    notifyDataSetChanged();
                    break;
                // Jumps to the end of the list when it has rows; it applies only when the host
                // activity is ConversationActivity.
                case HANDLER_MESSAGE_SELECT_LAST:
                    if (mActivity instanceof ConversationActivity) {
                        ListView lv = ((ConversationActivity) mActivity).getListView();
                        if (getCount() > 0) {
                            lv.setSelection(getCount() + 1);
                        }
                    }
                    break;
                // Scroll target set by refreshSeekTo. It is ignored when the host activity is not
                // ConversationActivity.
                case HANDLER_MESSAGE_SEEK_TO:
                    int position = message.arg1;
                    if (mActivity instanceof ConversationActivity) {
                        ListView lv = ((ConversationActivity) mActivity).getListView();
                        lv.setSelection(position);
                    }
                    break;
            }
        }

    };
}
