/*
 * Declares the "member.cancelPost" call. The constructor passes that path and POST to
 * PostToJsonQueue, typed by the nested request and response classes.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class UnCollectPostRequest extends PostToJsonQueue<UnCollectPostRequest.UnCollectPostReq,UnCollectPostRequest.UnCollectPostRes>{

    private static final String path = "member.cancelPost";

    public UnCollectPostRequest(){
        super(path, NetHelper.RequestType.POST);
    }


    public static class UnCollectPostReq extends UniversalRequest{

        /**
         * Same two fields as AddCollectPostReq. Both are null unless the caller sets them.
         */
        public String member_id;
        public String post_id;

    }

    public static class UnCollectPostRes extends UniversalResponse{
        public String data;
    }






}
