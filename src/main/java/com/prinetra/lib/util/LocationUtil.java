package com.prinetra.lib.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.miverix.lulu.DragonApp;

/**
 * Where the device is: the address of the first position the location client reports (empty
 * until one is known), which the old screens send as the member's city.
 */
public class LocationUtil implements BDLocationListener {

    private static LocationUtil instance;

    private final LocationClient client = new LocationClient(DragonApp.INSTANCE);
    private String city = "";

    public static synchronized LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
            instance.client.registerLocationListener(instance);
            instance.client.start();
        }
        return instance;
    }

    public String getCity() {
        return city;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        city = location.getAddrStr();
        client.stop();
    }
}
