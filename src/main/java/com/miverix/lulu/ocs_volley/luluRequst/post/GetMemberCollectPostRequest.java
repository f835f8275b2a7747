/*
 * Declares the paged "member.getCollectPost" call. The constructor passes that path and POST to
 * PostToJsonQueue, whose request type carries a member id plus offset and limit and whose response
 * type holds a list of Post.
 */
package com.miverix.lulu.ocs_volley.luluRequst.post;

import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

public class GetMemberCollectPostRequest extends PostToJsonQueue<GetMemberCollectPostRequest.GetMemberCollectPostReq,GetMemberCollectPostRequest.GetMemberCollectPostRes> {

    private static final String path = "member.getCollectPost";

    public GetMemberCollectPostRequest(){
        super(path, NetHelper.RequestType.POST);
    }



    public static class GetMemberCollectPostReq extends UniversalRequest{

        /**
         * Read from the GlobalData singleton each time a request object is built, so it holds the
         * id current at that moment. It is public and can be overwritten afterwards.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
        /**
         * offset and limit are 0 when the caller does not assign them.
         */
        public int offset;
        public int limit;

    }

    public static class GetMemberCollectPostRes extends UniversalResponse{

        public List<Post> data;

    }

}
