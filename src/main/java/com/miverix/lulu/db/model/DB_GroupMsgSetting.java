/*
 * Maps one group's message setting to the group_msg_setting table. It stores the group's local id,
 * its server id, the member the setting belongs to and the setting string. The class has only
 * setters, so it is filled before it is saved.
 */
package com.miverix.lulu.db.model;

import com.belvaro.lulu.net.utils.INoProguard;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * How the member receives one group's messages.
 */
@Table(name = "group_msg_setting")
public class DB_GroupMsgSetting implements INoProguard {

    @Id
    private long id;

    /**
     * The group is kept under two ids, groupid here and group_server_id below.
     */
    @Column(column = "group_id")
    private String groupId;

    @Column(column = "group_server_id")
    private String groupServerId;

    /**
     * memberId ties the setting to one member, so two members can hold different settings for the
     * same group.
     */
    @Column(column = "member_id")
    private String memberId;

    /**
     * msgSetting is a free string, and no value is checked here.
     */
    @Column(column = "msg_setting")
    private String msgSetting;


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupServerId(String groupServerId) {
        this.groupServerId = groupServerId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMsgSetting(String msgSetting) {
        this.msgSetting = msgSetting;
    }
}
