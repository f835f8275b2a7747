/*
 * Describes the sociaty.newSociaty POST call, a paged request keyed by member_id that returns a
 * list of Guild entries.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class NewSociatyRequest extends PostToJsonQueue<NewSociatyRequest.GetNewReq, NewSociatyRequest.GetNewRes> {

    public NewSociatyRequest() {
        super("sociaty.newSociaty", NetHelper.RequestType.POST);
    }

    public static class GetNewReq extends UniversalRequest {

        /**
         * No GlobalData default here; member_id starts as null and offset and limit start at 0.
         */
        public String member_id;
        public int offset;
        public int limit;
    }

    public static class GetNewRes extends UniversalResponse {

        public List<Guild> data;
    }
}
