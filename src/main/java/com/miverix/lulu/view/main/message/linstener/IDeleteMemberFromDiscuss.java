/*
 * Callback for removing the given member from a discussion.
 */
package com.miverix.lulu.view.main.message.linstener;

import com.miverix.lulu.data.model.message.TempMemberModel;

public interface IDeleteMemberFromDiscuss {
    public void deleteMemberFromDiscuss(TempMemberModel model);
}
