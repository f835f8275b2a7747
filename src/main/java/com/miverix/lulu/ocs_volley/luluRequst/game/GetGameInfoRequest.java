/*
 * Posts a GetGameByIdReq to "hall.getGameById" and reads a list of Game entities;
 * GetGameNameRequest shares its method name and field layout, and this class differs only by
 * overriding getDebug.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetGameInfoRequest extends PostToJsonQueue<GetGameInfoRequest.GetGameByIdReq, GetGameInfoRequest.GetGameByIdRes> {

    @Override
    public boolean getDebug() {
        return false;
    }

    public GetGameInfoRequest() {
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
