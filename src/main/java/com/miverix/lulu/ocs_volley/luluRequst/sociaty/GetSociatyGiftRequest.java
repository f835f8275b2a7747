/*
 * Describes the sociaty.getSociatyGift POST call, which fetches the gifts of one guild for a
 * member and returns them as a list of Gift.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

/**
 * 获取公会礼包
 */
public class GetSociatyGiftRequest extends PostToJsonQueue<GetSociatyGiftRequest.GetSociatyGiftReq, GetSociatyGiftRequest.GetSociatyGiftRes> {

    public GetSociatyGiftRequest() {
        super("sociaty.getSociatyGift", NetHelper.RequestType.POST);
    }

    public static class GetSociatyGiftReq extends UniversalRequest {
        /**
         * Read from GlobalData per instance, so a request built before GlobalData's member id
         * changes keeps the old value; build a fresh one after such a change.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
        public String sociaty_id;
    }

    public static class GetSociatyGiftRes extends UniversalResponse {
        public List<Gift> data;
    }
}
