/*
 * Declares a second binding to "hall.getGiftKey", with the same two fields as GetGiftKeyRequest.
 * It sends a gift id plus the member id and reads the result as a string.
 */
package com.miverix.lulu.ocs_volley.luluRequst.hall;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

public class GetHallGiftKeyRequest extends PostToJsonQueue<GetHallGiftKeyRequest.GetHallGiftKeyReq, GetHallGiftKeyRequest.GetHallGiftKeyRes> {
    public GetHallGiftKeyRequest() {
        super("hall.getGiftKey", NetHelper.RequestType.POST);
    }

    public static class  GetHallGiftKeyReq extends UniversalRequest{


        public String gift_id;
        /**
         * Defaults to the member id held in GlobalData at the moment the request is constructed.
         */
        public String gift_member_id = GlobalData.getInstance().getMemberId();
    }

    public static class GetHallGiftKeyRes extends UniversalResponse{


        public  String data;

    }
}
