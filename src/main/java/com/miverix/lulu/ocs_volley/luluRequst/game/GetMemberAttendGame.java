/*
 * Posts a GetMemberAttendReq to "hall.isMemberConcern" and reads a single MemberGame entity as
 * data rather than a list.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.entities.MemberGame;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class GetMemberAttendGame extends PostToJsonQueue<GetMemberAttendGame.GetMemberAttendReq, GetMemberAttendGame.GetMemberAttendRes> {

    public GetMemberAttendGame() {
        super("hall.isMemberConcern", NetHelper.RequestType.POST);
    }

    public static class GetMemberAttendReq extends UniversalRequest {
        /**
         * Hides the inherited member_id filled by the base constructor, so this field is null
         * until the caller sets it.
         */
        public String member_id;
        public String member_game;
    }

    public static class GetMemberAttendRes extends UniversalResponse {
        public MemberGame data;
    }
}
