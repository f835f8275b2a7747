/*
 * Declares the POST call "hall.getGiftByGiftName", which sends gift_name, the current member's id,
 * and limit and offset as strings, and returns a list of Gift entries.
 */
package com.miverix.lulu.ocs_volley.luluRequst.hall;

import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

public class SearchGiftRequest extends PostToJsonQueue<SearchGiftRequest.GetGiftReq, SearchGiftRequest.GetGiftRes> {


    public SearchGiftRequest() {
        super("hall.getGiftByGiftName", NetHelper.RequestType.POST);
    }


    public static  class GetGiftReq extends UniversalRequest{

        /**
         * Filled from GlobalData at construction. The other three fields have no defaults and
         * remain null until assigned.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
        public String limit;
        public String offset;
        public String gift_name;
    }

    public static class  GetGiftRes  extends UniversalResponse{

        public List<Gift> data;
        
    }
}
