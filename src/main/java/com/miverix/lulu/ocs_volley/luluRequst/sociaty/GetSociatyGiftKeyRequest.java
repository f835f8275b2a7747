/*
 * Describes the sociaty.drawSociatyGift POST call; its nested classes keep the GetGuildGiftKey
 * names, carry a guild id, gift id and member id, and return a string result.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

public class GetSociatyGiftKeyRequest extends PostToJsonQueue<GetSociatyGiftKeyRequest.GetGuildGiftKeyReq, GetSociatyGiftKeyRequest.GetGuildGiftKeyRes> {

    public GetSociatyGiftKeyRequest() {
        super("sociaty.drawSociatyGift", NetHelper.RequestType.POST);
    }

    public static class GetGuildGiftKeyReq extends UniversalRequest {
        public String sociaty_id;
        public String gift_id;
        /**
         * Defaulted from GlobalData at construction; overwrite it before sending to use a
         * different member id.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
    }

    public static class GetGuildGiftKeyRes extends UniversalResponse {
        public String data;
    }
}
