/*
 * Posts a MemberNumByGameIdReq carrying a string game_id to "hall.getMemberNumByGameId" and reads
 * the reply data as a String rather than a number.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class MemberNumByGameIdRequest extends PostToJsonQueue<MemberNumByGameIdRequest.MemberNumByGameIdReq, MemberNumByGameIdRequest.MemberNumBydGameIdRes> {

    public MemberNumByGameIdRequest() {
        super("hall.getMemberNumByGameId", NetHelper.RequestType.POST);
    }

    public static class MemberNumByGameIdReq extends UniversalRequest {
        public String game_id;
    }

    public static class MemberNumBydGameIdRes extends UniversalResponse {
        /**
         * The count is typed as a String, so callers parse it themselves when they need a number.
         */
        public String data;
    }
}
