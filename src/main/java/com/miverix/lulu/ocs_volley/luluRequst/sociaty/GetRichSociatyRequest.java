/*
 * Describes the sociaty.getRichSociaty POST call, a paged request keyed by member id whose
 * response data is a list of Guild entries.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

/**
 * 根据用户_id获取富豪公会列表
 */
public class GetRichSociatyRequest extends PostToJsonQueue<GetRichSociatyRequest.GetRichReq, GetRichSociatyRequest.GetRichRes> {

    public GetRichSociatyRequest() {
        super("sociaty.getRichSociaty", NetHelper.RequestType.POST);
    }

    public static class GetRichReq extends UniversalRequest {

        /**
         * Unlike the gift requests, member_id has no GlobalData default and stays null until the
         * caller sets it; offset and limit default to 0.
         */
        public String member_id;
        public int offset;
        public int limit;
    }

    public static class GetRichRes extends UniversalResponse {

        public List<Guild> data;
    }
}
