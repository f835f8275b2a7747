/*
 * Declares the "sociaty.setPostTop" call. The constructor passes that path and POST to
 * PostToJsonQueue, typed by SetTopReq and SetTopRes.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class SetTopRequest extends PostToJsonQueue<SetTopRequest.SetTopReq,SetTopRequest.SetTopRes>{

    private static final String path = "sociaty.setPostTop";

    public SetTopRequest(){
        super(path, NetHelper.RequestType.POST);
    }


    public static class SetTopReq extends UniversalRequest{

        /**
         * The three ids match those of UnTopRequest's request and stay null unless assigned.
         */
        public String sociaty_id;
        public String member_id;
        public String post_id;
    }

    public static class SetTopRes extends UniversalResponse{
        public String data;
    }
}
