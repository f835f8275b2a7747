/*
 * Declares the paged "sociaty.getSociatyPost" call. The constructor passes that path and POST to
 * PostToJsonQueue, whose request type carries sociaty_id, offset and limit and whose response type
 * holds a list of Post.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetSociatyPostRequest extends PostToJsonQueue<GetSociatyPostRequest.GetSociatyPostReq,GetSociatyPostRequest.GetSociatyPostRes>{

    private static final String path = "sociaty.getSociatyPost";

    public GetSociatyPostRequest(){
        super(path, NetHelper.RequestType.POST);
    }


    public static class GetSociatyPostReq extends UniversalRequest{

        /**
         * sociaty_id stays null unless assigned. offset and limit fall back to 0.
         */
        public String sociaty_id;
        public int offset;
        public int limit;

    }


    public static class GetSociatyPostRes extends UniversalResponse{

        public List<Post> data;

    }
}
