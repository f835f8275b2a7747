package com.miverix.lulu.data.model.message;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.yl.imsdk.common.entity.SendMsg;

import java.io.Serializable;

/**
 * One friend, group or guild notification (accept/refuse requests and system notices), as
 * TCMessageManager fetches and caches it: rows are kept per user ("user_id"), keyed by "tcId"
 * and tagged with the list they came from ("type": 3 member, 2 guild).
 */
public class TCModel extends Model implements Serializable {

    @Column(name = "user_id")
    private long uid;

    @Column(name = "type")
    private int type;

    @Column(name = "tcId")
    @JsonProperty("tc_id")
    private long tcId;

    @Column
    @JsonProperty("type_id")
    private int typeId;

    @Column
    @JsonProperty("guid")
    private String guid;

    @Column
    @JsonProperty("sender_id")
    private long senderId;

    @Column
    @JsonProperty("reciever_id")
    private long recieverId;

    @Column
    @JsonProperty("status")
    private int status;

    @Column
    @JsonProperty("result_msg")
    private String resultMsg;

    @JsonProperty("send_msg")
    private SendMsg sendMeg;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTcId() {
        return tcId;
    }

    public int getTypeId() {
        return typeId;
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

    public int getStatus() {
        return status;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public SendMsg getSendMeg() {
        return sendMeg;
    }
}
