/*
 * Describes the sociaty.drawSociatyGift POST call, which takes a guild id and a gift id and
 * returns a single string in data.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

public class GetGuildGiftKeyRequest extends PostToJsonQueue<GetGuildGiftKeyRequest.GetGuildGiftKeyReq, GetGuildGiftKeyRequest.GetGuildGiftKeyRes> {

    public GetGuildGiftKeyRequest() {
        super("sociaty.drawSociatyGift", NetHelper.RequestType.POST);
    }

    public static class GetGuildGiftKeyReq extends UniversalRequest {
        public String sociaty_id;
        public String gift_id;
        /**
         * Captured from GlobalData when the request object is built, not when it is sent;
         * sociaty_id and gift_id start as null.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
    }

    public static class GetGuildGiftKeyRes extends UniversalResponse {
        public String data;
    }
}
