/*
 * Builds ApiRequest objects with no parameters on ServerConfig.apiHost for three common-module
 * calls: server info, update parameters and the version check. getInstance lazily creates one
 * shared instance under the class lock.
 */
package com.miverix.lulu.http.api.server;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;

/**
 * Requests of the server settings and app version.
 */
public class ServerApi {

    private static ServerApi instance;

    public static synchronized ServerApi getInstance() {
        if (instance == null) {
            instance = new ServerApi();
        }
        return instance;
    }

    public ApiRequest getServerInfo() {
        return new ApiRequest(ServerConfig.apiHost, "common.getServerInfo");
    }

    public ApiRequest getUpdateParams() {
        return new ApiRequest(ServerConfig.apiHost, "common.getUpdateParams");
    }

    /**
     * Takes no arguments, so nothing about the running app is added to the request.
     */
    public ApiRequest checkVersion() {
        return new ApiRequest(ServerConfig.apiHost, "common.getVersion");
    }
}
