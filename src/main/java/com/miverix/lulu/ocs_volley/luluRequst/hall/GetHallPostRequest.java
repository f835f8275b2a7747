/*
 * Declares the POST call "hall.getHallPost", which returns a list of Hall entries paged by string
 * offset and limit.
 */
package com.miverix.lulu.ocs_volley.luluRequst.hall;

import com.miverix.lulu.entities.Hall;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

/**
 * 获取大厅的贴子广告
 */
public class GetHallPostRequest extends PostToJsonQueue<GetHallPostRequest.GetModelReq, GetHallPostRequest.GetModelRes>{


    public GetHallPostRequest() {
        super("hall.getHallPost", NetHelper.RequestType.POST);
    }


    public static class GetModelReq extends UniversalRequest {

        /**
         * With these defaults, a request sent without changes still carries offset "0" and limit
         * "5" rather than null values.
         */
        public String offset  ="0";
        public String limit ="5";

    }

    public static class GetModelRes  extends UniversalResponse{

        public List<Hall> data;

    }
}
