/*
 * Declares the POST call "sociaty.getHallGift", which sends a game id, the current member's id,
 * and limit and offset, and returns a list of Gift entries.
 */
package com.miverix.lulu.ocs_volley.luluRequst.hall;

import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

public class GetHallGiftRequest extends PostToJsonQueue<GetHallGiftRequest.GetHallGiftReq, GetHallGiftRequest.GetHallGiftRes> {

    public GetHallGiftRequest() {
        super("sociaty.getHallGift", NetHelper.RequestType.POST);
    }


    public static class GetHallGiftReq extends UniversalRequest {

        public int limit;  //限制数

        public int offset; //偏移量

        public String game_id;

        /**
         * Taken from GlobalData when this object is built. game_id has no default and stays null
         * unless it is set.
         */
        public String member_id = GlobalData.getInstance().getMemberId();


    }

    public static class GetHallGiftRes extends UniversalResponse {


        public List<Gift> data;
    }
}
