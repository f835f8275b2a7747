/*
 * Posts a GetGameAllReq to "sociaty.getGameName" and reads the reply data as a list of strings,
 * with the base auth fields already filled when the body is built.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetGameAllRequest extends PostToJsonQueue<GetGameAllRequest.GetGameAllReq, GetGameAllRequest.GetGameAllRes> {

    public GetGameAllRequest() {
        super("sociaty.getGameName", NetHelper.RequestType.POST);
    }

    public static class GetGameAllReq extends UniversalRequest {
        /**
         * Defaults to 1, so a body the caller leaves untouched asks about game id 1.
         */
        public int game_id = 1;
    }

    public static class GetGameAllRes extends UniversalResponse {
        public List<String> data;
    }
}
