/*
 * Posts a GetServerReq with offset and limit paging fields to "hall.getAllServer" and reads a list
 * of Server entities.
 */
package com.miverix.lulu.ocs_volley.luluRequst.game;

import com.miverix.lulu.entities.Server;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetServerRequest extends PostToJsonQueue<GetServerRequest.GetServerReq, GetServerRequest.GetServerRes> {

    public GetServerRequest() {
        super("hall.getAllServer", NetHelper.RequestType.POST);
    }

    public static class GetServerReq extends UniversalRequest {
        /**
         * Both are int fields, so they stay 0 unless the caller sets them.
         */
        public int offset;
        public int limit;
    }

    public static class GetServerRes extends UniversalResponse {
        public List<Server> data;
    }
}
