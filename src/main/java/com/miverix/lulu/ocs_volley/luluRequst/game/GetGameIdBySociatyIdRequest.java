/*
 * Posts a GetGameIdBySociatyIdReq to "sociaty.getGameIdBySociatyId" and reads the reply as a list
 * of Game entities; the response type is named GameIdBySociatyId instead of ending in Res like the
 * others.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetGameIdBySociatyIdRequest extends PostToJsonQueue<GetGameIdBySociatyIdRequest.GetGameIdBySociatyIdReq, GetGameIdBySociatyIdRequest.GameIdBySociatyId> {

    public GetGameIdBySociatyIdRequest() {
        super("sociaty.getGameIdBySociatyId", NetHelper.RequestType.POST);
    }

    public static class GetGameIdBySociatyIdReq extends UniversalRequest {
        /**
         * Held as a string, and null unless the caller sets it before posting.
         */
        public String sociaty_id;
    }

    public static class GameIdBySociatyId extends UniversalResponse {
        public List<Game> data;
    }
}
