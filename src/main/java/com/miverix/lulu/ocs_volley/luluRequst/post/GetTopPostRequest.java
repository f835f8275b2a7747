/*
 * Declares the "sociaty.getTopPost" call. The constructor passes that path and POST to
 * PostToJsonQueue, and the nested types pair a sociaty_id with a response listing Post.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetTopPostRequest extends PostToJsonQueue<GetTopPostRequest.GetTopPostReq,GetTopPostRequest.GetTopPostRes>{


    private static final String path = "sociaty.getTopPost";

    public GetTopPostRequest(){
        super(path, NetHelper.RequestType.POST);
    }

    /**
     * Carries no offset or limit, so the request has no paging fields to set.
     */
    public static class GetTopPostReq extends UniversalRequest{
     public String sociaty_id;
    }

    public static class GetTopPostRes extends UniversalResponse{

        public List<Post> data;
    }
}
