package com.miverix.lulu.http.api.news;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;

/**
 * Requests of the news (consultation): its types, and one page of the news of a type.
 */
public class NewsApi {

    private static NewsApi instance;

    public static synchronized NewsApi getInstance() {
        if (instance == null) {
            instance = new NewsApi();
        }
        return instance;
    }

    public ApiRequest getConsultationNames() {
        return new ApiRequest(ServerConfig.apiHost, "consultation.getTypeNameList");
    }

    public ApiRequest getConsultationList(Object type, Object page) {
        return new ApiRequest(ServerConfig.apiHost, "consultation.getConsultationList").put("type", type).put("p", page);
    }
}
