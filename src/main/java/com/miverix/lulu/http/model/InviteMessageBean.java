package com.miverix.lulu.http.model;

import com.miverix.lulu.entities.InviteMessage.InviteMesageStatus;

/**
 * A system message or a friend request as the message screen shows it: the sender, the text,
 * the time and the request's state (BEINVITEED while it waits, BEAGREED, REFUSED).
 */
public class InviteMessageBean {

    public int id;
    public int user_id;
    public String name;
    public String avatar;
    public String message;
    public long time;
    public InviteMesageStatus status;
}
