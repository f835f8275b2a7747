/*
 * Declares the "sociaty.setPostNoTop" call. The constructor passes that path and POST to
 * PostToJsonQueue, whose nested types are named SetNoTopReq and SetNoTopRes.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class UnTopRequest extends PostToJsonQueue<UnTopRequest.SetNoTopReq,UnTopRequest.SetNoTopRes>{


    private static final String path = "sociaty.setPostNoTop";

    public UnTopRequest(){
        super(path, NetHelper.RequestType.POST);
    }


    public static class SetNoTopReq extends UniversalRequest{

        /**
         * Same three ids as SetTopReq. All stay null until the caller assigns them.
         */
        public String sociaty_id;
        public String member_id;
        public String post_id;
    }

    public static class SetNoTopRes extends UniversalResponse{
        public String data;
    }






}
