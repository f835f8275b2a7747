/*
 * Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry):
 * request options. Only the scan span changes what the stand-in client does.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    int scanSpan;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setAddrType(String addrType) {
    }
}
