/*
 * Maps one received group or guild invitation or application to the invite_message table. It
 * stores the request's guid, the group's server id and local id, the guild id, the user id and a
 * status. The getters read these back, and status can only be written.
 */
package com.miverix.lulu.db.model;

import com.belvaro.lulu.net.utils.INoProguard;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * An invitation or application to a group or guild that the member received; status 0 means not yet answered.
 */
@Table(name = "invite_message")
public class DB_InviteMessge implements INoProguard {

    @Id
    private long id;

    @Column(column = "personnal_guid")
    private String personnal_guid;

    /**
     * The Java field groupServerid is stored in column group_server_id; groupid below keeps the
     * group's other id.
     */
    @Column(column = "group_server_id")
    private String groupServerid;

    @Column(column = "groupid")
    private String groupid;

    /**
     * Group and guild columns sit side by side, and nothing here requires one or the other to be
     * set.
     */
    @Column(column = "sociaty_id")
    private String sociatyId;

    @Column(column = "user_id")
    private String userId;

    /**
     * status is an int column written by setStatus. It has no getter, so it starts at 0 until a
     * value is set.
     */
    @Column(column = "status")
    private int status;

    public long getId() {
        return id;
    }

    public String getPersonnal_guid() {
        return personnal_guid;
    }

    public String getGroupServerid() {
        return groupServerid;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getSociatyId() {
        return sociatyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
