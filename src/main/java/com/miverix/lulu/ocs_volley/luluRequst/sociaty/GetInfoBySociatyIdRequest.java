/*
 * Describes the sociaty.getInfoBySociatyId POST call, which looks up one guild by sociaty_id and
 * expects a single Guild object in data rather than a list.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

/**
 * 根据加入公会id(sociaty_id)获取公会信息
 */
public class GetInfoBySociatyIdRequest extends PostToJsonQueue<GetInfoBySociatyIdRequest.GetInfoBySociatyIdReq, GetInfoBySociatyIdRequest.GetInfoBySociatyIdRes> {

    public GetInfoBySociatyIdRequest() {
        super("sociaty.getInfoBySociatyId", NetHelper.RequestType.POST);
    }

    public static class GetInfoBySociatyIdReq extends UniversalRequest {
        /**
         * The only parameter; it has no initializer, so it is null until assigned.
         */
        public String sociaty_id;
    }

    public static class GetInfoBySociatyIdRes extends UniversalResponse {
        public Guild data;
    }
}
