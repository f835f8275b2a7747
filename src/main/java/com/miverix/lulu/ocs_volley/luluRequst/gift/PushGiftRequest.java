/*
 * Declares the POST call "sociaty.pushGift", which sends a game name and a member id and gets back
 * a list of Gift entries in the response's data field.
 */
package com.miverix.lulu.ocs_volley.luluRequst.gift;

import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class PushGiftRequest extends PostToJsonQueue<PushGiftRequest.GetPushGiftReq, PushGiftRequest.GetPushGiftRes>{


    public PushGiftRequest() {
        super("sociaty.pushGift", NetHelper.RequestType.POST);
    }


    public static class  GetPushGiftReq extends UniversalRequest{


        public String game_cname;
        /**
         * Unlike the hall requests, member_id is not prefilled from GlobalData here, so it stays
         * null unless the caller sets it.
         */
        public String member_id;
    }


    public static class  GetPushGiftRes extends UniversalResponse{

            public List<Gift> data;
        
    }

}
