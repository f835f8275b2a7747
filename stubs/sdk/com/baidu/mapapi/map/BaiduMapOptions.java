// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry): how a new map view starts.
package com.baidu.mapapi.map;

public class BaiduMapOptions {

    MapStatus mapStatus;

    public BaiduMapOptions mapStatus(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
        return this;
    }
}
