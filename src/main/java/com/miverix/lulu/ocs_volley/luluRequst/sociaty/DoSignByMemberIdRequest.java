/*
 * Describes the sociaty.doSignByMemberId POST call; the queue is typed with the nested request and
 * response classes, so a caller fills member_id and sociaty_id and reads a plain string back in
 * data.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class DoSignByMemberIdRequest extends PostToJsonQueue<DoSignByMemberIdRequest.GetDoSignByMemberIdReq, DoSignByMemberIdRequest.GetDoSignByMemberIdRes> {

    public DoSignByMemberIdRequest() {
        super("sociaty.doSignByMemberId", NetHelper.RequestType.POST);
    }

    public static class GetDoSignByMemberIdReq extends UniversalRequest {
        /**
         * Neither id has an initializer, so both stay null unless the caller assigns them.
         */
        public String member_id;
        public String sociaty_id;
    }

    public static class GetDoSignByMemberIdRes extends UniversalResponse {
        public String data;
    }
}
