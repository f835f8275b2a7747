/*
 * Declares the paged "member.getReplyPost" call. The constructor passes that path and POST to
 * PostToJsonQueue, whose request type pairs a member id with offset and limit and whose response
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

public class GetMemberReplyPostRequest extends PostToJsonQueue<GetMemberReplyPostRequest.GetMemberReplyPostReq,GetMemberReplyPostRequest.GetMemberReplyPostRes>{

    private static final String path = "member.getReplyPost";

    public GetMemberReplyPostRequest(){
        super(path, NetHelper.RequestType.POST);
    }

    public static class GetMemberReplyPostReq extends UniversalRequest{

        /**
         * Taken from GlobalData when the request object is constructed, not when it is sent, so a
         * later change of member does not reach an existing object.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
        /**
         * Both paging ints default to 0 unless set.
         */
        public int offset;
        public int limit;
    }

    public static class GetMemberReplyPostRes extends UniversalResponse{

        public List<Post> data;
    }
}
