/*
 * Declares the paged "hall.getGamebarPost" call. The constructor passes that path and POST to
 * PostToJsonQueue, whose request type carries game_id, offset and limit and whose response type
 * holds a list of Post.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class SearchPostsByGameIdRequest extends PostToJsonQueue<SearchPostsByGameIdRequest.SearchPostsByGameIdReq,
                                                                SearchPostsByGameIdRequest.SearchPostsByGameIdRes> {

    private static final String path = "hall.getGamebarPost";

    public SearchPostsByGameIdRequest(){
        super(path, NetHelper.RequestType.POST);
    }

    /**
     * Overrides the base getDebug to return true for every instance of this request. What the flag
     * changes is decided by PostToJsonQueue.
     */
    @Override
    public boolean getDebug() {
        return true;
    }

    public static class SearchPostsByGameIdReq extends UniversalRequest{
        /**
         * game_id stays null until set. The two paging ints default to 0.
         */
        public String game_id;
        public int offset;
        public int limit;


    }


    public static class SearchPostsByGameIdRes extends UniversalResponse{
        public List<Post> data;

    }
}
