/*
 * Declares the POST call "hall.getGiftKey", which sends a gift id with the current member's id and
 * receives a string in data. GetHallGiftKeyRequest sends the same method name with the same
 * fields.
 */
package com.miverix.lulu.ocs_volley.luluRequst.hall;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

public class GetGiftKeyRequest  extends PostToJsonQueue<GetGiftKeyRequest.GetGiftKeyReq, GetGiftKeyRequest.GetGiftKeyRes> {


    public GetGiftKeyRequest() {
        super("hall.getGiftKey", NetHelper.RequestType.POST);
    }

    public static class GetGiftKeyReq extends UniversalRequest{
        /**
         * Captured from GlobalData when the request object is constructed, not when it is sent.
         */
        public String gift_member_id = GlobalData.getInstance().getMemberId();

        public String gift_id;

    }

    public static class  GetGiftKeyRes extends UniversalResponse{

        public String data;

    }
}
