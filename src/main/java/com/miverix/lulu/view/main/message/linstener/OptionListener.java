package com.miverix.lulu.view.main.message.linstener;

/**
 * 操作
 */
public interface OptionListener {
    /** 会话设置 */
    void postUserOption(long memberId, long friendId, String friendName, String content, int intent, String head);

    /** 团操作 */
    void postGroupOption(int clientType, long addMemberId, long groupId, long logMemberId, String secondUserId, boolean isDelete);

    /** 团操作 */
    void postSocietyOption(int clientType, long addMemberId, long groupId, long logMemberId, String secondUserId, boolean isDelete);

}
