/*
 * Describes the sociaty.getGameGift POST call, typed with a paged request for one guild and game
 * and a response whose data is a list of Gift entities.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

public class GetGuildGameGiftRequest extends PostToJsonQueue<GetGuildGameGiftRequest.GetGuildGameGiftReq, GetGuildGameGiftRequest.GetGuildGameGiftRes> {

    public GetGuildGameGiftRequest() {
        super("sociaty.getGameGift", NetHelper.RequestType.POST);
    }

    public static class GetGuildGameGiftReq extends UniversalRequest {
        /**
         * Left unset, offset and limit are 0.
         */
        public int offset;
        public int limit;
        /**
         * Filled from GlobalData when each request object is constructed, so it holds the member
         * id current at that moment; assign it afterwards to send a different id.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
        public String sociaty_id;
        public String game_id;
    }

    public static class GetGuildGameGiftRes extends UniversalResponse {
        public List<Gift> data;
    }
}
