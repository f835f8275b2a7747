/*
 * Declares the "hall.doPostReturn" call. The constructor passes that path and POST to
 * PostToJsonQueue, and the nested types pair the reply fields with a response whose data is a
 * String.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class ReplyPostRequest extends PostToJsonQueue<ReplyPostRequest.ReplyPostReq,ReplyPostRequest.ReplyPostRes>{

    private static final String path = "hall.doPostReturn";

    public ReplyPostRequest(){
        super(path, NetHelper.RequestType.POST);
    }

    public static class ReplyPostReq extends UniversalRequest{

        /**
         * Each field uses the return_ prefix and stays null unless the caller assigns it. No
         * member id is filled in from GlobalData here.
         */
        public String return_post_id;
        public String return_content;
        public String return_returned_member;
        public String return_member_id;
        public String return_parent;
    }

    public static class ReplyPostRes extends UniversalResponse{

        public String data;
    }
}
