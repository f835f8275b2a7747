/*
 * Posts to the same "hall.getGameById" method as GetGameInfoRequest, with the same game_id and BID
 * string fields and a list of Game in reply, but keeps the base class's getDebug instead of
 * forcing it to false.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetGameNameRequest extends PostToJsonQueue<GetGameNameRequest.GetGameByIdReq, GetGameNameRequest.GetGameByIdRes> {

    public GetGameNameRequest() {
        super("hall.getGameById", NetHelper.RequestType.POST);
    }

    public static class GetGameByIdReq extends UniversalRequest {
        public String game_id;
        public String BID;
    }

    public static class GetGameByIdRes extends UniversalResponse {
        public List<Game> data;
    }
}
