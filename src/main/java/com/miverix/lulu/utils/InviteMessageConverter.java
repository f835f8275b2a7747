/*
 * Copies each server message body into a new InviteMessageBean in the same order. The user name
 * goes to name, the creation time to time, and the numeric status becomes an invite status. bodies
 * must not be null.
 */
package com.miverix.lulu.utils;

import com.miverix.lulu.entities.InviteMessage.InviteMesageStatus;
import com.miverix.lulu.http.model.EMMessageBody;
import com.miverix.lulu.http.model.InviteMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's message rows as the message screen shows them; a status of 1 is agreed, 2 refused,
 * any other still waiting.
 */
public class InviteMessageConverter {

    public static List<InviteMessageBean> convert(List<EMMessageBody> bodies) {
        List<InviteMessageBean> messages = new ArrayList<InviteMessageBean>();
        for (EMMessageBody body : bodies) {
            InviteMessageBean message = new InviteMessageBean();
            message.id = body.id;
            message.user_id = body.user_id;
            message.name = body.user_name;
            message.avatar = body.avatar;
            message.message = body.message;
            message.time = body.create_time;
            // Only 1 and 2 have their own states, so 0, 3 or any other value reads as still
            // waiting.
            message.status = body.status == 1 ? InviteMesageStatus.BEAGREED
                    : body.status == 2 ? InviteMesageStatus.REFUSED : InviteMesageStatus.BEINVITEED;
            messages.add(message);
        }
        return messages;
    }
}
