/*
 * Declares the sociaty.createSociatyV2 call, sent as POST through PostToJsonQueue, whose nested
 * request and response classes add no fields beyond UniversalRequest and UniversalResponse.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

public class CreateGuildRequest extends PostToJsonQueue {

    public CreateGuildRequest() {
        super("sociaty.createSociatyV2", NetHelper.RequestType.POST);
    }

    public static class CreateGuildReq extends UniversalRequest {
    }

    public static class CreateGuildRes extends UniversalResponse {
    }
}
