/*
 * Describes a POST to sociaty.getGameGift, the same method name used by GetGuildGameGiftRequest,
 * with the same paging, member, guild and game fields and a list of Gift in the response.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

public class GetSociatyGameGiftRequest extends PostToJsonQueue<GetSociatyGameGiftRequest.GetSociatyGameGiftReq, GetSociatyGameGiftRequest.GetSociatyGameGiftRes> {

    public GetSociatyGameGiftRequest() {
        super("sociaty.getGameGift", NetHelper.RequestType.POST);
    }

    public static class GetSociatyGameGiftReq extends UniversalRequest {
        public int offset;
        public int limit;
        /**
         * Initialized from the GlobalData singleton each time a request object is created; offset
         * and limit stay 0 and sociaty_id and game_id stay null until set.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
        public String sociaty_id;
        public String game_id;
    }

    public static class GetSociatyGameGiftRes extends UniversalResponse {
        public List<Gift> data;
    }
}
