/*
 * Declares the POST call "hall.deleteMemberGiftKey". The request names a gift and the member, and
 * the response's data comes back as a single string.
 */
package com.miverix.lulu.ocs_volley.luluRequst.hall;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

public class DeletefGiftKeyRequest extends PostToJsonQueue<DeletefGiftKeyRequest.DeleteGiftKeyReq, DeletefGiftKeyRequest.DeleteGiftKeyRes> {
    public DeletefGiftKeyRequest() {
        super("hall.deleteMemberGiftKey", NetHelper.RequestType.POST);
    }

    public static class  DeleteGiftKeyReq extends UniversalRequest{

        public String gift_id;
        /**
         * Read from GlobalData once, when the request object is constructed, so a later change of
         * member does not reach a request that was already built.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
    }

    public static class DeleteGiftKeyRes extends UniversalResponse{

          public String data;
    }
}
