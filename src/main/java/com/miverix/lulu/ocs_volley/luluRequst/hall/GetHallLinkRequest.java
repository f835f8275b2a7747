/*
 * Declares the POST call "hall.getHallLink", which returns a list of HallLink entries selected by
 * type and sub_type and paged by offset and limit.
 */
package com.miverix.lulu.ocs_volley.luluRequst.hall;

import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class GetHallLinkRequest extends PostToJsonQueue<GetHallLinkRequest.GetHallReq, GetHallLinkRequest.GetHallRes>{


    public GetHallLinkRequest() {
        super("hall.getHallLink", NetHelper.RequestType.POST);
    }

    public static class GetHallReq extends UniversalRequest {

        /**
         * type is an int while sub_type and the paging fields are strings, so an unset type is 0
         * but the other three are null.
         */
        public int type;
        public String sub_type;
        public String offset;
        public String limit;
        
    }

    public static class  GetHallRes  extends UniversalResponse{

            public List<HallLink> data;
        

    }
}
