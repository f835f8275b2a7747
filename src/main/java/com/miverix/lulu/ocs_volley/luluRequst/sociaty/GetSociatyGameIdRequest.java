/*
 * Describes the sociaty.getGameIdBySociatyId POST call; the request carries only sociaty_id, and
 * the response data is a list of Game entities rather than bare ids.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetSociatyGameIdRequest extends PostToJsonQueue<GetSociatyGameIdRequest.GetSociatyGameIdReq, GetSociatyGameIdRequest.GetSociatyGameIdRes> {

    public GetSociatyGameIdRequest() {
        super("sociaty.getGameIdBySociatyId", NetHelper.RequestType.POST);
    }

    public static class GetSociatyGameIdReq extends UniversalRequest {
        /**
         * No member or paging fields are declared for this call; this id is null unless assigned.
         */
        public String sociaty_id;
    }

    public static class GetSociatyGameIdRes extends UniversalResponse {
        public List<Game> data;
    }
}
