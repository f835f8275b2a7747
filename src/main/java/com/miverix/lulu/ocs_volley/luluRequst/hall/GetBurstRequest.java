/*
 * Declares the POST call "hall.getBurst", which returns a list of Post entries selected by the
 * offset and limit sent in the request.
 */
package com.miverix.lulu.ocs_volley.luluRequst.hall;

import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

/**
 * 爆贴一览
 */
public class GetBurstRequest extends PostToJsonQueue<GetBurstRequest.GetBurstReq, GetBurstRequest.GetBurstRes> {


    public GetBurstRequest() {
        super("hall.getBurst", NetHelper.RequestType.POST);
    }


    public static class GetBurstReq extends UniversalRequest{

        public int offset;
        /**
         * Both paging fields are ints and default to 0 when not assigned, so a caller that never
         * sets limit sends 0.
         */
        public int limit;
    }

    public static class GetBurstRes extends UniversalResponse {

        public List<Post> data;
    }
}
