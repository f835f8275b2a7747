/*
 * Describes the sociaty.getSignByMemberId POST call, which takes a guild id and a member id and
 * returns one string in data.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class GetSignByMemberIdRequest extends PostToJsonQueue<GetSignByMemberIdRequest.GetSignByMemberIdReq, GetSignByMemberIdRequest.GetSignByMemberIdRes> {

    public GetSignByMemberIdRequest() {
        super("sociaty.getSignByMemberId", NetHelper.RequestType.POST);
    }

    /**
     * Both ids start as null; this request does not read GlobalData, so the caller must supply
     * member_id itself.
     */
    public static class GetSignByMemberIdReq extends UniversalRequest {
        public String sociaty_id;
        public String member_id;
    }

    public static class GetSignByMemberIdRes extends UniversalResponse {
        public String data;
    }
}
