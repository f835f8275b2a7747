/*
 * Declares the "common.getPostReturnById" call. The constructor passes that path and POST to
 * PostToJsonQueue, and the nested types pair a bare post id with a response listing PostReturn
 * entries.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.entities.PostReturn;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetReplyPostRequest extends PostToJsonQueue<GetReplyPostRequest.GetReplyPostReq,GetReplyPostRequest.GetReplyPostRes>{

    private static final String path = "common.getPostReturnById";

    public GetReplyPostRequest(){
        super(path, NetHelper.RequestType.POST);
    }



    /**
     * Only post_id is sent, with no member id and no paging fields.
     */
    public static class GetReplyPostReq extends UniversalRequest{
        public String post_id;

    }

    public static class GetReplyPostRes extends UniversalResponse{
        public List<PostReturn> data;
    }
}
