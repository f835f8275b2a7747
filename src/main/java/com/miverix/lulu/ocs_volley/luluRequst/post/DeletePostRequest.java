/*
 * Declares the "sociaty.deletePost" call. The constructor passes that path and POST to
 * PostToJsonQueue, which is typed by the nested DeletePostReq and DeletePostRes.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class DeletePostRequest extends PostToJsonQueue<DeletePostRequest.DeletePostReq,DeletePostRequest.DeletePostRes>{

    private static final String path = "sociaty.deletePost";

    public DeletePostRequest(){
        super(path, NetHelper.RequestType.POST);
    }


    public static class DeletePostReq extends UniversalRequest{

        /**
         * All four request fields start null and are left to the caller. Actor_password is held as
         * a String field in the same way as the ids.
         */
        public String sociaty_id;
        public String member_id;
        public String Actor_password;
        public String post_id;
    }

    public static class  DeletePostRes extends UniversalResponse{

        public String data;
    }
}
