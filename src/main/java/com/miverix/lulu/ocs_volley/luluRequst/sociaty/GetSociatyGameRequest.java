/*
 * Describes the sociaty.getGameBySociatyId POST call, which pages through the games linked to a
 * guild and returns them as a list of Game entities.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

/**
 * 获取公会关联的游戏列表
 */
public class GetSociatyGameRequest extends PostToJsonQueue<GetSociatyGameRequest.GetSociatyGameReq, GetSociatyGameRequest.GetSociatyGameRes> {

    public GetSociatyGameRequest() {
        super("sociaty.getGameBySociatyId", NetHelper.RequestType.POST);
    }

    public static class GetSociatyGameReq extends UniversalRequest {
        public String sociaty_id;
        /**
         * Taken from GlobalData when the request is built; offset and limit default to 0 unless
         * assigned, and sociaty_id has no default.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
        public int offset;
        public int limit;
    }

    public static class GetSociatyGameRes extends UniversalResponse {
        public List<Game> data;
    }
}
