/*
 * Describes the sociaty.tipOffPost POST call, a paged request with only offset and limit whose
 * response data is a list of Post entities.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class TipOffPostRequest extends PostToJsonQueue<TipOffPostRequest.GetTipOffPostReq, TipOffPostRequest.GetTipOffPostRes> {

    public TipOffPostRequest() {
        super("sociaty.tipOffPost", NetHelper.RequestType.POST);
    }

    public static class GetTipOffPostReq extends UniversalRequest {
        /**
         * No guild or member id is declared; both paging values default to 0.
         */
        public int offset;
        public int limit;
    }

    public static class GetTipOffPostRes extends UniversalResponse {
        public List<Post> data;
    }
}
