/*
 * Handles the Netty events and inbound protobuf packets of the IM client's TCP channel and turns
 * them into callbacks on every listener registered with IMClient. Listeners are reached through
 * CollectionUtil.visitCollection with one of the static visitors below, which unpack positional
 * arguments. Reconnection is driven through the shared IMSocketManager singleton: its
 * NeedConnection value and reconnect switch decide whether a closed or failed channel starts a new
 * connection or only reports the close. Each packet that completes processing resets the channel's
 * "dead_cnt" attribute.
 */
package com.yl.imsdk.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.NettyConnection;
import com.yl.imsdk.client.listener.YLNettytListener;
import com.yl.imsdk.client.manager.IMSocketManager;
import com.yl.imsdk.client.utils.CollectionUtil;
import com.yl.imsdk.common.callback.Packetlistener;
import com.yl.imsdk.common.event.NetConnectionEvent;
import com.yl.imsdk.net.proto.MsgMethodProto;
import com.yl.imsdk.net.proto.PacketProto;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.AttributeKey;

import java.util.concurrent.TimeUnit;

public class TcpClientHandler extends SimpleChannelInboundHandler<PacketProto.Body> {

	private String TAG = TcpClientHandler.class.getSimpleName();

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
			throws Exception {
		Log.e("exceptionCaught", "=========================================");
		for (StackTraceElement e : cause.getStackTrace()) {
			Log.e("exceptionCaught", e.toString());
		}
		// The event is sticky, so a subscriber registering later still receives this disconnected
		// state.
		EventBus.getDefault().postSticky(new NetConnectionEvent(false));
		// The retry runs one second later on the channel's own event loop. The handler neither
		// closes the channel nor passes the exception on.
		ctx.channel().eventLoop().schedule(new Runnable() {
			@Override
			public void run() {
				IMSocketManager.getInstance().NeedConnection = 2;
				IMSocketManager.getInstance().getNonce();
			}
		}, 1, TimeUnit.SECONDS);
	}

	@Override
	public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
		super.channelRegistered(ctx);
		Log.e("channelRegistered", "频道注册成功" + ctx.channel().toString());

	}

	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		// The reconnect switch is turned off when the server forces this client offline. That
		// sends a later close to the else branch, which only reports it.
		if (IMSocketManager.getInstance().isReconnectOn()) {
			// Only state 1 reconnects. The task sets state 2, so an inactive event that arrives
			// while the state is 2 does nothing and is not passed down the pipeline.
			if (IMSocketManager.getInstance().NeedConnection == 1) {
				Log.e("channelInactive", "由于长时间不活跃，连接嗝屁");
				ctx.channel().eventLoop().schedule(new Runnable() {
					@Override
					public void run() {
						IMSocketManager.getInstance().NeedConnection = 2;
						IMSocketManager.getInstance().clearData();
						IMSocketManager.getInstance().reqAuthServerAddrs();
					}
				}, 1, TimeUnit.SECONDS);
				super.channelInactive(ctx);
			}
		} else {
			Log.e("channelInactive", "连接已断开");
			// The handler context's name is passed on as the onConnectClose argument.
			CollectionUtil.visitCollection(IMClient.getInstance().getListeners(),
					FIRE_ON_CONNECTION_BREAK_EVENT_VISTOR, ctx.name());
		}
	}

	/**
	 * Arguments are positional and must box to the types cast here, in this order: ctype, cid,
	 * sender uid, content type, content, message time, message id, sender point id. A mismatch
	 * throws ClassCastException inside the visit.
	 */
	public static CollectionUtil.ICollectionVisitor<YLNettytListener> FIRE_ON_MESSAGE_EVENT_VISTOR = new CollectionUtil.ICollectionVisitor<YLNettytListener>() {
		@Override
		public void visit(YLNettytListener combineEntityEventListener,
						  Object... args) {
			combineEntityEventListener.onMessage((Integer) (args[0]), (Long) (args[1]),
					(Long) (args[2]), (String) (args[3]), (String) (args[4]),
					(Long) (args[5]), (Long) (args[6]), (Long) (args[7]));
		}
	};

	public static CollectionUtil.ICollectionVisitor<YLNettytListener> FIRE_ON_SYSTEM_MESSAGE_EVENT_VISTOR = new CollectionUtil.ICollectionVisitor<YLNettytListener>() {
		@Override
		public void visit(YLNettytListener combineEntityEventListener,
						  Object... args) {
			combineEntityEventListener.onSystemMessage((String) (args[0]),
					(Long) (args[1]));
		}
	};

	public static CollectionUtil.ICollectionVisitor<YLNettytListener> FIRE_ON_BROADCAST_MESSAGE_EVENT_VISTOR = new CollectionUtil.ICollectionVisitor<YLNettytListener>() {
		@Override
		public void visit(YLNettytListener combineEntityEventListener,
						  Object... args) {
			combineEntityEventListener.onBroadCastMessage((String) (args[0]),
					(Long) (args[1]));
		}
	};

	/**
	 * The visit declares InvalidProtocolBufferException, so the interface's visit must declare it
	 * or a superclass of it. The raw response body is handed over so that listeners parse it
	 * themselves.
	 */
	public static CollectionUtil.ICollectionVisitor<YLNettytListener> FIRE_ON_TRIGGER_EVENT_VISTOR = new CollectionUtil.ICollectionVisitor<YLNettytListener>() {
		@Override
		public void visit(YLNettytListener combineEntityEventListener,
						  Object... args) throws InvalidProtocolBufferException {
			combineEntityEventListener.triggerEvent((PacketProto.Body) (args[0]));
		}
	};

	public static CollectionUtil.ICollectionVisitor<YLNettytListener> FIRE_ON_MSG_CONNECTION_SUCCUSS_EVENT_VISTOR = new CollectionUtil.ICollectionVisitor<YLNettytListener>() {
		@Override
		public void visit(YLNettytListener combineEntityEventListener,
						  Object... args) {
			combineEntityEventListener.onMsgServiceLoginOk();
		}
	};

	public static CollectionUtil.ICollectionVisitor<YLNettytListener> FIRE_ON_AUTH_CONNECTION_SUCCUSS_EVENT_VISTOR = new CollectionUtil.ICollectionVisitor<YLNettytListener>() {
		@Override
		public void visit(YLNettytListener combineEntityEventListener,
						  Object... args) {
			combineEntityEventListener.onAuthServiceLoginOk();
		}
	};

	public static CollectionUtil.ICollectionVisitor<YLNettytListener> FIRE_ON_CONNECTION_BREAK_EVENT_VISTOR = new CollectionUtil.ICollectionVisitor<YLNettytListener>() {
		@Override
		public void visit(YLNettytListener combineEntityEventListener,
						  Object... args) {
			combineEntityEventListener.onConnectClose((String) (args[0]));
		}
	};

	public static CollectionUtil.ICollectionVisitor<YLNettytListener> FIRE_ON_BEFORCEDOFFLINE_EVENT_VISTOR = new CollectionUtil.ICollectionVisitor<YLNettytListener>() {
		@Override
		public void visit(YLNettytListener combineEntityEventListener, Object... args) {
			combineEntityEventListener.onBeForcedOffline((String) (args[0]));

		}
	};

	//在handler被添加到pipeline时调用
	@Override
	public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
		Log.e("handlerAdded", ctx.toString());
	}

	//在handler从pipeline移除时调用
	@Override
	public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
		Log.e("handlerRemoved", ctx.channel().toString());
	}

	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {
		super.channelActive(ctx);
		String channelNow = ctx.channel().toString();
		String addressNow = IMSocketManager.getInstance().getCurrentMsgAddress();
		Log.i("channelActive", "频道开始活动" + channelNow + "=>" + addressNow);
		// The channel is stored before the listeners are told, so a listener that sends at once
		// can already reach it.
		NettyConnection.getInstance().setChannel(ctx.channel());
		// A non-empty message-server address means this connection is to the message service. An
		// empty one means it is to the auth service.
		if (!TextUtils.isEmpty(addressNow)) {
			CollectionUtil.visitCollection(IMClient.getInstance().getListeners(),
					FIRE_ON_MSG_CONNECTION_SUCCUSS_EVENT_VISTOR);
		} else {
			CollectionUtil.visitCollection(IMClient.getInstance().getListeners(),
					FIRE_ON_AUTH_CONNECTION_SUCCUSS_EVENT_VISTOR);
		}
	}


	@Override
	public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
		super.channelWritabilityChanged(ctx);
		Log.e("channelWritability", "channelWritabilityChanged");
	}

	// 当接收来自NIO channel 的数据时被调用。
	@Override
	protected void channelRead0(ChannelHandlerContext ctx, PacketProto.Body msg) throws Exception {
		Log.i(TAG, "body error code is " + msg.getErrCode() + " and body operatoris " + msg.getOperator());
		// Protobuf string getters return "" rather than null, so equals is safe here. After the
		// close is reported, processing continues and the packet is still dispatched below.
		if (msg.getErrMsg().equals("not login")) {
			CollectionUtil.visitCollection(IMClient.getInstance().getListeners(),
					FIRE_ON_CONNECTION_BREAK_EVENT_VISTOR, ctx.name());
		}
		// Negative error codes -1 to -9 are only logged, with the command id and message. They
		// reach no listener, but they still fall through to the dead_cnt reset.
		switch (msg.getErrCode()) {
			case -1: {
				Log.e(TAG, "EC_PARSE_ERROR_VALUE-解析错误|-1 => " + msg.getCmdId() + "\n =>" + msg.getErrMsg());
				break;
			}
			case -2: {
				Log.e(TAG, "EC_INVALID_REQUEST_VALUE-非法请求|-2 => " + msg.getCmdId() + "\n =>" + msg.getErrMsg());
				break;
			}
			case -3: {
				Log.e(TAG, "EC_METHOD_NOT_FOUND_VALUE-找不到方法|-3 => " + msg.getCmdId() + "\n =>" + msg.getErrMsg());
				break;
			}
			case -4: {
				Log.e(TAG, "EC_INVALID_PARAMS_VALUE-非法参数|-4 => " + msg.getCmdId() + "\n =>" + msg.getErrMsg());
				break;
			}
			case -5: {
				Log.e(TAG, "EC_INTERNAL_ERROR_VALUE-内部错误|-5 => " + msg.getCmdId() + "\n =>" + msg.getErrMsg());
				break;
			}
			case -6: {
				Log.e(TAG, "EC_NO_PERMISSION_VALUE-无权限|-6 => " + msg.getCmdId() + "\n =>" + msg.getErrMsg());
				break;
			}
			case -7: {
				Log.e(TAG, "EC_REQUEST_TIMEOUT_VALUE-请求超时|-7 => " + msg.getCmdId() + "\n =>" + msg.getErrMsg());
				break;
			}
			case -8: {
				Log.e(TAG, "EC_APPLICATION_ERROR_VALUE-应用错误|-8 => " + msg.getCmdId() + "\n =>" + msg.getErrMsg());
				break;
			}
			case -9: {
				Log.e(TAG, "EC_TRANSPORT_ERROR_VALUE-传输错误|-9 => " + msg.getCmdId() + "\n =>" + msg.getErrMsg());
				break;
			}
			default: {
				// Responses go whole to every listener. Matching a response to its request is left
				// to the listeners.
				if (msg.getOperator() == PacketProto.OP.OP_RESPONSE) { //服务端对客户端的请求做出的回应
					CollectionUtil.visitCollection(IMClient.getInstance().getListeners(),
							FIRE_ON_TRIGGER_EVENT_VISTOR, msg);
				} else if (msg.getOperator() == PacketProto.OP.OP_REQUEST) { //接收Server端的主动发送的数据 如消息到达 kick.ing
					switch (msg.getCmdId()) {
						case -65537: { //消息到达
							Log.e(TAG, "消息到达 => " + msg.getCmdId());
							MsgMethodProto.ChatMsgArrivedNotification notification = MsgMethodProto.ChatMsgArrivedNotification.parseFrom(msg.getData());
							int ctype = notification.getCtype();

							// Only the first message of the notification is delivered; any others
							// in it are ignored. An empty list makes this call throw, so the
							// packet ends without the dead_cnt reset.
							MsgMethodProto.ChatMsg chatMsg = notification.getMsgs(0);
							switch (ctype) {
								// These cases fall through into one onMessage dispatch. For
								// example, a group message fires onMessage and then breaks, while
								// a system message fires onMessage and then onSystemMessage.
								case MsgMethodProto.CType.CTYPE_USER_VALUE:
								case MsgMethodProto.CType.CTYPE_CS_VALUE:
								case MsgMethodProto.CType.CTYPE_GROUP_VALUE:
								case MsgMethodProto.CType.CTYPE_CHATROOM_VALUE:
								// CTYPE_SYSTEM_VALUE is the 3840 shown in the log text. A system message is also stored as a
								// message of its system session (IMMessageManager's NOTIFY branch), which counts
								// it unread and raises its notification.
								case MsgMethodProto.CType.CTYPE_SYSTEM_VALUE:
									CollectionUtil.visitCollection(IMClient.getInstance().getListeners(),
											FIRE_ON_MESSAGE_EVENT_VISTOR,
											notification.getCtype(),
											notification.getCid(),
											chatMsg.getSenderUid(),
											chatMsg.getContentType(),
											chatMsg.getContent(),
											chatMsg.getMsgTime(),
											chatMsg.getMsgId(),
											chatMsg.getSenderPointId());
									if (ctype != MsgMethodProto.CType.CTYPE_SYSTEM_VALUE) {
										break;
									}
									//系统消息
									Log.i(TAG, "CTYPE_SYSTEM_VALUE-系统消息|3840" + chatMsg.getContent());
									CollectionUtil.visitCollection(IMClient.getInstance().getListeners(),
											FIRE_ON_SYSTEM_MESSAGE_EVENT_VISTOR,
											chatMsg.getContent(),
											chatMsg.getMsgId());
									// 系统消息与广播消息不重置 dead_cnt
									return;
								// Broadcasts fire only onBroadcastMessage, never onMessage. Any
								// ctype not listed falls out of this switch and reaches the reset.
								case MsgMethodProto.CType.CTYPE_BROADCAST_VALUE://广播消息
									Log.i(TAG, "CTYPE_BROADCAST_VALUE-广播消息|7936" + chatMsg.getContent());
									CollectionUtil.visitCollection(IMClient.getInstance().getListeners(),
											FIRE_ON_BROADCAST_MESSAGE_EVENT_VISTOR,
											chatMsg.getContent(),
											chatMsg.getMsgId());
									return;
							}
							break;
						}
						case 0xFFFFEFFC: {  //被踢下线
							Log.e(TAG, "CmdID_BeForcedOffline_VALUE => " + msg.getCmdId() + "\n =>" + msg.getData());
							// Reconnection is switched off before the listeners are told. The
							// close that follows is then reported through onConnectClose instead
							// of starting a new connection.
							IMSocketManager.getInstance().setReconnectOn(false);
							CollectionUtil.visitCollection(IMClient.getInstance().getListeners(),
									FIRE_ON_BEFORCEDOFFLINE_EVENT_VISTOR, String.valueOf(msg.getCmdId()));
							break;
						}
					}
				} else if (msg.getOperator() == PacketProto.OP.OP_NOOP) { //心跳检测包
					Log.d(TAG, "OP_NOOP - heartbeat");
					// 2 为心跳请求的命令号
					Packetlistener heartbeatListener = IMSocketManager.getInstance().getListenerQueue()
							.pop(2L);
					if (heartbeatListener != null) {
						heartbeatListener.onSuccess("");
					}
				}
			}
		}
		// AttributeKey.valueOf returns the same key for the same name, so any handler on this
		// channel that reads "dead_cnt" sees zero. This is reached after error packets, responses,
		// chat messages, forced-offline notices and heartbeats.
		ctx.channel().attr(AttributeKey.valueOf("dead_cnt")).set(0);
	}
}
