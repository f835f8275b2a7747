/*
 * Declares the "member.collectPost" call. The constructor passes that path and POST to
 * PostToJsonQueue, which is typed by the nested request and response classes.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class AddCollectPostRequest extends PostToJsonQueue<AddCollectPostRequest.AddCollectPostReq,AddCollectPostRequest.AddCollectPostRes>{

    private static final String path = "member.collectPost";

    public AddCollectPostRequest(){
        super(path,NetHelper.RequestType.POST);
    }

    public static class AddCollectPostReq extends UniversalRequest{

        /**
         * Both ids stay null unless the caller assigns them, because no default is taken from
         * GlobalData here as it is in the list requests.
         */
        public String member_id;
        public String post_id;

    }

    public static class AddCollectPostRes extends UniversalResponse{

        public String data;
    }


}
