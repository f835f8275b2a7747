/*
 * Declares the POST call "hall.getPostByTitle", which sends post_title with limit and offset as
 * strings and returns a list of Post entries.
 */
package com.miverix.lulu.ocs_volley.luluRequst.hall;

import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class SearchPostByTItleRequest extends PostToJsonQueue<SearchPostByTItleRequest.GetPostReq, SearchPostByTItleRequest.GetPostRes> {


    public SearchPostByTItleRequest() {
        super("hall.getPostByTitle", NetHelper.RequestType.POST);
    }

    public static class GetPostReq extends UniversalRequest{

        public String limit;

        public String offset;

        /**
         * Unlike most of the hall requests, this one sends no member id, only the title and the
         * paging fields.
         */
        public String post_title;
    }

    public static class GetPostRes extends UniversalResponse {
        public List<Post> data;
    }

}
