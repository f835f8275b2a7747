/*
 * Declares the POST call "sociaty.getGameToHallV2", which sends the current member's id with limit
 * and offset and returns a list of Game entries.
 */
package com.miverix.lulu.ocs_volley.luluRequst.hall;

import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

public class GetHallGiftGameRequest extends PostToJsonQueue<GetHallGiftGameRequest.GetHallGiftGameReq, GetHallGiftGameRequest.GetHallGiftGameRes> {


    public GetHallGiftGameRequest() {
        super("sociaty.getGameToHallV2", NetHelper.RequestType.POST);
    }


    public static class GetHallGiftGameReq extends UniversalRequest{
        /**
         * Filled from GlobalData when the request object is created, so a request built before the
         * member changes still carries the old id.
         */
        public String member_id =  GlobalData.getInstance().getMemberId();
        public int limit;  //限制数

        /**
         * If left unassigned, both paging ints stay 0.
         */
        public int offset; //偏移量
    }

    public static class GetHallGiftGameRes extends UniversalResponse {
        public List<Game> data;
    }
}
