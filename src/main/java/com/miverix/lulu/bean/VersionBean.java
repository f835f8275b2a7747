/*
 * Holds one release's number, display name and package address as filled from a reply.
 */
package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A released version of the app: its code, name and download address.
 */
public class VersionBean implements Serializable {

    /**
     * An int code, so releases can be compared numerically; 0 means the reply carried none.
     */
    private int version_code;
    private String version_name;
    private String apk_url;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

}
