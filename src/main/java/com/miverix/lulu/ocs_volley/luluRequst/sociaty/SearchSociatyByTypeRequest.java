/*
 * Describes the sociaty.seachSociatyByType POST call, which searches guilds by a numeric type and
 * a condition string and returns a list of Guild.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.List;

public class SearchSociatyByTypeRequest extends PostToJsonQueue<SearchSociatyByTypeRequest.GetGuildReq, SearchSociatyByTypeRequest.GetGuildRes> {

    public SearchSociatyByTypeRequest() {
        super("sociaty.seachSociatyByType", NetHelper.RequestType.POST);
    }

    /**
     * Returns false every time, replacing whatever PostToJsonQueue would report for this request.
     */
    @Override
    public boolean getDebug() {
        return false;
    }

    public static class GetGuildReq extends UniversalRequest {
        public String member_id;
        /**
         * An int, so it is 0 when left unset; condition and member_id are null until assigned.
         */
        public int type;
        public String condition;
        /**
         * Unlike the int paging fields in the other requests, offset and limit are Strings here
         * and default to null.
         */
        public String offset;
        public String limit;
    }

    public static class GetGuildRes extends UniversalResponse {
        public List<Guild> data;
    }
}
