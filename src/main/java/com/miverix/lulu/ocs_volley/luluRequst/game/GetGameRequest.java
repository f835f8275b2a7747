/*
 * Posts a GetGameReq with offset and limit paging fields to "hall.getGame" and reads a list of
 * Game entities.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetGameRequest extends PostToJsonQueue<GetGameRequest.GetGameReq, GetGameRequest.GetGameRes> {

    public GetGameRequest() {
        super("hall.getGame", NetHelper.RequestType.POST);
    }

    public static class GetGameReq extends UniversalRequest {
        /**
         * Both are int fields, so they stay 0 if the caller leaves them unset.
         */
        public int offset;
        public int limit;
    }

    public static class GetGameRes extends UniversalResponse {
        public List<Game> data;
    }
}
