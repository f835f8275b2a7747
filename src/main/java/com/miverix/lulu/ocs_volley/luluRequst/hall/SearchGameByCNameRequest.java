/*
 * Declares the POST call "hall.getGameInfoByGameName", which sends game_cname with limit and
 * offset and returns a list of Game entries. The request also carries BID, taken from the
 * application's channel id.
 */
package com.miverix.lulu.ocs_volley.luluRequst.hall;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

 public class SearchGameByCNameRequest extends PostToJsonQueue<SearchGameByCNameRequest.GetGameReq, SearchGameByCNameRequest.GetGameRes> {


    public SearchGameByCNameRequest() {
        super("hall.getGameInfoByGameName", NetHelper.RequestType.POST);
    }

    public static class GetGameReq extends UniversalRequest{
        public String   limit;
        public String offset;
        /**
         * Read from LuluApplication when the request object is created, so it holds the channel id
         * at that moment. limit and offset are strings and stay null unless set.
         */
        public String BID = LuluApplication.getInstance().getChannelId();
        public String game_cname;

    }


    public static class GetGameRes extends UniversalResponse {


        public List<Game> data;
    }
}
