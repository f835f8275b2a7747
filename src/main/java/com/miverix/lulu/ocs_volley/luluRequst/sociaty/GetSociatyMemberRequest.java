/*
 * Describes the sociaty.getSociatyMember POST call, which returns a single MemberLevel record for
 * one member within one guild.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.MemberLevel;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

/**
 * 根据用户_id获取公会成员信息
 */
public class GetSociatyMemberRequest extends PostToJsonQueue<GetSociatyMemberRequest.GetSociatyMemberReq, GetSociatyMemberRequest.GetSociatyMemberRes> {

    public GetSociatyMemberRequest() {
        super("sociaty.getSociatyMember", NetHelper.RequestType.POST);
    }

    public static class GetSociatyMemberReq extends UniversalRequest {
        /**
         * Both ids are inputs with no defaults, and neither is read from GlobalData, so the caller
         * sets each one.
         */
        public String sociaty_id;
        public String member_id;
    }

    public static class GetSociatyMemberRes extends UniversalResponse {
        public MemberLevel data;
    }
}
