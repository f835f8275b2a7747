/*
 * Posts a GetGameNewsReq to "hall.getGameNews" and reads a list of GameAct entities, with getDebug
 * forced to false for this request.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.entities.GameAct;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetGameNewsRequest extends PostToJsonQueue<GetGameNewsRequest.GetGameNewsReq, GetGameNewsRequest.GetGameNewsRes> {

    @Override
    public boolean getDebug() {
        return false;
    }

    public GetGameNewsRequest() {
        super("hall.getGameNews", NetHelper.RequestType.POST);
    }

    public static class GetGameNewsReq extends UniversalRequest {
        public int news_type;
        /**
         * news_type, offset and limit are ints, so each stays 0 unless the caller sets it;
         * news_game is a string that stays null if unset.
         */
        public int offset;
        public int limit;
        public String news_game;
    }

    public static class GetGameNewsRes extends UniversalResponse {
        public List<GameAct> data;
    }
}
