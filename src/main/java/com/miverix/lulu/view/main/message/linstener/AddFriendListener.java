/*
 * Callback through which a list asks its host to add a member as friend.
 */
package com.miverix.lulu.view.main.message.linstener;

import com.miverix.lulu.data.model.message.MemberModel;

/**
 * 添加好友
 */
public interface AddFriendListener {
    void addFriendAction(long tempMemberId, boolean needCheck, MemberModel memberModel);

}
