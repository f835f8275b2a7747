package com.miverix.lulu.data.model.message;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.yl.imsdk.common.entity.SendMsg;

import java.io.Serializable;

/**
 * One notification (friend, group or guild application) of GetTCMsgOfMember /
 * GetTCMsgOfSociaty. send_msg is the JSON of the notice as the IM system message carries it;
 * type (3 member, 2 guild) and uid are set locally when the rows are cached.
 */
public class TCModel extends Model implements Serializable {

    @Column(name = "tcId")
    @JsonProperty("id")
    long tcId;

    @Column
    @JsonProperty("guid")
    String guid;

    @Column
    @JsonProperty("sender_id")
    long senderId;

    @Column
    @JsonProperty("reciever_id")
    long recieverId;

    @Column
    @JsonProperty("send_msg")
    String send_msg;

    @Column
    @JsonProperty("typeid")
    int typeId;

    @Column
    @JsonProperty("status")
    int status;

    @Column
    @JsonProperty("result_msg")
    String resultMsg;

    @Column(name = "type")
    int type;

    @Column(name = "user_id")
    long uid;

    public long getTcId() {
        return tcId;
    }

    public String getGuid() {
        return guid;
    }

    public long getSenderId() {
        return senderId;
    }

    public long getRecieverId() {
        return recieverId;
    }

    public SendMsg getSendMeg() {
        return JSON.parseObject(send_msg, SendMsg.class);
    }

    public int getTypeId() {
        return typeId;
    }

    public int getStatus() {
        return status;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
