/*
 * Describes the sociaty.postSociatyGift POST call, which sends a member id, guild id and game id
 * and gets a single string back in data.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

public class PostSociatyGiftRequest extends PostToJsonQueue<PostSociatyGiftRequest.PostSociatyGiftReq, PostSociatyGiftRequest.PostSociatyGiftRes> {

    public PostSociatyGiftRequest() {
        super("sociaty.postSociatyGift", NetHelper.RequestType.POST);
    }

    public static class PostSociatyGiftReq extends UniversalRequest {
        /**
         * Filled from GlobalData at construction; sociaty_id and game_id have no defaults and must
         * be assigned.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
        public String sociaty_id;
        public String game_id;
    }

    public static class PostSociatyGiftRes extends UniversalResponse {
        public String data;
    }
}
