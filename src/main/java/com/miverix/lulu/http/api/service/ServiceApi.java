package com.miverix.lulu.http.api.service;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;

/**
 * Requests to the customer service (the "LU小妹" account).
 */
public class ServiceApi {

    private static ServiceApi instance;

    public static synchronized ServiceApi getInstance() {
        if (instance == null) {
            instance = new ServiceApi();
        }
        return instance;
    }

    /** Asks for a customer service contact for the member of the given login id. */
    public ApiRequest contactService(Object memberId) {
        return new ApiRequest(ServerConfig.apiHost, "service.contactService").put("member_id", memberId);
    }
}
