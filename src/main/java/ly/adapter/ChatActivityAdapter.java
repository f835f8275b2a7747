/*
 * Binds a list of IM messages to ListView rows, with one of ten layouts picked by content type
 * (text, image, audio, card, collect) and direction. getView inflates or reuses a row and caches
 * its child views in a MessageViewHolder. It then fills in the content, avatar and time divider,
 * and for received multi-user messages the sender name and role tag. Outgoing messages whose
 * status is not SUCCESS, FAILURE or PROGRESS are sent from inside binding, and the SDK callbacks
 * refresh the list on the UI thread. Voice rows share audioMap, cAudioId and toggle, which let a
 * tap stop other animations and let playback move on to the next bound voice row.
 */
package ly.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.config.IMConstant;
import com.yl.imsdk.client.listener.ICallBack;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.AudioMessageContent;
import com.yl.imsdk.common.entity.CardContent;
import com.yl.imsdk.common.entity.CollectContent;
import com.yl.imsdk.common.entity.FileMessageContent;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.ImageMessageContent;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.entity.TextMessageContent;
import com.yl.imsdk.net.proto.MsgMethodProto;
import com.yl.lib.tools.Logger;
import com.yl.lib.tools.PreferenceHelper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import ly.data.GagMemberModel;
import ly.floatwindow.R;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;

import com.miverix.lulu.tools.DateUtil;
import tools.Utils;

import widget.CircleImageView;
import widget.MyPopupWindowf;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

public class ChatActivityAdapter extends BaseAdapter {
	/**
	 * Per-class logger, used for thumbnail diagnostics, send tracing and duplicate-message
	 * warnings.
	 */
	private Logger logger = Logger.getLogger(ChatActivityAdapter.class);
	/**
	 * Backing data for the list; row position i is list.get(i). Only clear, reset and the two
	 * addMessage overloads change it, and none of them calls notifyDataSetChanged.
	 */
	private List<Message> list;
	private Context mContext;
	/**
	 * Supplies the upper bound for the next-voice scan (getLastMsgId) and the session key used to
	 * find the group for member removal.
	 */
	private SessionWindow mSessionWindow;
	private LayoutInflater inflater;
	private ClickAvatarListener clickAvatarListener;
	/**
	 * Index in gagMemberList of the member whose avatar was last long-pressed, or -1 if that
	 * member is not gagged; set on each avatar long-press and exposed through getGagPosition.
	 */
	private int gagPosition;
	private List<GagMemberModel> gagMemberList;
	/**
	 * Permission flags set by the host. hasGag enables the gag/ungag popup action and hasRemove
	 * enables the remove-from-group action; when a flag is false the action only shows a toast.
	 */
	private boolean hasGag = false;
	private boolean hasRemove = false;
	/**
	 * Maps the msgId of each voice message currently bound to a row onto that row's holder. It is
	 * a Hashtable because the player's stop callback and UI clicks both read it.
	 */
	private Map<Long, MessageViewHolder> audioMap = new Hashtable<Long, MessageViewHolder>();
	private long cAudioId = -1;//记录当前
	private boolean toggle = false;// 播放是否顺利完成
	/**
	 * The activity this adapter was constructed with, for runOnUiThread and popups.
	 */
	private Activity mActivity;
	/**
	 * Row view type ids returned by getItemViewType. They must stay dense in 0..9 because
	 * getViewTypeCount returns 10 and ListView indexes its recycler by these values.
	 */
	private static final int MESSAGE_TYPE_RECV_TXT = 0;
	private static final int MESSAGE_TYPE_SENT_TXT = 1;
	private static final int MESSAGE_TYPE_RECV_IMAGE = 2;
	private static final int MESSAGE_TYPE_SENT_IMAGE = 3;
	private static final int MESSAGE_TYPE_RECV_VOICE = 4;
	private static final int MESSAGE_TYPE_SENT_VOICE = 5;
	private static final int MESSAGE_TYPE_SENT_CARD = 6;
	private static final int MESSAGE_TYPE_RECV_CARD = 7;
	private static final int MESSAGE_TYPE_RECV_COLLECT = 8;
	private static final int MESSAGE_TYPE_SENT_COLLECT = 9;
	// 相邻消息间隔小于该值时不显示时间
	private static final long closeMs = 30 * 1000;
	/**
	 * Taken from the system service in the constructor; the voice long-press popup reads and
	 * switches its mode.
	 */
	private AudioManager audioManager;
	/**
	 * Rebuilt on every image tap as the download URLs of all image messages, in list order.
	 */
	private List<String> mImagesList = new ArrayList<>();

	/**
	 * The activity is kept for runOnUiThread and popup anchoring, and the context for inflation,
	 * resources and toasts. The Handler field is created during construction, so the adapter must
	 * be built on a thread with a Looper, normally the UI thread.
	 */
	public ChatActivityAdapter(Activity activity, Context context,
			SessionWindow sessionWindow) {
		mSessionWindow = sessionWindow;
		list = new ArrayList<>();
		mContext = context;
		mActivity = activity;
		inflater = LayoutInflater.from(context);
		gagMemberList = new ArrayList<>();
		audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		audioMap.clear();
	}

	/**
	 * Copies the given members into the adapter's own list, so later changes to the caller's list
	 * are not seen. setGagMemberList, by contrast, shares the caller's list.
	 */
	public void setGagList(List<GagMemberModel> list) {
		gagMemberList.clear();
		gagMemberList.addAll(list);
	}

	public List<GagMemberModel> getGagMemberList() {
		return gagMemberList;
	}

	public void setGagMemberList(List<GagMemberModel> gagMemberList) {
		this.gagMemberList = gagMemberList;
	}

	public void setHasGag(boolean tag) {
		hasGag = tag;
	}

	public void setHasRemove(boolean tag) {
		hasRemove = tag;
	}

	/**
	 * Inflates with a null parent, so root layout params in the XML are not applied. Layout ids
	 * are resolved by name at runtime, and any content type not listed falls back to the text
	 * layouts, matching getItemViewType.
	 */
	private View createViewByMessage(Message message) {
		View view = null;
		switch (message.getContentType()) {
		case TEXT:
			view = message.getDirect() == Message.Direct.RECEIVE ? inflater
					.inflate(Utils.getResourceId(mContext, "item_wmsg_text_recv", "layout"), null) : inflater.inflate(
					Utils.getResourceId(mContext, "item_wmsg_text_send", "layout"), null);

			break;
		case IMAGE:
			view = message.getDirect() == Message.Direct.RECEIVE ? inflater.inflate(
					Utils.getResourceId(mContext, "item_wmsg_image_recv", "layout"), null) : inflater.inflate(
					Utils.getResourceId(mContext, "item_wmsg_image_send", "layout"), null);

			break;
		case AUDIO:
			view = message.getDirect() == Message.Direct.RECEIVE ? inflater.inflate(
					Utils.getResourceId(mContext, "item_wmsg_audio_recv", "layout"), null) : inflater.inflate(
					Utils.getResourceId(mContext, "item_wmsg_audio_send", "layout"), null);

			break;
		case CARD:
			view = message.getDirect() == Message.Direct.RECEIVE ? inflater.inflate(
					Utils.getResourceId(mContext, "item_wmsg_card_recv", "layout"), null) : inflater.inflate(
					Utils.getResourceId(mContext, "item_wmsg_card_send", "layout"), null);

			break;
		case COLLECT:
			view = message.getDirect() == Message.Direct.RECEIVE ? inflater.inflate(
					Utils.getResourceId(mContext, "item_wmsg_collect_recv", "layout"), null) : inflater.inflate(
					Utils.getResourceId(mContext, "item_wmsg_collect_send", "layout"), null);

			break;
		default:
			view = message.getDirect() == Message.Direct.RECEIVE ? inflater.inflate(
					Utils.getResourceId(mContext, "item_wmsg_text_recv", "layout"), null) : inflater.inflate(
					Utils.getResourceId(mContext, "item_wmsg_text_send", "layout"), null);
			break;
		}
		return view;
	}

	/**
	 * Must equal the number of distinct values getItemViewType can return; ten here, five content
	 * kinds times two directions.
	 */
	@Override
	public int getViewTypeCount() {
		return 10;
	}

	/**
	 * A reused convertView passed to getView always comes from a row of the same type. That is why
	 * getView only looks up the type-specific child views when it inflates a new row.
	 */
	@Override
	public int getItemViewType(int position) {
		Message message = getItem(position);
		switch (message.getContentType()) {
		case TEXT:
			return message.getDirect() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
		case IMAGE:
			return message.getDirect() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_IMAGE : MESSAGE_TYPE_SENT_IMAGE;
		case AUDIO:
			return message.getDirect() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE : MESSAGE_TYPE_SENT_VOICE;
		case CARD:
			return message.getDirect() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_CARD : MESSAGE_TYPE_SENT_CARD;
		case COLLECT:
			return message.getDirect() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_COLLECT : MESSAGE_TYPE_SENT_COLLECT;
		// Unknown content types share the text row types, which is consistent with
		// createViewByMessage inflating text layouts for them.
		default:
			return message.getDirect() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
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
	 * Only empties the backing list; the caller must notify the adapter for the ListView to
	 * update.
	 */
	public void clear() {
		list.clear();
	}

	/**
	 * Replaces the contents of the list in place with no duplicate check, unlike addMessage. An
	 * empty argument leaves the list empty.
	 */
	public void reset(List<Message> messages) {
		if (list.size() > 0) {
			list.clear();
		}
		list.addAll(messages);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * For customer-service conversations the member lookup uses the fixed uid 3 instead of the
	 * sender id. Received CS messages show the bundled uu_cs image, and sent ones show the avatar
	 * URL stored in the user preferences.
	 */
	private void setAvatar(Message message, MessageViewHolder holder) {
		IMMember imEntity = IMContactsManager.getInstance()
				.findMemberByUId(message.getcType().getNumber() == MsgMethodProto.CType.CTYPE_CS_VALUE ? 3 : message.getFromId());
		if (message.getcType().getNumber() == MsgMethodProto.CType.CTYPE_CS_VALUE
				&& message.getDirect() == Message.Direct.RECEIVE) {// 小助手
			holder.avatar.setImageResource(Utils.getResourceId(mContext, "uu_cs", "mipmap"));
		} else if (message.getcType().getNumber() == MsgMethodProto.CType.CTYPE_CS_VALUE
				&& message.getDirect() == Message.Direct.SEND) {
			String mineAvatar = PreferenceHelper.readString(mContext, "user", "avatar");
			ImageLoader.getInstance().displayImage(mineAvatar, holder.avatar);
		} else if (imEntity != null) {
			ImageLoader.getInstance().displayImage(imEntity.getMemberAvatar(), holder.avatar);
		} else {
			ImageLoader.getInstance().displayImage(null, holder.avatar);
		}

		holder.avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
	}

	/**
	 * Binding order: view creation or reuse, content via handleMessage, avatar, time divider, then
	 * either the sender-name block (received multi-user messages) or the retry tap on the status
	 * icon (everything else). Every listener is set again on each bind because holders are
	 * recycled.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageViewHolder viewHolder;
		final Message message = getItem(position);
		if (null == convertView) {
			viewHolder = new MessageViewHolder();
			convertView = createViewByMessage(message);
			// The holder records the row's current position so showTime can compare against the
			// previous message. It is updated on reuse as well.
			viewHolder.position = position;
			viewHolder.name = ((TextView) convertView
					.findViewById(Utils.getResourceId(mContext, "tv_chat_name", null)));
			viewHolder.avatar = ((CircleImageView) convertView
					.findViewById(Utils.getResourceId(mContext, "chat_head", null)));
			viewHolder.status = (ImageView) convertView
					.findViewById(Utils.getResourceId(mContext, "iv_chat_status", null));
			viewHolder.progressBar = (ProgressBar) convertView
					.findViewById(Utils.getResourceId(mContext, "prob_chat_progress", null));
			viewHolder.chatLayout = (LinearLayout) convertView
					.findViewById(Utils.getResourceId(mContext, "lv_chat_content", null));
			viewHolder.timeLayout = (LinearLayout) convertView.findViewById(R.id.lv_time_layout);
			viewHolder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);

			// Only the views of the inflated content type are looked up; the other holder fields
			// stay null for this row for its whole life.
			switch (message.getContentType()) {
			case TEXT:
				viewHolder.txtContent = (TextView) convertView.findViewById(R.id.tv_chat_text);
				break;
			case IMAGE:
				viewHolder.imgContent = (ImageView) convertView.findViewById(R.id.iv_chat_image);
				break;
			case AUDIO:
				viewHolder.audContent = convertView.findViewById(R.id.view_chat_audio);
				viewHolder.audLen = (TextView) convertView.findViewById(R.id.tv_chat_duration);
				viewHolder.unRead = convertView.findViewById(R.id.view_chat_unread);
				viewHolder.audWidth = (TextView) convertView.findViewById(R.id.txt_chat_audio);
				// handleVoiceMessage keys the holder in audioMap under the msgId it shows on every
				// bind. Auto-advance finds the next voice row through this map.
				break;
			case CARD:
				viewHolder.cardName = (TextView) convertView.findViewById(R.id.tv_chat_card_name);
				viewHolder.cardAvatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_chat_card_avatar);
				viewHolder.cardId = (TextView) convertView.findViewById(R.id.tv_chat_card_id);
				viewHolder.cardLevel = (ImageView) convertView.findViewById(R.id.iv_chat_card_level);
				viewHolder.cardSign = (TextView) convertView.findViewById(R.id.tv_chat_card_sign);
				break;
			case COLLECT:
				viewHolder.collectTitle = (TextView) convertView.findViewById(R.id.tv_chat_collect_title);
				viewHolder.collectPhoto = (CircleImageView) convertView.findViewById(R.id.iv_chat_collect_photo);
				viewHolder.collectContent = (TextView) convertView.findViewById(R.id.tv_chat_collect_content);
				break;
			default:
				break;
			}
			convertView.setTag(viewHolder);
		} else {
			// A reused row keeps the holder set at inflation; only its position changes here, and
			// handleMessage rewrites the content.
			viewHolder = (MessageViewHolder) convertView.getTag();
			viewHolder.position = position;
		}
		handleMessage(message, viewHolder);
		setAvatar(message, viewHolder);
		showTime(message, viewHolder);
		// The name label shows only for received messages in multi-user sessions, as judged by
		// SessionKeyUtils.isMuc on the conversation type. All other rows hide it.
		if (message.getDirect() == Message.Direct.RECEIVE && SessionKeyUtils.isMuc(message.getcType().getNumber())) {
			viewHolder.name.setVisibility(View.VISIBLE);
			// The numeric sender id is the fallback label when the member is unknown or has an
			// empty name.
			String name = String.valueOf(message.getFromId());

			IMMember member = IMContactsManager.getInstance().findMemberByUId(message.getFromId());
			if (member != null && !TextUtils.isEmpty(member.getMemberName())) {
				name = member.getMemberName();
			}

			viewHolder.name.setText(name);
			// Clears any role tag left by the previous message bound to this recycled row before a
			// new tag is possibly set.
			viewHolder.name.setCompoundDrawables(null, null, null, null);

			// Role tags are looked up in the sender's tie map by this session's id. Tips 13 and 14
			// share the manager tag; any other tip leaves no tag.
			if (message.getDirect() == Message.Direct.RECEIVE && message.getcType().getNumber() == MsgMethodProto.CType.CTYPE_GROUP_VALUE) {
				IMMember m = IMContactsManager.getInstance().findMemberByUId(message.getFromId());
				if (m != null) {
					Map<Long, Integer> tips = m.getTieMap();
					// The session id from the message's session key is the key into the member's
					// tie map. Example: a tie map of {sessionId: 11} resolves to the discipline
					// tag drawable.
					if (tips.containsKey(SessionKeyUtils.getSessionId(message.getSessionKey()))) {
						int tip = tips.get(SessionKeyUtils.getSessionId(message.getSessionKey())).intValue();
						int resId = 0;
						// 群内角色对应的名字标签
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
						default:
							break;
						}
						// Bounds must be set because setCompoundDrawables, unlike the
						// intrinsic-bounds variant, draws nothing for a drawable with empty
						// bounds.
						if (resId != 0) {
							Drawable drawable = mContext.getResources().getDrawable(resId);
							drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
							viewHolder.name.setCompoundDrawables(null, null, drawable, null);
							viewHolder.name.setCompoundDrawablePadding(10);
						}

					}
				}

			}

			// The long-press gag/remove popup is offered only for senders found in the contacts
			// manager; otherwise any listener left from a recycled row is removed.
			if (member != null) {
				viewHolder.avatar.setOnLongClickListener(new ChatOnLongClickAvatarListener(member.getMemberId(), message));
			} else {
				viewHolder.avatar.setOnLongClickListener(null);
			}

		} else {
			viewHolder.name.setVisibility(View.GONE);
			// Card and collect layouts may lack the status icon, hence the null check. Tapping it
			// resets the message to CREATE, and the refresh that follows rebinds the row into the
			// default status branch, which sends again.
			if (viewHolder.status != null) {
				viewHolder.status.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						message.setStatus(Message.Status.CREATE);
						refreshSeekTo(position);
					}
				});
			}
		}
		return convertView;
	}

	/**
	 * Row 0 always shows its time. Every later row hides it when it is within closeMs of the
	 * message just before it in the list.
	 */
	private void showTime(Message message, MessageViewHolder viewHolder) {
		if (viewHolder.position == 0) {
			viewHolder.timeTv.setText(DateUtil.getSessionTime((int) message.getMsgTime()));
			viewHolder.timeLayout.setVisibility(View.VISIBLE);
		} else if (isCloseTime(message.getMsgTime(), list.get(viewHolder.position - 1).getMsgTime())) {
			viewHolder.timeLayout.setVisibility(View.GONE);
		} else {
			viewHolder.timeTv.setText(DateUtil.getSessionTime((int) message.getMsgTime()));
			viewHolder.timeLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Takes the absolute difference, so the order of the arguments does not matter; exactly
	 * closeMs apart counts as not close.
	 */
	public boolean isCloseTime(long srcTime, long destTime) {
		long time = srcTime - destTime;
		if (time < 0) {
			time = -time;
		}
		return time < closeMs;
	}

	/**
	 * Dispatches on content type; unknown types get no content binding beyond the generic parts in
	 * getView.
	 */
	private void handleMessage(Message message, MessageViewHolder viewHolder) {
		switch (message.getContentType()) {
		case TEXT:
			handleTextMessage(message, viewHolder);
			break;
		case IMAGE:
			handleImageMessage(message, viewHolder);
			break;
		case AUDIO:
			handleVoiceMessage(message, viewHolder);
			break;
		case CARD:
			handleCardMessage(message, viewHolder);
			break;
		case COLLECT:
			handlerCollectMessage(message, viewHolder);
			break;
		default:
			break;
		}
	}

	/**
	 * An Emoparser failure is caught and printed, and in that case the text view keeps whatever
	 * text the recycled row had before.
	 */
	private void handleTextMessage(final Message message, final MessageViewHolder holder) {
		TextMessageContent msgBody = (TextMessageContent) message.getContent();
		String text = msgBody.getMessage();
		try {
			holder.txtContent.setText(Emoparser.getInstance(mContext).emoCharsequence(text));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// For sent messages the progress bar and failure icon follow the status. Any status other
		// than SUCCESS, FAILURE or PROGRESS shows progress and starts sending.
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
		holder.chatLayout.setOnLongClickListener(new ChatOnLongClickTextListener(message.getFromId(), message));
	}

	/**
	 * The default image is set first so a recycled row never flashes the previous picture while
	 * the loader fetches the new one.
	 */
	private void handleImageMessage(final Message message, final MessageViewHolder holder) {

		ImageMessageContent imc = (ImageMessageContent) message.getContent();

		holder.imgContent.setImageResource(R.mipmap.default_image);
		// 显示图片
		String filePath = null;
		// Received images hide only the progress bar, and their file path is the local URL if any.
		// Sent images use the status switch, whose default branch sends without changing
		// visibility.
		if (message.getDirect() != Message.Direct.SEND) {
			holder.progressBar.setVisibility(View.INVISIBLE);

			if (imc.getLocalUrl() != null) {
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
			default:
				send(message, holder);
				break;
			}
		}
		// On tap, every image message in the list is collected as a download URL, and the tapped
		// one is located by comparing its own URL against that list.
		holder.imgContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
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
				// With no md5 the tapped image is matched by its source URL instead. If nothing
				// matches, position stays 0.
				if (TextUtils.isEmpty(md5)) {
					nowImage = message.getSourceUrl();
				}
				int position = 0;
				for (int i = 0; i < mImagesList.size(); i++) {
					if (mImagesList.get(i).equals(nowImage)) {
						position = i;
						break;
					}
				}
				final String newImagePath = JSON.toJSONString(mImagesList);
			}
		});
		showImageThumbnailView(holder.imgContent, filePath, message);
	}

	/**
	 * Prefers the stored thumbnail URI. Otherwise it builds a download URL from the md5, asking
	 * for the thumbnail variant when getThumbnail() is 1, and returns false only when both the URI
	 * and the md5 are missing. The local full-size path is only logged.
	 */
	private boolean showImageThumbnailView(ImageView iv, String localFullSizePath, Message message) {

		boolean show = true;
		ImageMessageContent body = (ImageMessageContent) message.getContent();
		String thumbnailPath = body.getThumbnailUri();
		String md5 = body.getMd5();
		String filename = body.getFileName();
		logger.d("local = " + localFullSizePath + " md5: " + md5 + ",filename:" + filename + ",thumbnailPath:"
				+ thumbnailPath);
		if (thumbnailPath == null) {

			if (md5 == null || TextUtils.isEmpty(md5)) {
				show = false;
			} else {
				String url = IMClient.getInstance().getDownloadUrl(md5, body.getThumbnail() == 1 ? true : false, true);
				ImageLoader.getInstance().displayImage(url, iv);
			}
		} else {
			ImageLoader.getInstance().displayImage(thumbnailPath, iv);
		}

		return show;
	}

	/**
	 * Re-registers this holder in audioMap under the bound msgId on every bind, sizes the bubble
	 * from the duration, shows unread and download state for received clips and send state for
	 * sent ones, and wires tap-to-play with auto-advance.
	 */
	private void handleVoiceMessage(final Message message, final MessageViewHolder holder) {

		final AudioMessageContent amc = (AudioMessageContent) message.getContent();
		// Removes the holder's entry left from a previous binding, so an old msgId no longer
		// points to a row that now shows another message.
		audioMap.values().remove(holder);
		audioMap.put(message.getMsgId(), holder);
		final int audioReadStatus = message.getReadStatus();
		long duration = amc.getDuration();
		// The label shows the full duration, but the width uses a capped copy. Example: 8 gives
		// 160 px, and 40 is capped to 15, giving 300 px.
		holder.audLen.setText(duration + "\"");

		if (duration > 15) {
			duration = 15;
		}
		holder.audWidth.setWidth((int) duration * 20);

		if (message.getDirect() != Message.Direct.SEND) {
			if (message.getReadStatus() == IMConstant.AUDIO_READED) {
				holder.unRead.setVisibility(View.INVISIBLE);
			} else {
				holder.unRead.setVisibility(View.VISIBLE);
			}
			// A received clip in PROGRESS is still downloading. Its callback stores the downloaded
			// file name as sourceUrl, which the tap handler then tries when the local URL is
			// missing.
			if (message.getStatus() == Message.Status.PROGRESS) {
				holder.progressBar.setVisibility(View.VISIBLE);
				logger.d("voice recive msg backend receive");
				FileMessageContent fcontent = (FileMessageContent) message.getContent();

				// The callback may run off the UI thread, so every view change is posted through
				// runOnUiThread.
				fcontent.setDownloadCallback(new ICallBack() {

					@Override
					public void onSuccess(String fileName) {
						message.setSourceUrl(fileName);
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

		holder.chatLayout.setOnLongClickListener(new ChatOnLongClickAudioListener(message.getFromId(), message));
		// Tap handler: stop every running voice animation, resolve a playable file or skip ahead,
		// mark the clip read, stop any current playback, then start this clip on a worker thread
		// with an onStop hook for auto-advance.
		holder.chatLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View vv) {

				// toggle is cleared before the player is touched, so an onStop fired while this
				// click stops the previous clip does not trigger auto-advance. Only the new worker
				// thread sets it back to true.
				toggle = false;
				cAudioId = message.getMsgId();
				// Only rows currently bound are in audioMap, so animations on unbound rows are not
				// reached here; rebinding resets them.
				for (long key : audioMap.keySet()) {
					AnimationDrawable ani = (AnimationDrawable) audioMap.get(key).audContent.getBackground();
					if (ani != null && ani.isRunning()) {
						ani.stop();
						ani.selectDrawable(0);
					}
				}

				// The local URL is preferred, then sourceUrl, each only if the file exists on
				// disk. With neither, a toast reports the file as lost and playback moves to the
				// next bound voice row.
				String playPath = null;
				if (amc.getLocalUrl() != null && new File(amc.getLocalUrl()).exists()) {
					playPath = amc.getLocalUrl();
				} else if (message.getSourceUrl() != null && new File(message.getSourceUrl()).exists()) {
					playPath = message.getSourceUrl();
				} else {
					Toast.makeText(mContext, "该语音文件已丢失", Toast.LENGTH_SHORT).show();

					// 文件丢失时跳到下一条语音
					for (long i = cAudioId + 1; i <= mSessionWindow.getLastMsgId(); i++) {
						if (audioMap.containsKey(i)) {
							audioMap.get(i).chatLayout.performClick();
							break;
						}
					}
					return;
				}
				File f = new File(playPath);
				if (!f.exists()) {
					Toast.makeText(mContext, "该语音文件已丢失", Toast.LENGTH_SHORT).show();

					for (long i = cAudioId + 1; i <= mSessionWindow.getLastMsgId(); i++) {
						if (audioMap.containsKey(i)) {
							audioMap.get(i).chatLayout.performClick();
							break;
						}
					}
					return;
				}

				// Marking the clip SUCCESS means later rebinds of a sent clip stay out of the
				// default branch that would call send; the refresh is posted to the UI thread.
				message.setStatus(Message.Status.SUCCESS);
				updateSendedView(message, holder);

				// Uses the read status captured at bind time. Only a clip that was unread then is
				// marked read and saved through the message manager.
				switch (audioReadStatus) {
				case IMConstant.AUDIO_UNREAD:
					holder.unRead.setVisibility(View.GONE);
					message.setReadStatus(IMConstant.AUDIO_READED);
					IMMessageManager.getInstance().updateMsgReadState(message);
					break;
				case IMConstant.AUDIO_READED:
					holder.unRead.setVisibility(View.GONE);
					break;
				default:
					break;
				}

				// If something is playing it is stopped first. When it was this same file, the
				// method returns, so a tap on the playing clip acts as stop.
				String currentPlayPath = AudioPlayerHandler.getInstance().getCurrentPlayPath();
				if (currentPlayPath != null && AudioPlayerHandler.getInstance().isPlaying()) {
					AudioPlayerHandler.getInstance().stopPlayer();
					if (currentPlayPath.equals(playPath)) {
						return;
					}
				}

				final AnimationDrawable animationDrawable = (AnimationDrawable) holder.audContent.getBackground();
				// The player holds a single listener, replaced on every play, so only the clip
				// started last reacts to onStop.
				AudioPlayerHandler.getInstance().setAudioListener(new AudioPlayerHandler.AudioListener() {

					@Override
					public void onStop() {
						if (animationDrawable != null && animationDrawable.isRunning()) {
							animationDrawable.stop();
							animationDrawable.selectDrawable(0);
						}
						// 播放完成后自动播放下一条语音
						if (toggle) {
							// Auto-advance uses the same forward msgId scan as the missing-file
							// case and clicks the first bound voice row found.
							for (long i = cAudioId + 1; i <= mSessionWindow.getLastMsgId(); i++) {
								if (audioMap.containsKey(i)) {
									audioMap.get(i).chatLayout.performClick();
									return;
								}
							}
						}
					}
				});

				final String finalPlayPath = playPath;
				// Playback starts on a new thread after a 200 ms sleep so the UI thread is not
				// blocked. The animation is started through the view's post because it must run on
				// the UI thread.
				Thread myThread = new Thread() {

					@Override
					public void run() {
						try {
							toggle = true;
							Thread.sleep(200);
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

	/**
	 * Fills the card fields and shows the level icon only when the level is non-zero. A tap stores
	 * the card id in preferences and opens an activity whose class is resolved by name.
	 */
	private void handleCardMessage(Message message, MessageViewHolder holder) {
		CardContent body = (CardContent) message.getContent();
		String cardName = body.getCardName();
		final long cardId = body.getCardId();
		String cardSign = body.getCardSign();
		int cardLevel = body.getCardLevel();
		holder.cardName.setText(cardName);
		holder.cardId.setText(String.valueOf(cardId));
		holder.cardSign.setText(cardSign);
		ImageLoader.getInstance().displayImage(body.getCardAvatar(), holder.cardAvatar);
		if (cardLevel == 0) {
			holder.cardLevel.setVisibility(View.GONE);
		} else {
			holder.cardLevel.setVisibility(View.VISIBLE);
		}
		holder.chatLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				try {
					Class atyForTransId = Class.forName("com.miverix.lulu.view.TitleBarActivity");
					Class trendsForm = Class.forName("com.miverix.lulu.view.main.sociaty.SociatyAfterFragment");
					// The card id goes into the "fl" preferences under "flscoatyid", so the opened
					// screen reads it from there rather than from the intent.
					PreferenceHelper.write(mContext, "fl", "flscoatyid", cardId);
					bundle.putSerializable("targetClass", trendsForm);
					// NEW_TASK is required because mContext may not be an Activity when
					// startActivity is called on it.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setClass(mContext, atyForTransId);
					intent.putExtras(bundle);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				mContext.startActivity(intent);

			}
		});
		// Sent cards hide the progress bar and status icon for SUCCESS, FAILURE and PROGRESS
		// alike; only other statuses trigger send.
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

	/**
	 * The collect id is read but not kept. The photo view is hidden when the photo URL is empty
	 * and loaded otherwise, and the send status is handled as for cards.
	 */
	private void handlerCollectMessage(Message message, MessageViewHolder holder) {
		CollectContent body = (CollectContent) message.getContent();
		String collectTitle = body.getCollectTitle();
		body.getCollectId();
		String collectPhoto = body.getCollectPhoto();
		String collectContent = body.getCollectContent();

		holder.collectTitle.setText(collectTitle);
		holder.collectContent.setText(collectContent);
		if (TextUtils.isEmpty(collectPhoto)) {
			holder.collectPhoto.setVisibility(View.GONE);
		} else {
			holder.collectPhoto.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(collectPhoto, holder.collectPhoto);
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

	public ClickAvatarListener getClickAvatarListener() {
		return clickAvatarListener;
	}

	public void setClickAvatarListener(ClickAvatarListener clickAvatarListener) {
		this.clickAvatarListener = clickAvatarListener;
	}

	/**
	 * Appends unless a message with the same msgId is already present, in which case it only logs
	 * an error. The caller must notify the adapter.
	 */
	public void addMessage(Message message) {
		if (hasSameMsg(message)) {
			logger.e("重复消息，return =>" + message.toString());
		} else {
			list.add(message);
		}
	}

	/**
	 * Same duplicate rule as the append form. A position outside 0..size makes List.add throw
	 * IndexOutOfBoundsException.
	 */
	public void addMessage(Message msg, int position) {
		if (hasSameMsg(msg)) {
			logger.e("重复消息，return =>" + msg.toString());
		} else {
			list.add(position, msg);
		}
	}

	/**
	 * Linear scan by msgId, so cost grows with the list length; content is not compared.
	 */
	public boolean hasSameMsg(Message msg) {
		boolean tag = false;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getMsgId() == msg.getMsgId()) {
				tag = true;
				break;
			}
		}
		return tag;
	}

	/**
	 * Hands the message to the IM message manager. Every callback, including progress, just posts
	 * a full list refresh, and the rebind then shows whatever status the message holds.
	 */
	private void send(final Message message, final MessageViewHolder holder) {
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
	 * Caches a row's child views. Only the common fields and the group for the row's own content
	 * type are non-null.
	 */
	public static class MessageViewHolder {
		public TextView timeTv;
		public TextView name;
		public LinearLayout timeLayout;
		public CircleImageView avatar;
		public ImageView status;
		public ProgressBar progressBar;
		public LinearLayout chatLayout;

		public TextView txtContent;
		public ImageView imgContent;

		public View audContent;
		public TextView audLen;
		public View unRead;
		public TextView audWidth;

		public TextView cardName;
		public SimpleDraweeView cardAvatar;
		public TextView cardId;
		public ImageView cardLevel;
		public TextView cardSign;

		public TextView collectTitle;
		public CircleImageView collectPhoto;
		public TextView collectContent;

		/**
		 * The row's current list position, refreshed on each bind and read by showTime.
		 */
		public int position;

		public int collectId;
	}

	/**
	 * Callback type for gag and remove actions. The adapter stores it through the setter but never
	 * calls it itself.
	 */
	public interface ClickAvatarListener {
		void gagListener(int position, long memberId, int gagState);

		void removeListener(long memberId, String memberName);
	}

	/**
	 * Long-press on a text bubble opens a popup whose only action, the first button, copies the
	 * message text to the clipboard with the label "conversation".
	 */
	public class ChatOnLongClickTextListener implements View.OnLongClickListener {
		private long otherId;
		private Message message;

		public ChatOnLongClickTextListener(long otherId, Message message) {
			this.otherId = otherId;
			this.message = message;
		}

		@Override
		public boolean onLongClick(View view) {
			List<String> button = new ArrayList<String>();
			button.add("复制");
			new MyPopupWindowf(mActivity, view, button, message, otherId, new MyPopupWindowf.IPopupClickListener() {

				@Override
				public void twoListener(long otherId, Message message) {

				}

				@Override
				public void threeListener(long otherId, Message message) {

				}

				@Override
				public void oneListener(long otherId, Message message) {
					// Casting to TextMessageContent holds because this listener is only attached
					// by handleTextMessage.
					ClipboardManager cmb = (ClipboardManager) mContext
							.getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setPrimaryClip(ClipData.newPlainText("conversation",
							((TextMessageContent) message.getContent()).getMessage()));
					Toast.makeText(mContext, "已经复制到剪切板", Toast.LENGTH_SHORT).show();
				}
			});
			return false;
		}
	}

	/**
	 * 
	 * 头像长按响应
	 * 
	 *
	 */
	public class ChatOnLongClickAvatarListener implements View.OnLongClickListener {
		private long otherId;
		private Message message;
		private boolean isGag;
		private int avatarPosition;

		public ChatOnLongClickAvatarListener(long otherId, Message message) {
			this.otherId = otherId;
			this.message = message;
		}

		/**
		 * Rebuilds the gag state on each long-press. If the member appears more than once in
		 * gagMemberList, the last match sets gagPosition; with no match gagPosition becomes -1.
		 */
		@Override
		public boolean onLongClick(View v) {
			avatarPosition = 0;
			gagPosition = -1;
			isGag = false;
			for (int i = 0; i < gagMemberList.size(); i++) {
				if (gagMemberList.get(i).getMemberId() == otherId) {
					isGag = true;
					avatarPosition = i;
					gagPosition = i;
				}
			}

			// The first button toggles gagging ("禁言" or "解除禁言" depending on isGag), and the second
			// removes the member from the group. The popup maps them to oneListener and
			// twoListener.
			List<String> button = new ArrayList<String>();
			if (isGag) {
				button.add("解除禁言");
			} else {
				button.add("禁言");
			}
			button.add("移出群");

			new MyPopupWindowf(mActivity, v, button, message, otherId, new MyPopupWindowf.IPopupClickListener() {
				@Override
				public void oneListener(long otherId, com.yl.imsdk.common.entity.Message message) {
					// With hasGag set, memberGag is looked up by name on the navigator activity
					// class and called on a new instance. It gets mode 0 to lift an existing gag
					// or 1 to gag, plus this adapter. Reflection failures are only printed.
					if (hasGag) {
						try {
							Class<?> myClass = Class.forName("com.miverix.lulu.view.main.NavigatorActivity");
							Method myMethod = myClass.getMethod("memberGag", Context.class, int.class, long.class,
									ChatActivityAdapter.class);
							myMethod.invoke(myClass.newInstance(), mContext, isGag ? 0 : 1, otherId,
									ChatActivityAdapter.this);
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
					} else {
						Toast.makeText(mContext, "当前您无权限操作", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void twoListener(long otherId, com.yl.imsdk.common.entity.Message message) {
					// Removal needs hasRemove and a group found by this session's id. It then
					// calls deleteGroupMemberAction by reflection with the group id, the group IM
					// id and the member id as a string.
					if (hasRemove) {
						IMGroup group = IMGroupManager.getInstance()
								.findGroupByGroupImId(SessionKeyUtils.getSessionId(mSessionWindow.getSessionKey()));
						if (group != null) {
							try {
								Class<?> myClass = Class.forName("com.miverix.lulu.view.main.NavigatorActivity");
								Method myMethod = myClass.getMethod("deleteGroupMemberAction", Context.class,
										long.class, long.class, String.class);
								myMethod.invoke(myClass.newInstance(), mContext, group.getGroupId(),
										group.getGroupImId(), String.valueOf(otherId));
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
						} else {
							Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(mContext, "当前您无权限操作", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void threeListener(long otherId, com.yl.imsdk.common.entity.Message message) {

				}
			});
			return false;
		}
	}

	/**
	 * 音频长按事件
	 * 
	 *
	 */
	public class ChatOnLongClickAudioListener implements View.OnLongClickListener {
		private long otherId;
		private Message message;

		public ChatOnLongClickAudioListener(long otherId, Message message) {
			this.otherId = otherId;
			this.message = message;
		}

		/**
		 * The button label names the action for the current mode: "听筒播放" when the mode is
		 * MODE_NORMAL (0), otherwise "正常模式".
		 */
		@Override
		public boolean onLongClick(View view) {
			List<String> button = new ArrayList<String>();
			int mode = audioManager.getMode();

			button.add(mode == 0 ? "听筒播放" : "正常模式");

			new MyPopupWindowf(mActivity, view, button, message, otherId, new MyPopupWindowf.IPopupClickListener() {
				@Override
				public void twoListener(long otherId, com.yl.imsdk.common.entity.Message message) {

				}

				@Override
				public void threeListener(long otherId, com.yl.imsdk.common.entity.Message message) {

				}

				@Override
				public void oneListener(long otherId, com.yl.imsdk.common.entity.Message message) {
					// Toggles between MODE_IN_CALL, which routes playback to the earpiece, and
					// MODE_NORMAL. Speakerphone is turned off in both cases.
					if (audioManager.getMode() == 0) {
						audioManager.setMode(AudioManager.MODE_IN_CALL);
						audioManager.setSpeakerphoneOn(false);
						Toast.makeText(mContext, "听筒播放", Toast.LENGTH_SHORT).show();
					} else {
						audioManager.setMode(AudioManager.MODE_NORMAL);
						audioManager.setSpeakerphoneOn(false);
						Toast.makeText(mContext, "正常模式", Toast.LENGTH_SHORT).show();
					}
				}
			});

			return false;
		}
	}

	private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
	private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
	private static final int HANDLER_MESSAGE_SEEK_TO = 2;
	/**
	 * This Handler binds to the Looper of the constructing thread. Only REFRESH_LIST has a case;
	 * other what values fall to the default branch.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case HANDLER_MESSAGE_REFRESH_LIST:
				notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};

	public int getGagPosition() {
		return gagPosition;
	}

	public void setGagPosition(int gagPosition) {
		this.gagPosition = gagPosition;
	}

	/**
	 * The message and holder arguments are not used: any update posts a full notifyDataSetChanged
	 * on the UI thread, and the rows rebind from each message's current status.
	 */
	private void updateSendedView(final Message message, MessageViewHolder holder) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChatActivityAdapter.this.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Queues a refresh and then a SEEK_TO message carrying the position in arg1. Both go through
	 * the handler in that order on its Looper thread.
	 */
	public void refreshSeekTo(int position) {
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
		android.os.Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
		msg.arg1 = position;
		handler.sendMessage(msg);
	}

	/**
	 * Rows report not enabled, so ListView item clicks and selection do not fire. All interaction
	 * goes through the listeners set on child views in getView.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
}
