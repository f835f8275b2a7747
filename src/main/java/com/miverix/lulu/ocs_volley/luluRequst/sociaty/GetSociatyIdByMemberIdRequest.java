/*
 * Describes the sociaty.getSociatyIdByMemberId POST call, which takes only a member id and paging
 * values yet returns full Guild entries in data, not bare ids.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

/**
 * 根据用户_id获取参加的了的公会列表
 */
public class GetSociatyIdByMemberIdRequest extends PostToJsonQueue<GetSociatyIdByMemberIdRequest.GetSociatyIdByMemberIdReq, GetSociatyIdByMemberIdRequest.GetSociatyIdByMemberIdRes> {

    public GetSociatyIdByMemberIdRequest() {
        super("sociaty.getSociatyIdByMemberId", NetHelper.RequestType.POST);
    }

    public static class GetSociatyIdByMemberIdReq extends UniversalRequest {

        /**
         * member_id has no default here and is null unless assigned; offset and limit start at 0.
         */
        public String member_id;
        public int offset;
        public int limit;
    }

    public static class GetSociatyIdByMemberIdRes extends UniversalResponse {

        public List<Guild> data;
    }
}
