/*
 * Declares the "common.getPostById" call. The constructor passes that path and POST to
 * PostToJsonQueue, and the nested classes pair a member and post id with a response holding a
 * single Post.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

public class GetPostRequest extends PostToJsonQueue<GetPostRequest.GetPostReq,GetPostRequest.GetPostRes>{


    private static final String path = "common.getPostById";

    public GetPostRequest(){
        super(path, NetHelper.RequestType.POST);
    }

    public static class GetPostReq extends UniversalRequest{

        /**
         * Filled from GlobalData at construction, while post_id stays null until the caller sets
         * it.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
        public String post_id;
    }


    public static class GetPostRes extends UniversalResponse{

        /**
         * Holds one Post, unlike the list responses elsewhere in this package.
         */
        public Post data;
    }
}
