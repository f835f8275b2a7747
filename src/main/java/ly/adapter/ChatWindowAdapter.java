/*
 * Backs the chat list of a floating chat window. It holds the session's messages, picks one of
 * eleven row layouts by content type and direction, and fills each row through a handler for that
 * content type, which also wires the row's clicks. getView creates or recycles a row with a
 * MessageViewHolder, then calls handleMessage and, except for notices, the avatar, time and
 * nickname helpers. An outgoing message whose status is not SUCCESS, FAILURE or PROGRESS is sent
 * during binding, and every send callback posts to the adapter's Handler, which calls
 * notifyDataSetChanged so the row is rebound with its new status. Voice rows are kept in audioMap
 * by message id, which the play click uses to stop other animations and to find the next clip.
 */
package ly.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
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
import com.yl.imsdk.common.entity.Message.Direct;
import com.yl.imsdk.common.entity.Message.MessageType;
import com.yl.imsdk.common.entity.Message.Status;
import com.yl.imsdk.common.entity.NotifyMessageContent;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.entity.TextMessageContent;
import com.yl.imsdk.net.proto.MsgMethodProto;
import com.yl.lib.tools.Logger;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import ly.data.GagMemberModel;
import ly.floatwindow.FloatView;
import ly.floatwindow.R;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler.AudioListener;
import ly.windowview.ChatWindow;

import com.miverix.lulu.tools.DateUtil;
import com.yl.lib.tools.PreferenceHelper;
import tools.Utils;

import widget.CircleImageView;
import widget.MyPopupWindowf;
import widget.MyPopupWindowf.IPopupClickListener;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

/**
 * 会话消息展示
 */
public class ChatWindowAdapter extends BaseAdapter {
	private Logger logger = Logger.getLogger(ChatWindowAdapter.class);
	/**
	 * View type ids returned by getItemViewType. They must stay within 0..10 because
	 * getViewTypeCount reports 11, and ListView only hands back a recycled row of the same type,
	 * which is what lets getView reuse a holder without checking the layout again.
	 */
	private static final int MESSAGE_TYPE_RECV_TXT = 0; // 文字
	private static final int MESSAGE_TYPE_SENT_TXT = 1; // 文字
	private static final int MESSAGE_TYPE_RECV_IMAGE = 2; // 图片
	private static final int MESSAGE_TYPE_SENT_IMAGE = 3; // 图片
	private static final int MESSAGE_TYPE_RECV_VOICE = 4; // 语音
	private static final int MESSAGE_TYPE_SENT_VOICE = 5; // 语音
	private static final int MESSAGE_TYPE_SENT_CARD = 6; // 名片
	private static final int MESSAGE_TYPE_RECV_CARD = 7; // 名片
	private static final int MESSAGE_TYPE_RECV_COLLECT = 8; // 收藏
	private static final int MESSAGE_TYPE_SENT_COLLECT = 9; // 收藏
	private static final int MESSAGE_TYPE_NOTIFY = 10; // 提示

	/**
	 * what codes for the adapter's Handler. Code 110, sent by updateSendedView, is handled the
	 * same way as HANDLER_MESSAGE_REFRESH_LIST.
	 */
	private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
	private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
	private static final int HANDLER_MESSAGE_SEEK_TO = 2;
	private SessionWindow mSessionWindow;
	private List<Message> list;
	private FloatView mContext;
	/**
	 * Static, so every adapter instance sees the window passed to the most recently constructed
	 * one. Only the select-last case of the Handler reads it.
	 */
	private static ChatWindow mActivity;
	private LayoutInflater inflater;
	/**
	 * Rebuilt on each image click with the download URL of every image message, in list order. The
	 * clicked image's URL is then looked up in it to choose what the viewer opens.
	 */
	private List<String> mImagesList = new ArrayList<String>();
	/**
	 * Members currently gagged in this session. The avatar long-press checks it to decide between
	 * the gag and ungag labels.
	 */
	private List<GagMemberModel> gagMemberList;
	/**
	 * Index in gagMemberList of the member last long-pressed, or -1 when that member is not in the
	 * list. Written by ChatOnLongClickAvatarListener and exposed through the getter.
	 */
	private int gagPosition;
	/**
	 * Permission flags set by the caller. The popup's first and second buttons act only when
	 * hasGag and hasRemove are true; otherwise they show a no-permission toast.
	 */
	private boolean hasGag = false;
	private boolean hasRemove = false;
	private AudioManager audioManager;
	/**
	 * Message id of the voice clip clicked last. Each next-clip search counts upward from it.
	 */
	private long cAudioId = -1;
	/**
	 * Cleared at the start of each play click and set by the play thread just before playback
	 * starts. The player's onStop auto-advances only while it is true.
	 */
	private boolean toggle = false;
	/**
	 * Two messages whose msgTime values differ by less than this share one time header, in
	 * whatever unit msgTime uses.
	 */
	private static final long closeMs = 30000;
	/**
	 * Maps message id to the holder currently showing that voice message. Only voice rows that
	 * have been bound appear here, so the next-clip search can only reach clips that have had a
	 * row.
	 */
	private Map<Long, MessageViewHolder> audioMap = new Hashtable<>();

	/**
	 * Only stored and read back through isSay and setIsSay.
	 */
	private boolean isSay = true;
	
	/**
	 * The context is used for the inflater, for name-based resource lookups and for AUDIO_SERVICE.
	 * The message list starts empty until reset or addMessage fills it.
	 */
	public ChatWindowAdapter(ChatWindow activity, FloatView context, SessionWindow sessionWindow) {
		this.mSessionWindow = sessionWindow;
		this.list = new ArrayList<Message>();
		this.mContext = context;
		this.mActivity = activity;
		this.inflater = LayoutInflater.from(context);
		this.gagMemberList = new ArrayList<GagMemberModel>();
		audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
	}

	/**
	 * Copies into the existing list, so later changes to the caller's list are not seen.
	 * setGagMemberList instead shares the caller's list.
	 */
	public void setGagList(List<GagMemberModel> members) {
		gagMemberList.clear();
		gagMemberList.addAll(members);
	}

	public List<GagMemberModel> getGagMemberList() {
		return this.gagMemberList;
	}

	/**
	 * Replaces the list reference itself, so the adapter and the caller then share one list.
	 */
	public void setGagMemberList(List<GagMemberModel> gagMemberList) {
		this.gagMemberList = gagMemberList;
	}

	public boolean isSay() {
		return isSay;
	}

	public void setIsSay(boolean isSay) {
		this.isSay = isSay;
	}

	public void setHasGag(boolean tag){
		this.hasGag = tag;
	}
	public void setHasRemove(boolean tag){
		this.hasRemove = tag;
	}

	/**
	 * Inflates a fresh row for the message's content type and direction, finding each layout by
	 * name at run time and inflating it with no parent. Any unlisted content type falls back to
	 * the text layouts, the same fallback getItemViewType uses, so recycled views keep matching
	 * their type.
	 */
	private View createViewByMessage(Message message) {
		View v;
		// 根据消息内容和消息类型获取不同的item布局
		switch (message.getContentType()) {
		case TEXT:
			if (message.getDirect() == Direct.RECEIVE){
				v = inflater
						.inflate(
								Utils.getResourceId(mContext,
										"item_wmsg_text_recv", "layout"), null);
			} else {
				v = inflater.inflate(
						Utils.getResourceId(mContext, "item_wmsg_text_send",
								"layout"), null);
			}
			break;
		case IMAGE:
			if (message.getDirect() == Direct.RECEIVE) {
				v = inflater.inflate(
						Utils.getResourceId(mContext, "item_wmsg_image_recv",
								"layout"), null);
			} else {
				v = inflater.inflate(
						Utils.getResourceId(mContext, "item_wmsg_image_send",
								"layout"), null);
			}
			break;
		case AUDIO:
			if (message.getDirect() == Direct.RECEIVE){
				v = inflater.inflate(
						Utils.getResourceId(mContext, "item_wmsg_audio_recv",
								"layout"), null);
			}
			else {
				v = inflater.inflate(
						Utils.getResourceId(mContext, "item_wmsg_audio_send",
								"layout"), null);
			}
			break;
		case CARD:
			if (message.getDirect() == Direct.RECEIVE){
				v = inflater.inflate(
						Utils.getResourceId(mContext, "item_wmsg_card_recv",
								"layout"), null);
			}
			else{
				v = inflater.inflate(
						Utils.getResourceId(mContext, "item_wmsg_card_send",
								"layout"), null);
			}
			break;
		case COLLECT:
			if (message.getDirect() == Direct.RECEIVE){
				v = inflater.inflate(
						Utils.getResourceId(mContext, "item_wmsg_collect_recv",
								"layout"), null);
			}
			else{
				v = inflater.inflate(
						Utils.getResourceId(mContext, "item_wmsg_collect_send",
								"layout"), null);
			}
			break;
		// Notices use one layout whatever their direction.
		case NOTIFY:
			v = inflater
					.inflate(
							Utils.getResourceId(mContext,
									"item_wmsg_notify", "layout"), null);
			break;
		default:
			if (message.getDirect() == Direct.RECEIVE){
				v = inflater.inflate(
						Utils.getResourceId(mContext, "item_wmsg_text_recv",
								"layout"), null);
			}
			else{
				v = inflater.inflate(
						Utils.getResourceId(mContext, "item_wmsg_text_send",
								"layout"), null);
			}
			break;
		}

		return v;
	}

	@Override
	public int getViewTypeCount() {
		return 11;
	}

	@Override
	public int getItemViewType(int position) {
		// Mirrors the layout choice in createViewByMessage. Every type except NOTIFY is split by
		// direction. For TEXT and unknown types, any direction other than RECEIVE counts as sent;
		// IMAGE and the others reach the same result through their fall-through return.
		Message message = getItem(position);
		switch (message.getContentType()) {
		default:
			if (message.getDirect() != Direct.RECEIVE) {
				return MESSAGE_TYPE_SENT_TXT;
			}
			return MESSAGE_TYPE_RECV_TXT;
		case TEXT:
			if (message.getDirect() != Direct.RECEIVE)
				return MESSAGE_TYPE_SENT_TXT;
			return MESSAGE_TYPE_RECV_TXT;
		case IMAGE:
			if (message.getDirect() == Direct.RECEIVE)
				return MESSAGE_TYPE_RECV_IMAGE;
			return MESSAGE_TYPE_SENT_IMAGE;
		case CARD:
			if (message.getDirect() == Direct.RECEIVE)
				return MESSAGE_TYPE_RECV_CARD;
			return MESSAGE_TYPE_SENT_CARD;
		case AUDIO:
			if (message.getDirect() == Direct.RECEIVE)
				return MESSAGE_TYPE_RECV_VOICE;
			return MESSAGE_TYPE_SENT_VOICE;
		case COLLECT:
			if (message.getDirect() == Direct.RECEIVE)
				return MESSAGE_TYPE_RECV_COLLECT;
			return MESSAGE_TYPE_SENT_COLLECT;
		case NOTIFY:
			return MESSAGE_TYPE_NOTIFY;
		}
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
	 * Neither clear nor reset notifies the ListView. Call refresh or notifyDataSetChanged after
	 * either one.
	 */
	public void clear() {
		list.clear();
	}

	/**
	 * Replaces the contents of the same list object rather than swapping in the caller's list, so
	 * the caller's list is never shared.
	 */
	public void reset(List<Message> messages) {
        if(list.size()>0){
        	list.clear();
        }
		list.addAll(messages);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever a message is inserted above.
		return position;
	}

	/**
	 * Picks the avatar source in order: the user's own avatar URL from preferences for sent
	 * messages, a fixed mipmap for received customer-service messages, the contact's avatar when
	 * the sender is known, and otherwise a null URI so a recycled row does not keep an old face.
	 */
	private void setAvatar(final Message message, MessageViewHolder holder) {
		IMMember imEntity = IMContactsManager.getInstance().findMemberByUId(
				message.getFromId());
		if (message.getDirect() == Direct.SEND) {
			String avatarUrl = PreferenceHelper.readString(mContext, "user",
					"avatar");
			ImageLoader.getInstance().displayImage(avatarUrl, holder.avatar);
		}
		else if (message.getcType().getNumber() == MsgMethodProto.CType.CTYPE_CS_VALUE
				&& message.getDirect() == Direct.RECEIVE) {
			holder.avatar.setImageResource(Utils.getResourceId(mContext,
					"uu_cs", "mipmap"));
		} else if (imEntity != null) {
			ImageLoader.getInstance().displayImage(imEntity.getMemberAvatar(),
					holder.avatar);
		} else {
			ImageLoader.getInstance().displayImage(null, holder.avatar);
		}
		// Replaces any click listener left over from a recycled row with one that does nothing.
		holder.avatar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row's holder looks up only the views its content type needs. A recycled row keeps
		// the holder from its first bind, which stays valid because ListView recycles within one
		// view type.
		final Message message = getItem(position);
		MessageViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new MessageViewHolder();
			viewHolder.position = position;
			convertView = createViewByMessage(message);
			viewHolder.name = (TextView) convertView.findViewById(Utils
					.getResourceId(mContext, "tv_chat_name", null));

			viewHolder.avatar = (CircleImageView) convertView
					.findViewById(Utils.getResourceId(mContext, "chat_head",
							null));
			viewHolder.status = (ImageView) convertView.findViewById(Utils
					.getResourceId(mContext, "iv_chat_status", null));
			viewHolder.progressBar = (ProgressBar) convertView
					.findViewById(Utils.getResourceId(mContext,
							"prob_chat_progress", null));

			viewHolder.chatLayout = (LinearLayout) convertView
					.findViewById(Utils.getResourceId(mContext, "lv_chat_content", null));
			viewHolder.timeLayout = (LinearLayout) convertView.findViewById(R.id.lv_time_layout);
			viewHolder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);

			switch (message.getContentType()) {
			case TEXT:
				viewHolder.txtContent = (TextView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"tv_chat_text", null));
				break;
			case IMAGE:
				viewHolder.imgContent = (ImageView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"iv_chat_image", null));
				break;
			case AUDIO:
				viewHolder.audContent = convertView.findViewById(Utils
						.getResourceId(mContext, "view_chat_audio", null));
				viewHolder.audLen = (TextView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"tv_chat_duration", null));
				viewHolder.unRead = convertView.findViewById(Utils
						.getResourceId(mContext, "view_chat_unread", null));
				// 获取buddle 的宽度 TextView
				viewHolder.audWidth = (TextView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"txt_chat_audio", null));
				// handleVoiceMessage puts the holder in audioMap on every bind.
				break;
			case CARD:
				viewHolder.cardName = (TextView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"tv_chat_card_name", null));
				viewHolder.cardAvatar = (CircleImageView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"iv_chat_card_avatar", null));
				viewHolder.cardId = (TextView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"tv_chat_card_id", null));
				viewHolder.cardLevel = (ImageView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"iv_chat_card_level", null));
				viewHolder.cardSign = (TextView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"tv_chat_card_sign", null));
				break;
			case COLLECT:
				viewHolder.collectTitle = (TextView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"tv_chat_collect_title", null));
				viewHolder.collectPhoto = (CircleImageView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"iv_chat_collect_photo", null));
				viewHolder.collectContent = (TextView) convertView
						.findViewById(Utils.getResourceId(mContext,
								"tv_chat_collect_content", null));
				break;
			default:
				break;
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) convertView.getTag();
			// position is rewritten on every bind because showTime and the status-icon resend
			// click read it, and the holder may have shown another row before.
			viewHolder.position = position;
		}

		// Content is bound first. The notify handler puts its text into the time strip, so NOTIFY
		// rows skip the avatar, time and name steps; showTime would otherwise overwrite or hide
		// that text.
		handleMessage(message, viewHolder);
		if (message.getContentType() != MessageType.NOTIFY) {
			setAvatar(message, viewHolder);
			showTime(message, viewHolder);
			showNickName(message, viewHolder);
		}
		return convertView;
	}

	/**
	 * The first row always shows its time. Each later row shows it only when isCloseTime against
	 * the previous message is false. Example: previous msgTime 1000 and this one 30999 gives a
	 * difference of 29999, below closeMs, so the header is hidden; at 31000 the difference is
	 * 30000, so it shows.
	 */
	private void showTime(Message message, MessageViewHolder viewHolder) {
		if (viewHolder.position == 0) {
			viewHolder.timeTv.setText(DateUtil.getSessionTime((int)message.getMsgTime()));
			viewHolder.timeLayout.setVisibility(View.VISIBLE);
		} else {
			if (isCloseTime(message.getMsgTime(),
					list.get(viewHolder.position - 1).getMsgTime())) {
				viewHolder.timeLayout.setVisibility(View.GONE);
			} else {
				viewHolder.timeTv.setText(DateUtil.getSessionTime((int)message.getMsgTime()));
				viewHolder.timeLayout.setVisibility(View.VISIBLE);
			}

		}
	}

	private void showNickName(Message message, MessageViewHolder viewHolder) {
		// The name appears only on received messages whose session type isMuc accepts. It falls
		// back to the numeric sender id when the contact is unknown or has an empty name.
		if (message.getDirect() == Direct.RECEIVE
				&& SessionKeyUtils
						.isMuc(message.getcType().getNumber())) {

			viewHolder.name.setVisibility(View.VISIBLE);
			String name = String.valueOf(message.getFromId());
			IMMember member = IMContactsManager.getInstance().findMemberByUId(
					message.getFromId());
			if (member != null && !TextUtils.isEmpty(member.getMemberName())) {
				name = member.getMemberName();
			}
			viewHolder.name.setText(name);
			// The name view may be recycled from a row that had a tag.
			viewHolder.name.setCompoundDrawables(null, null, null, null);
			// Role tags only apply to group sessions. The sender's tie map is keyed by this
			// session's id, and a missing key leaves the name with no icon.
			if (message.getDirect() == Direct.RECEIVE
					&& message.getcType().getNumber() == MsgMethodProto.CType.CTYPE_GROUP_VALUE) {
				IMMember m = IMContactsManager.getInstance()
						.findMemberByUId(message.getFromId());
				if (m != null) {
					Map<Long, Integer> tips = m.getTieMap();
					if (tips.containsKey(SessionKeyUtils.getSessionId(message
							.getSessionKey()))) {
						int tip = tips.get(SessionKeyUtils.getSessionId(message
								.getSessionKey()));
						int resId = 0;
						// Role codes map to tag icons: -1 president, 10 vice president, 11
						// discipline, 12 culture, and 13 and 14 manager. For 14 the icon is set
						// before control reaches default. Code 20 and any unlisted code leave
						// resId at 0, so no icon is shown.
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
						case 20:
							resId = 0;
							break;
						case 14:
							resId = R.mipmap.tag_chat_manager;
						default:
							break;
						}
						// setCompoundDrawables uses the drawable's own bounds, which is why the
						// bounds are set to the intrinsic size before it is attached.
						if (resId != 0) {
							Drawable drawable = mContext.getResources()
									.getDrawable(resId);
							// 设置宽高
							drawable.setBounds(0, 0,
									drawable.getIntrinsicWidth(),
									drawable.getIntrinsicHeight());
							viewHolder.name.setCompoundDrawables(null, null,
									drawable, null);
							viewHolder.name.setCompoundDrawablePadding(10);
						}
					}
				}
			}
			// The admin long-press menu is offered only for members the contacts manager knows.
			// Otherwise any listener from a recycled row is removed.
			if (member != null) {
				viewHolder.avatar
						.setOnLongClickListener(new ChatOnLongClickAvatarListener(
								member.getMemberId(), message));
			} else {
				viewHolder.avatar.setOnLongClickListener(null);
			}
		} else {
			// Reached by every row except received messages in a session that isMuc accepts.
			viewHolder.name.setVisibility(View.GONE);
			// Only rows whose layout has a status icon get the resend click. It sets the status to
			// CREATE and refreshes, and on the next bind the content handler's default branch
			// calls send again.
			if(viewHolder.status != null){
				viewHolder.status.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						message.setStatus(Status.CREATE);
						refreshSeekTo(viewHolder.position);
					}
				});
			}
		}
	}

	/**
	 * Compares the absolute difference, so the order of the two times does not matter. Equal times
	 * count as close; a difference of exactly closeMs does not.
	 */
	public boolean isCloseTime(long srcTime, long destTime) {
		long diff = srcTime - destTime;
		if (diff < 0) {
			diff = -diff;
		}
		if (diff < closeMs) {
			return true;
		}
		return false;
	}
	private void handleMessage(Message message, MessageViewHolder viewHolder) {
		// NOTIFY rows are filled here too. Content types with no case leave the row's views as
		// they were.
		switch (message.getContentType()) {
		case AUDIO:
			handleVoiceMessage(message, viewHolder);
			break;
		case IMAGE:
			handleImageMessage(message, viewHolder);
			break;
		case CARD:
			handleCardMessage(message, viewHolder);
			break;
		case TEXT:
			handleTextMessage(message, viewHolder);
			break;
		case COLLECT:
			handlerCollectMessage(message, viewHolder);
			break;
		case NOTIFY:
			handlerNotifyMessage(message, viewHolder);
			break;
		}
	}

	private void handlerNotifyMessage(final Message message,
			MessageViewHolder holder) {
		NotifyMessageContent body = (NotifyMessageContent) message.getContent();
		// Notices reuse the time strip to show their message, which is why getView does not call
		// showTime for them.
		holder.timeTv.setText(body.getMessage());
		holder.timeLayout.setVisibility(View.VISIBLE);
	}

	private void handleTextMessage(final Message message,
			MessageViewHolder holder) {
		TextMessageContent msgBody = (TextMessageContent) message.getContent();
		String text = msgBody.getMessage();
		// If emoji parsing throws, the exception is only printed and the text view is not updated.
		try {
			holder.txtContent.setText(Emoparser.getInstance(mContext)
					.emoCharsequence(text));

		} catch (Exception e) {
			e.printStackTrace();
		}
		// SUCCESS hides both the spinner and the status icon, FAILURE shows the status icon, and
		// PROGRESS shows the spinner. Any other status, such as CREATE after a resend tap, shows
		// the spinner and starts a send whose callbacks trigger a rebind.
		if (message.getDirect() == Direct.SEND) {
			//根据消息的发送状态进行枫控件的显示和消息的发送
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
		
		holder.chatLayout.setOnLongClickListener(new ChatOnLongClickTextListener(
				message.getFromId(),message));
	}

	private void handleImageMessage(final Message message,
			MessageViewHolder holder) {
		// Only this handler checks for a null holder.
		if (holder == null)
			return;
		//获得消息的内容
		ImageMessageContent imc = (ImageMessageContent) message.getContent();
		// Reset to the placeholder first so a recycled row does not show the previous picture
		// while the new one loads.
		holder.imgContent.setImageResource(R.mipmap.default_image);
		String filePath = null;
		// For received images, localUrl is only passed on to showImageThumbnailView, where it is
		// logged. The spinner is hidden whatever the download state.
		if (message.getDirect() != Direct.SEND) {
			holder.progressBar.setVisibility(View.INVISIBLE);
			if(imc.getLocalUrl()!= null){
				filePath = imc.getLocalUrl();
			}
		} else {
			filePath = imc.getLocalUrl();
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
			// Unlike text messages, the default case sends without changing the spinner or the
			// status icon.
			default:
				send(message, holder);
				break;
			}
		}
		// 点击后在悬浮窗中查看大图
		holder.imgContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Collects the URL of every image message so the viewer's list lines up with the
				// conversation. index stays 0 when the clicked URL is not found, for example when
				// md5 is empty and the source URL is used instead.
				mImagesList.clear();
				if (getCount() > 0) {
					for (int i = 0; i < getCount(); i++) {
						if (getItem(i).getContentType() == MessageType.IMAGE) {
							ImageMessageContent body = (ImageMessageContent) getItem(i)
									.getContent();
							String md5 = body.getMd5();
							mImagesList.add(IMClient.getInstance()
									.getDownloadUrl(md5, false, true));
						}
					}

				}
				String nowImage;
				ImageMessageContent body = (ImageMessageContent) message
						.getContent();
				String md5 = body.getMd5();
				nowImage = IMClient.getInstance().getDownloadUrl(md5, false, true);
				if(TextUtils.isEmpty(md5)){
					nowImage = message.getSourceUrl();
				}
				int index = 0;
				for (int i = 0; i < mImagesList.size(); i++) {
					if (mImagesList.get(i).equals(nowImage)) {
						index = i;
						break;
					}
				}

				JSON.toJSONString(mImagesList);

                // Opens the viewer window, then passes only the chosen URL to it under the key
                // keysession.
                FloatView.show(mContext, FloatView.class, 104);
                Bundle data=new Bundle();
                data.putString("keysession", mImagesList.get(index));
                mContext.sendData(102, FloatView.class, 104, 23, data);
			}
		});

		showImageThumbnailView(holder.imgContent, filePath, message);

	}

	/**
	 * Shows a local thumbnail file when thumbnailUri is set. Otherwise it loads the download URL
	 * built from md5, asking for the thumbnail variant when getThumbnail() is 1. It returns false,
	 * leaving the placeholder in place, when neither a thumbnail path nor an md5 is available. The
	 * full-size path is only logged.
	 */
	private boolean showImageThumbnailView(ImageView iv,
			String localFullSizePath, Message message) {
		boolean result = true;
		ImageMessageContent body = (ImageMessageContent) message.getContent();
		String thumbnailPath = body.getThumbnailUri();
		String md5 = body.getMd5();
		String filename = body.getFileName();
		logger.d("local = " + localFullSizePath + " md5: " + md5 + ",filename:"
				+ filename + ",thumbnailPath:" + thumbnailPath);

		if (thumbnailPath == null) {
			if (md5 == null || TextUtils.isEmpty(md5)) {
				result = false;
			} else {
				String url = IMClient.getInstance().getDownloadUrl(md5,
						body.getThumbnail() == 1, true);
				logger.d("imageUrl = " + url);
				ImageLoader.getInstance().displayImage(url, iv);
			}
		} else if (thumbnailPath != null) {
			ImageLoader.getInstance().displayImage("file://" + thumbnailPath,
					iv);
		}
		return result;
	}

	private void handleVoiceMessage(final Message message,
			MessageViewHolder holder) {
		// The content is captured by the click listener below, which reads its local URL at click
		// time.
		AudioMessageContent amc = (AudioMessageContent) message.getContent();
		// A recycled row is re-keyed under the message it shows now.
		audioMap.values().remove(holder);
		// Removing the holder first keeps each holder under at most one id, so a recycled row
		// cannot be clicked on behalf of a message it no longer shows.
		audioMap.put(message.getMsgId(), holder);
		final int audioReadStatus = message.getReadStatus();
		long duration = amc.getDuration();

		// The label shows the real length, while the bubble width is capped at 15 units of 20
		// pixels. Example: 7 gives 140 and 40 gives 300, the same as 15.
		holder.audLen.setText(duration + "\"");
		if (duration > 15)
			duration = 15;
		
		holder.audWidth.setWidth((int) duration * 20);

		// For received clips, the unread dot shows until the read status is AUDIO_READED.
		if (message.getDirect() != Direct.SEND) {
			if (message.getReadStatus() == IMConstant.AUDIO_READED) {
				holder.unRead.setVisibility(View.INVISIBLE);
			} else {
				holder.unRead.setVisibility(View.VISIBLE);
			}
			// While a received clip is still downloading, the callback stores the finished file
			// name as the source URL, which the play click then checks as its second choice of
			// path.
			if (message.getStatus() == Status.PROGRESS) {
				holder.progressBar.setVisibility(View.VISIBLE);
				logger.d("voice recive msg backend receive");
				((FileMessageContent) message.getContent())
						.setDownloadCallback(new ICallBack() {
							@Override
							public void onSuccess(String fileName) {
								message.setSourceUrl(fileName);
							}

							@Override
							public void onError(int code, String text) {
							}

							@Override
							public void onProgress(int percent, String text) {
							}
						});
			} else {
				holder.progressBar.setVisibility(View.INVISIBLE);
			}
		} else {
			// Sent clips follow the same status rules as text, except that the default case sends
			// without changing the spinner or the status icon.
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

		holder.chatLayout
				.setOnLongClickListener(new ChatOnLongClickAudioListener(
						message.getFromId(),message));

		// Play click: it stops every other animation, resolves a file, marks the clip read, stops
		// the current playback, then starts the new clip on a background thread. Clicking the clip
		// that is already playing only stops it.
		holder.chatLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggle = false; // 重置当前点击
				cAudioId = message.getMsgId();
				// 停止所有语音的运行动画
				for (Long id : audioMap.keySet()) {
					MessageViewHolder avh = audioMap.get(id);
					AnimationDrawable animationDrawable = (AnimationDrawable) avh.audContent
							.getBackground();
					if (animationDrawable != null
							&& animationDrawable.isRunning()) {
						animationDrawable.stop();
						animationDrawable.selectDrawable(0);
					}
				}
				// Prefers the local file, then the downloaded source file. If neither exists on
				// disk, it starts a download and skips ahead.
				String playPath;
				if (amc.getLocalUrl() != null&& new File(amc.getLocalUrl()).exists()) {
					playPath = amc.getLocalUrl();
				} else if (message.getSourceUrl() != null&& new File(message.getSourceUrl()).exists()) {
					playPath = message.getSourceUrl();
				} else {
					Toast.makeText(mContext, "该语音文件正在下载", Toast.LENGTH_SHORT)
							.show();
					// The download thread is built first but started only after the next-clip
					// search. The search may click another row, which starts that clip's own play
					// sequence.
					DownloadVoiceFileThread rmt = new DownloadVoiceFileThread(
							message);
					int i = 1;
					while (true) {
						// The next clip is found by stepping the message id up by one up to and
						// including lastMsgId. Only messages whose rows are in audioMap can be
						// found.
						if ((cAudioId + i) <= mSessionWindow.getLastMsgId()) {
							if (audioMap.containsKey(cAudioId + i)) {
								audioMap.get(cAudioId + i).chatLayout
										.performClick();
								break;
							}
							i++;
						} else {
							break;
						}
					}
					new Thread(rmt).start();
					return;
				}

				// Checks again that the chosen file exists. If it is gone, playback moves to the
				// next clip that has a row, the same way as the download branch.
				File file = new File(playPath);
				if (!file.exists()) {
					Toast.makeText(mContext, "语音文件已丢失", Toast.LENGTH_SHORT).show();
					// 播放下一个
					int i = 1;
					while (true) {
						if ((cAudioId + i) <= mSessionWindow.getLastMsgId()) {
							if (audioMap.containsKey(cAudioId + i)) {
								MessageViewHolder avh = audioMap
										.get(cAudioId + i);
								avh.chatLayout.performClick();
								break;
							}
							i++;
						} else {
							break;
						}
					}
					return;
				}
				// Forcing SUCCESS and refreshing makes the rebind hide any spinner left on this
				// row.
				message.setStatus(Status.SUCCESS);
				updateSendedView(message, holder);
				// audioReadStatus was captured at bind time. An unread clip is marked read and
				// saved through the message manager so the dot stays hidden after a reload.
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
				String currentPlayPath = AudioPlayerHandler.getInstance()
						.getCurrentPlayPath();
				// A clip that is already playing is stopped. If it is the same file, the click
				// only stops it and no new playback starts.
				if (currentPlayPath != null
						&& AudioPlayerHandler.getInstance().isPlaying()) {
					AudioPlayerHandler.getInstance().stopPlayer();
					if (currentPlayPath.equals(playPath))
						return;
				}

				// The background AnimationDrawable is captured here so that onStop resets the
				// animation of the row that started playback.
				final AnimationDrawable animationDrawable = (AnimationDrawable) holder.audContent
						.getBackground();
				// The listener is replaced on every play. Because toggle stays false until the
				// play thread sets it, a stop that arrives before then does not advance to the
				// next clip.
				AudioPlayerHandler.getInstance().setAudioListener(
						new AudioListener() {
							@Override
							public void onStop() {
								if (animationDrawable != null
										&& animationDrawable.isRunning()) {
									animationDrawable.stop();
									animationDrawable.selectDrawable(0);
								}
								// Releases the audio focus that the play thread took before
								// starting.
								Utils.muteAudioFocus(mContext, false);
								boolean isPlay = PreferenceHelper.readBoolean(
										mContext, "float_set", "isPlay");
								// Auto-advance after a clip ends needs both the "isPlay"
								// preference and toggle set by the play thread. The search
								// includes lastMsgId itself.
								if (isPlay) {
									if (toggle) {
										// 播放下一个
										int i = 1;
										while (true) {
											if ((cAudioId + i) < mSessionWindow
													.getLastMsgId() + 1) {
												if (audioMap
														.containsKey(cAudioId
																+ i)) {
													MessageViewHolder avh = audioMap
															.get(cAudioId + i);
													avh.chatLayout
															.performClick();
													break;
												}
												i++;
											} else {
												break;
											}
										}
									}
								}
							}
						});
				final String finalPlayPath = playPath;
				// Sets toggle, waits 200 ms, takes audio focus and starts playback off the UI
				// thread. The animation start is posted to the view so it runs on the UI thread.
				Thread myThread = new Thread() {
					@Override
					public void run() {
						try {
							toggle = true;
							Thread.sleep(200);
							Utils.muteAudioFocus(mContext, true);
							AudioPlayerHandler.getInstance().startPlay(
									finalPlayPath);
							holder.audContent.post(new Runnable() {
								@Override
								public void run() {
									animationDrawable.start();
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

	private void handleCardMessage(final Message message,
			MessageViewHolder holder) {
		// Card fields are final because the click listener reads cardId when tapped.
		final CardContent body = (CardContent) message.getContent();
		final String cardName = body.getCardName();
		final long cardId = body.getCardId();
		final String cardSign = body.getCardSign();
		int cardLevel = body.getCardLevel();
		holder.cardName.setText(cardName);
		holder.cardId.setText(String.valueOf(cardId));
		holder.cardSign.setText(cardSign);
		// A short id adds the tag icon after the id. Otherwise the icon is cleared so a recycled
		// row does not keep it.
		if (body.isHasShortId()) {
			Drawable drawable = mContext.getResources().getDrawable(
					R.mipmap.tag_liang);
			// 设置宽高
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			holder.cardId.setCompoundDrawables(null, null, drawable, null);
			holder.cardId.setCompoundDrawablePadding(10);
		} else {
			holder.cardId.setCompoundDrawables(null, null, null, null);
		}
		holder.cardAvatar.setBorderRadius(10);
		holder.cardAvatar.setType(1);
		ImageLoader.getInstance().displayImage(body.getCardAvatar(),
				holder.cardAvatar);
		// Only whether the level is 0 is used: a level of 0 hides the level icon and any other
		// value shows it.
		if (cardLevel == 0) {
			holder.cardLevel.setVisibility(View.GONE);
		} else {
			holder.cardLevel.setVisibility(View.VISIBLE);
		}
		// Stores the card id in preferences under fl / flscoatyid, then opens the title-bar
		// activity by class name, passing the target fragment class as the targetClass extra.
		// FLAG_ACTIVITY_NEW_TASK is set on the intent.
		holder.chatLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				try {
					Class<?> titleClass = Class
							.forName("com.miverix.lulu.view.TitleBarActivity");
					Class<?> clazz = Class
							.forName("com.miverix.lulu.view.main.sociaty.SociatyAfterFragment");
					PreferenceHelper.write(mContext, "fl", "flscoatyid",cardId);
					bundle.putSerializable("targetClass", clazz);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setClass(mContext, titleClass);
					intent.putExtras(bundle);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				mContext.startActivity(intent);
			}
		});
		if (message.getDirect() != Direct.SEND) {
			holder.progressBar.setVisibility(View.INVISIBLE);
		} else {
			// For sent cards, SUCCESS, FAILURE and PROGRESS all hide both the spinner and the
			// status icon. Any other status triggers a send.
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

	private void handlerCollectMessage(final Message message,
			MessageViewHolder holder) {
		CollectContent body = (CollectContent) message.getContent();
		String collectTitle = body.getCollectTitle();
		body.getCollectId();
		String collectPhoto = body.getCollectPhoto();
		String collectContent = body.getCollectContent();
		holder.collectTitle.setText(collectTitle);
		holder.collectContent.setText(collectContent);
		// An empty or null photo hides the image view rather than leaving the one from a recycled
		// row.
		if (TextUtils.isEmpty(collectPhoto)) {
			holder.collectPhoto.setVisibility(View.GONE);
		} else {
			holder.collectPhoto.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(collectPhoto,
					holder.collectPhoto);
		}
		// Replaces any click listener from a recycled row with one that does nothing.
		holder.chatLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		if (message.getDirect() != Direct.SEND) {
			holder.progressBar.setVisibility(View.INVISIBLE);
		} else {
			// Same status rules as cards: the three known states hide both indicators, and any
			// other status sends.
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
	/**
	 * Ignores a message whose msgId is already in the list, so repeated pushes of the same message
	 * add one row.
	 */
	public void addMessage(Message message) {
		if(!hasSameMsg(message)){
			list.add(message);
		}
	}

	/**
	 * Also skips duplicates, in which case nothing is inserted at position.
	 */
	public void addMessage(Message msg, int position) {
		if(!hasSameMsg(msg)){
			list.add(position, msg);
		}
	}

	/**
	 * Linear scan comparing msgId values, so each add costs time in proportion to the list length.
	 */
	public boolean hasSameMsg(Message msg) {
		boolean tag = false;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getMsgId() == msg.getMsgId()) {
				tag =  true;
				break;
			}
		}
		return tag;
	}

	/**
	 * Success, error and progress callbacks all just schedule a refresh. The rebind then reads the
	 * status the message manager left on the message to choose what to show.
	 */
	private void send(final Message message, final MessageViewHolder holder) {
		logger.d("in a sendfileMessage,id:" + message.getMsgId()
				+ "--------status:" + message.getStatus());
		IMMessageManager.getInstance().sendMessage(message, new ICallBack() {
			@Override
			public void onSuccess(String fileName) {
				updateSendedView(message, holder);
			}

			@Override
			public void onError(int code, String text) {
				// 发送失败
				updateSendedView(message, holder);
			}

			@Override
			public void onProgress(int percent, String text) {
				// 发送中
				updateSendedView(message, holder);
			}
		});


	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	/**
	 * Caches the view lookups of one row. Only the fields for that row's content type are filled;
	 * the rest stay null.
	 */
	public static class MessageViewHolder {
		public TextView name;
		public ImageView status;
		public CircleImageView avatar;
		public ProgressBar progressBar;
		public LinearLayout chatLayout;
		public LinearLayout timeLayout;
		public TextView timeTv;
		
		public TextView txtContent;
		public ImageView imgContent;
		public View audContent;
		public TextView audLen;
		public TextView audWidth;
		public View unRead;

		//名片内容
		public TextView cardName;
		public CircleImageView cardAvatar;
		public TextView cardId;
		public ImageView cardLevel;
		public TextView cardSign;

		public int collectId;
		public TextView collectTitle;
		public CircleImageView collectPhoto;
		public TextView collectContent;

		/**
		 * Position of the row this holder was last bound to, rewritten on each getView.
		 */
		public int position; // 当前item的位置
	}

	public int getGagPosition() {
		return gagPosition;
	}

	public void setGagPosition(int gagPosition) {
		this.gagPosition = gagPosition;
	}

	// 发送状态变化后刷新列表
	private void updateSendedView(final Message message,
			final MessageViewHolder holder) {
		// Posts to the Handler so notifyDataSetChanged runs on the Handler's thread even when the
		// send callback arrives on another thread. The message and holder arguments are not used.
		android.os.Message msg = new android.os.Message();
		msg.what = 110;
		handler.sendMessage(msg);
	}

	/**
	 * Created with the no-argument constructor, so it runs on the Looper of the thread that
	 * constructs the adapter.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 110:
				ChatWindowAdapter.this.notifyDataSetChanged();
				break;
			case HANDLER_MESSAGE_REFRESH_LIST:
				ChatWindowAdapter.this.notifyDataSetChanged();
				break;
			case HANDLER_MESSAGE_SELECT_LAST:
				// The instanceof check also skips the case when mActivity is null. The selection
				// is applied only when the list has rows.
				if (mActivity instanceof ChatWindow) {
					ListView listView = mActivity
							.getmListView();
					if (getCount() > 0) {
						listView.setSelection(getCount()+1);
					}
				}
				break;
			// The redraw comes from the refresh message that refreshSeekTo sends first; this case
			// only reads arg1.
			case HANDLER_MESSAGE_SEEK_TO:
				int position = msg.arg1;
				break;
			}
		}
	};

	/**
	 * Adds a refresh only if none is already queued, so bursts of calls cause one redraw.
	 */
	public void refresh() {
		if (!handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
			android.os.Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
			handler.sendMessage(msg);
		}
	}

	/**
	 * Refresh is queued before select, so the selection runs after the list has taken in the new
	 * count.
	 */
	public void refreshSelectLast() {
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SELECT_LAST));
	}

	/**
	 * Used by the resend tap on a status icon.
	 */
	public void refreshSeekTo(int position) {
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
		android.os.Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
		msg.arg1 = position;
		handler.sendMessage(msg);
	}

	/**
	 * Stores the sender and message but returns false without doing anything, so the long-press is
	 * not consumed.
	 */
	public class ChatOnLongClickTextListener implements OnLongClickListener {

        private long otherId;
		private Message message;

        public ChatOnLongClickTextListener(long otherId,Message message) {
            this.otherId = otherId;
			this.message = message;
        }

		@Override
		public boolean onLongClick(View v) {
			return false;
		}
	}

	/**
	 * Same as the text listener: it stores the sender and message and returns false without
	 * acting.
	 */
	public class ChatOnLongClickAudioListener implements OnLongClickListener {

        private long otherId;
		private Message message;

        public ChatOnLongClickAudioListener(long otherId,Message message) {
            this.otherId = otherId;
			this.message = message;
        }

		@Override
		public boolean onLongClick(View v) {
			return false;
		}
	}
	/**
	 * Builds the group-admin popup for a member. The first button gags or ungags, depending on
	 * whether the member is in gagMemberList; the second removes them from the group.
	 */
	public class ChatOnLongClickAvatarListener implements OnLongClickListener {
		private boolean isGag;
		private long otherId;
		private Message message;

		public ChatOnLongClickAvatarListener(long otherId, Message message) {
			this.otherId = otherId;
			this.message = message;
		}

		@Override
		public boolean onLongClick(View v) {
			isGag = false;
			gagPosition = -1;
			// Scans the whole list, so with duplicate entries gagPosition ends at the last match.
			for (int i = 0; i < gagMemberList.size(); i++) {
				if (gagMemberList.get(i).getMemberId() == otherId) {
					isGag = true;
					gagPosition = i;
				}
			}
			List<String> button = new ArrayList<String>();
			button.add(isGag ? "解除禁言" : "禁言");
			button.add("移出群");
			new MyPopupWindowf(mContext, v, button, message, otherId,
					new IPopupClickListener() {

						@Override
						public void oneListener(long otherId, Message message) {
							// Calls memberGag by reflection on a new instance of the navigator
							// class, passing 1 to gag a member not yet gagged and 0 to lift the
							// gag, plus this adapter. Any reflection failure is only printed.
							if(hasGag){
								try {
									Class<?> myClass = Class.forName("com.miverix.lulu.view.main.NavigatorActivity");
									myClass.getMethod("memberGag", Context.class,int.class,long.class,ChatWindowAdapter.class)
											.invoke(myClass.newInstance(), mContext, !isGag?1:0, otherId,ChatWindowAdapter.this);
								} catch (ClassNotFoundException e) {
									e.printStackTrace();
								} catch (NoSuchMethodException e) {
									e.printStackTrace();
								} catch (InvocationTargetException e) {
									e.printStackTrace();
								} catch (InstantiationException e) {
									e.printStackTrace();
								} catch (IllegalAccessException e) {
									e.printStackTrace();
								}
							}else{
								Toast.makeText(mContext, "当前您无权限操作", Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void twoListener(long otherId, Message message) {
							if(hasRemove){
								// Looks up the group from this session's id. Removal calls
								// deleteGroupMemberAction by reflection with the group id, the
								// group IM id and the member id as a string, and a missing group
								// shows a failure toast.
								IMGroup group = IMGroupManager.getInstance().findGroupByGroupImId(SessionKeyUtils.getSessionId(mSessionWindow.getSessionKey()));
								if(group != null){
									//移出群
									try {
										Class<?> myClass = Class.forName("com.miverix.lulu.view.main.NavigatorActivity");
										myClass.getMethod("deleteGroupMemberAction", Context.class,long.class,long.class,String.class)
												.invoke(myClass.newInstance(), mContext, group.getGroupId(),group.getGroupImId(),String.valueOf(otherId));
									} catch (ClassNotFoundException e) {
										e.printStackTrace();
									} catch (InvocationTargetException e) {
										e.printStackTrace();
									} catch (NoSuchMethodException e) {
										e.printStackTrace();
									} catch (InstantiationException e) {
										e.printStackTrace();
									} catch (IllegalAccessException e) {
										e.printStackTrace();
									}
								}else{
									Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(mContext, "当前您无权限操作", Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void threeListener(long otherId, Message message) {
						}
					});
			// Returns false, so the long-press is not reported as consumed.
			return false;
		}
	}

}
