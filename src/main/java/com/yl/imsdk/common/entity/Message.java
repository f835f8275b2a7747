/*
 * Models one chat message as it is held in memory, in the local database and in outgoing sends.
 * The static build*ForSend factories fill a fresh instance for the logged-in user and a given
 * SessionWindow. They derive the conversation type from the session key and wrap the payload in an
 * image, card, collect or audio content object. setCursor rebuilds an instance from a database row
 * by column position. The nested enums convert stored integers or type-name strings to constants,
 * and MessageType also plugs into protobuf's enum lookup.
 */
package com.yl.imsdk.common.entity;

import android.database.Cursor;

import com.google.protobuf.Internal;
import com.yl.imsdk.client.config.IMConstant;
import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.client.utils.Identifier;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.net.proto.MsgMethodProto;

import java.io.File;

public class Message {

	/**
	 * Zero means no id has been assigned yet; buildPhotoForSend checks for it before assigning
	 * one.
	 */
	private long msgId =0 ;// 消息id，唯一标识
	private String sessionKey;// 会话标识
	private long fromId;// 发送消息的来源者
	private MsgMethodProto.CType cType;//会话类型
	private long pointId;//送达标识
	/**
	 * The send builders store whole seconds since the epoch here, not milliseconds.
	 */
	private long msgTime;// 消息生成时间
	private MessageType contentType;//消息内容类型
	private Direct direct;//消息方向 接收or发送
	private MessageContent content;// 消息内容
	private Status status;//消息数据库中的状态
	private boolean unread = true;// 消息是否未读
	/**
	 * Defaults to IMConstant.AUDIO_READED; setCursor overwrites it from the stored row.
	 */
	private int readStatus = IMConstant.AUDIO_READED;//已读未读状态
	private String sourceUrl;//本地缓存地址

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	public long getFromId() {
		return fromId;
	}

	public void setFromId(long toId) {
		this.fromId = toId;
	}

	public Direct getDirect() {
		return direct;
	}

	public void setDirect(Direct direct) {
		this.direct = direct;
	}

	public MessageContent getContent() {
		return content;
	}

	public void setContent(MessageContent content) {
		this.content = content;
	}

	public MessageType getContentType() {
		return contentType;
	}

	public void setContentType(MessageType contentType) {
		this.contentType = contentType;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public boolean isUnread() {
		return unread;
	}

	public void setUnread(boolean unread) {
		this.unread = unread;
	}

	public MsgMethodProto.CType getcType() {
		return cType;
	}

	public void setcType(MsgMethodProto.CType cType) {
		this.cType = cType;
	}

	public long getPointId() {
		return pointId;
	}

	public void setPointId(long pointId) {
		this.pointId = pointId;
	}

	public int getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(int readStatus) {
		this.readStatus = readStatus;
	}

	public String getSourceUrl() {
		// Never returns null: an unset path comes back as an empty string, which is also what
		// toString prints.
		return sourceUrl==null?"":sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	@Override
	public String toString() {

		// Prints the content type by its stored name, such as ImageMessage, and serialises the
		// content to XML through XmlTransform.
		return "Message = " + " msgId : " + msgId + " direct : " + direct + " FromId : " + getFromId()
				+ " MsgTime : " + getMsgTime() + " messageType : " + MessageType.valueOf(contentType)+ " messageReadStatus : "+ readStatus+ " sourceUrl : " + getSourceUrl()
				+ " messageContent : " +  XmlTransform.getInstance().createXMLData(content);
	}

	//通过传入消息相关属性，生成发送的消息对象
	public static Message buildPhotoForSend(String sourcePath, String thPath, int width, int height, SessionWindow sessionWindow) {
		Message msg = new Message();
		// Seconds since the epoch, narrowed to int before it becomes msgTime.
		int nowTime = (int) (System.currentTimeMillis() / 1000);
		long uid = IMLoginManager.getInstance().getUid();
		// A new Message starts with msgId 0, so this branch always runs here and assigns a
		// time-based id from Identifier.
		if (msg.getMsgId() == 0L) {
			msg.setMsgId(Identifier.timeId());
		}
		// The conversation type is not passed in; it is parsed from the session key, so the key
		// must encode a type that CType knows.
		msg.setcType(MsgMethodProto.CType.valueOf(SessionKeyUtils.getSessionType(sessionWindow.getSessionKey())));
		msg.setDirect(Direct.SEND);
		msg.setStatus(Status.CREATE);
		msg.setMsgTime(nowTime);
		msg.setUnread(true);
		msg.setContentType(MessageType.IMAGE);
		msg.setSessionKey(sessionWindow.getSessionKey());
		msg.setFromId(uid);
		// The full-size local path becomes the source URL, while the content object gets both the
		// original and the thumbnail files.
		msg.setSourceUrl(sourcePath);
		ImageMessageContent body = new ImageMessageContent(new File(sourcePath), new File(thPath));
		body.setWidth(width);
		body.setHeight(height);
		msg.setContent(body);
		return msg;
	}

	public static Message buildCardForSend(String name,String avatar,String sign,long cardId,long shortId,int level, SessionWindow sessionWindow){
		Message msg = new Message();
		int nowTime = (int) (System.currentTimeMillis() / 1000);
		long uid = IMLoginManager.getInstance().getUid();
		msg.setcType(MsgMethodProto.CType.valueOf(SessionKeyUtils.getSessionType(sessionWindow.getSessionKey())));
		msg.setDirect(Direct.SEND);
		msg.setStatus(Status.CREATE);
		msg.setMsgTime(nowTime);
		msg.setUnread(true);
		msg.setContentType(MessageType.CARD);
		msg.setSessionKey(sessionWindow.getSessionKey());
		msg.setFromId(uid);
		// The card carries the short id when one is given and otherwise the full card id, plus a
		// flag saying which one was used. For example, cardId 1001 with shortId 0 gives 1001 and
		// false, while shortId 88 gives 88 and true.
		CardContent body = new CardContent(name,avatar,sign,shortId== 0?cardId:shortId,level,shortId!= 0);
		msg.setContent(body);
		return msg;
	}

	public static Message buildCollectForSend(long collectId, String title,String photo,String content, SessionWindow sessionWindow){
		Message msg = new Message();
		int nowTime = (int) (System.currentTimeMillis() / 1000);
		long uid = IMLoginManager.getInstance().getUid();
		msg.setcType(MsgMethodProto.CType.valueOf(SessionKeyUtils.getSessionType(sessionWindow.getSessionKey())));
		msg.setDirect(Direct.SEND);
		msg.setStatus(Status.CREATE);
		msg.setMsgTime(nowTime);
		msg.setUnread(true);
		msg.setContentType(MessageType.COLLECT);
		msg.setSessionKey(sessionWindow.getSessionKey());
		msg.setFromId(uid);
		CollectContent body = new CollectContent(collectId,title,photo,content);
		msg.setContent(body);
		return msg;
	}

	public static Message buildVoiceForSend(String sourcePath, float duration, SessionWindow sessionWindow){
		Message msg = new Message();
		long uid = IMLoginManager.getInstance().getUid();
		// Rounds the recorded length up to whole seconds, with a minimum of one. 2.3 plus 0.5
		// truncates to 2, and the next check lifts it to 3. 2.7 gives 3 directly, and 0.2
		// truncates to 0 and is raised to 1.
		int tDuration = (int) (duration + 0.5);
		if (tDuration < 1) {
			tDuration = 1;
		}
		if (tDuration < duration) {
			tDuration++;
		}
		int nowTime = (int) (System.currentTimeMillis() / 1000);
		msg.setcType(MsgMethodProto.CType.valueOf(SessionKeyUtils.getSessionType(sessionWindow.getSessionKey())));
		msg.setDirect(Direct.SEND);
		msg.setStatus(Status.CREATE);
		msg.setMsgTime(nowTime);
		msg.setUnread(true);
		msg.setContentType(MessageType.AUDIO);
		msg.setSessionKey(sessionWindow.getSessionKey());
		msg.setFromId(uid);
		msg.setSourceUrl(sourcePath);
		msg.setReadStatus(IMConstant.AUDIO_READED);
		AudioMessageContent body = new AudioMessageContent(new File(sourcePath),tDuration);
		msg.setContent(body);
		return msg;
	}
	//通过查询数据库中的消息，组装成消息对象
	public void setCursor(Cursor cursor) {
		// Reads columns by position, so the query must select exactly these eleven in this order:
		// id, session key, sender, point id, time, type name, XML content, read status, source
		// path, status ordinal and conversation type name.
		setMsgId(cursor.getLong(0));
		setSessionKey(cursor.getString(1));
		setFromId(cursor.getLong(2));
		setPointId(cursor.getLong(3));
		setMsgTime(cursor.getLong(4));
		// The type column holds names such as ImageMessage; an unrecognised name falls back to
		// TEXT.
		setContentType(MessageType.toType(cursor.getString(5)));
		setContent(XmlTransform.getInstance().xmlToMessage(cursor.getString(6)));
		setReadStatus(cursor.getInt(7));
		setSourceUrl(cursor.getString(8));
		// Status is stored as its ordinal; a value outside 0 to 3 throws
		// IndexOutOfBoundsException.
		setStatus(Status.valueOf(cursor.getInt(9)));
		// The conversation type is stored as the CType constant's name and found with the enum's
		// name-based valueOf.
		setcType(MsgMethodProto.CType.valueOf(cursor.getString(10)));
	}

	// 消息方向（发送或接收）
	public enum Direct {
		// 接收的消息
		RECEIVE,
		// 发送的消息
		SEND;

		/**
		 * Maps a stored ordinal back to a constant, 0 to RECEIVE and 1 to SEND, so the order of
		 * the constants must not change.
		 */
		public static Direct valueOf(int value) {
			if (value < 0 || value >= values().length) {
				throw new IndexOutOfBoundsException("Invalid ordinal");
			}
			return values()[value];
		}
	}

	// 消息状态（创建、操作中、成功、失败）
	public enum Status {
		// 创建
		CREATE,
		// 操作中
		PROGRESS,
		// 成功
		SUCCESS,
		// 失败
		FAILURE;

		/**
		 * Uses the same ordinal mapping as Direct.valueOf, so reordering the constants would
		 * change how existing stored rows are read.
		 */
		public static Status valueOf(int value) {
			if (value < 0 || value >= values().length) {
				throw new IndexOutOfBoundsException("Invalid ordinal");
			}
			return values()[value];
		}
	}

	// 内容类型
	public enum MessageType implements Internal.EnumLite {

		/**
		 * Each constant's number equals its position; only the second argument is kept, and
		 * getNumber returns it.
		 */
		TEXT(0, 0), AUDIO(1, 1), VIDEO(2, 2), IMAGE(3, 3), FILE(4, 4), LOCATION(5, 5), SYSTEM(6, 6),  CARD(7, 7), COLLECT(8, 8),NOTIFY(9,9);

		public static final int TEXT_VALUE = 0;
		public static final int AUDIO_VALUE = 1;
		public static final int VIDEO_VALUE = 2;
		public static final int IMAGE_VALUE = 3;
		public static final int FILE_VALUE = 4;
		public static final int LOCATION_VALUE = 5;
		public static final int SYSTEM_VALUE = 6;
		public static final int CARD_VALUE = 7;
		public static final int COLLECT_VALUE = 8;
		public static final int NOTIFY_VALUE = 9;


		public final int getNumber() {
			return value;
		}

		/**
		 * An unknown number yields null rather than throwing, and the protobuf lookup map passes
		 * that null on.
		 */
		public static MessageType valueOf(int value) {
			switch (value) {
				case 0:
					return TEXT;
				case 1:
					return AUDIO;
				case 2:
					return VIDEO;
				case 3:
					return IMAGE;
				case 4:
					return FILE;
				case 5:
					return LOCATION;
				case 6:
					return SYSTEM;
				case 7:
					return CARD;
				case 8:
					return COLLECT;
				case 9:
					return NOTIFY;
				default:
					return null;
			}
		}

		/**
		 * Gives the string form stored in the database and printed by toString; a null argument
		 * throws NullPointerException from the switch.
		 */
		public static String valueOf(MessageType value) {
			switch (value) {
				case TEXT:
					return "TextMessage";
				case AUDIO:
					return "VoiceMessage";
				case VIDEO:
					return "VideoMessage";
				case IMAGE:
					return "ImageMessage";
				case FILE:
					return "FileMessage";
				case LOCATION:
					return "LocationMessage";
				case SYSTEM:
					return "SystemMessage";
				case CARD:
					return "CardMessage";
				case COLLECT:
					return "CollectMessage";
				case NOTIFY:
					return "NotifyMessage";
				default:
					return "TextMessage";
			}
		}

		// 把消息类型字符串转换为对应的类型
		public static MessageType toType(String value) {
			// Reverses valueOf(MessageType) for all ten names; any other string maps to TEXT, and
			// null throws NullPointerException.
			switch (value) {
				case "TextMessage":
					return TEXT;
				case "VoiceMessage":
					return AUDIO;
				case "VideoMessage":
					return VIDEO;
				case "ImageMessage":
					return IMAGE;
				case "FileMessage":
					return FILE;
				case "LocationMessage":
					return LOCATION;
				case "SystemMessage":
					return SYSTEM;
				case "CardMessage":
					return CARD;
				case "CollectMessage":
					return COLLECT;
				case "NotifyMessage":
					return NOTIFY;
				default:
					return TEXT;
			}
		}

		public static Internal.EnumLiteMap<MessageType> internalGetValueMap() {
			return internalValueMap;
		}

		/**
		 * Lets protobuf resolve numbers to constants by delegating to valueOf(int).
		 */
		private static Internal.EnumLiteMap<MessageType> internalValueMap = new Internal.EnumLiteMap<MessageType>() {
			public MessageType findValueByNumber(int number) {
				return MessageType.valueOf(number);
			}
		};

		private final int value;

		private MessageType(int index, int value) {
			this.value = value;
		}
	}
}
