/*
 * Describes the sociaty.hotSociaty POST call, a paged request keyed by member_id that returns a
 * list of Guild entries.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class HotSociatyRequest extends PostToJsonQueue<HotSociatyRequest.GetHotReq, HotSociatyRequest.GetHotRes> {

    public HotSociatyRequest() {
        super("sociaty.hotSociaty", NetHelper.RequestType.POST);
    }

    public static class GetHotReq extends UniversalRequest {

        /**
         * The caller sets all three fields; member_id is null and offset and limit are 0 until
         * assigned.
         */
        public String member_id;
        public int offset;
        public int limit;
    }

    public static class GetHotRes extends UniversalResponse {

        public List<Guild> data;
    }
}
