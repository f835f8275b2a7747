package com.yl.imsdk.client.listener;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yl.imsdk.net.proto.PacketProto;

/**
 * 引擎消息回调
 */
public interface YLNettytListener {

    /**
     * 收到聊天消息
     *
     * @param cType    会话类型
     * @param cid      会话 id
     * @param fromUid  发送方
     * @param msgType  消息类型
     * @param msg      消息内容
     * @param sendTime 发送时间
     * @param msgId    消息 id
     * @param pointId  消息位置 id
     */
    void onMessage(int cType, long cid, long fromUid, String msgType,
                   String msg, long sendTime, long msgId, long pointId);

    /**
     * 系统消息
     *
     * @param systemData 消息内容
     * @param msgId      消息 id
     */
    void onSystemMessage(String systemData, long msgId);

    /**
     * 广播消息
     *
     * @param data  消息内容
     * @param msgId 消息 id
     */
    void onBroadCastMessage(String data, long msgId);

    /**
     * 连接关闭
     */
    void onConnectClose(String msg);

    /**
     * 客户端登录到消息服务器
     */
    void onMsgServiceLoginOk();

    /**
     * 客户端登录到应用服务器
     */
    void onAuthServiceLoginOk();

    /**
     * 会话数据返回
     *
     * @param data
     * @param isMuc 是否是群聊会话
     */
    void onSessionReceive(ByteString data, boolean isMuc)
            throws InvalidProtocolBufferException;

    /**
     * 会话消息返回
     *
     * @param data
     * @param seq the sequence number of the request it answers
     */
    void onHistoryResponse(ByteString data, int seq) throws InvalidProtocolBufferException;

    /**
     * 系统事件
     *
     * @param body
     */
    void triggerEvent(PacketProto.Body body) throws InvalidProtocolBufferException;
    /**
     * 账号被挤下线
     */
    public void onBeForcedOffline(String msg);
}
