/*
 * Posts a GetHotGameReq with offset and limit paging fields to "hall.getHotGame" and reads a list
 * of Game entities.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetHotGameRequest extends PostToJsonQueue<GetHotGameRequest.GetHotGameReq, GetHotGameRequest.GetHotGameRes> {

    public GetHotGameRequest() {
        super("hall.getHotGame", NetHelper.RequestType.POST);
    }

    public static class GetHotGameReq extends UniversalRequest {
        /**
         * Both are int fields, so they stay 0 unless the caller sets them before posting.
         */
        public int offset;
        public int limit;
    }

    public static class GetHotGameRes extends UniversalResponse {
        public List<Game> data;
    }
}
