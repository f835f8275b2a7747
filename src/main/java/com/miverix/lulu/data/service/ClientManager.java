/*
 * Static access point for the app's API. getApi builds one DragonClient lazily and returns that
 * client's cached proxy, and the two helpers give the current time in milliseconds and the app's
 * user id.
 */
package com.miverix.lulu.data.service;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.service.dragon.DragonApi;
import com.miverix.lulu.data.service.dragon.DragonClient;

public class ClientManager {

    private static AbsClient sClient;

    protected static DragonApi getApi() {
        if (sClient == null) {
            sClient = new DragonClient();
        }
        return (DragonApi) sClient.getApi();
    }

    protected static long timestamp() {
        return System.currentTimeMillis();
    }

    protected static long getUid() {
        return DragonApp.INSTANCE.getUserId_2();
    }

}
