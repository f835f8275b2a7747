package com.miverix.lulu.event;

/**
 * Sticky event with the banner url chosen in SociatyBannerFrg; type tells the receiver which
 * picture it is for (1 when creating a guild, 2 the banner of the guild managed).
 */
public class SociatyBannerEvent {

    String url;

    int type;

    public SociatyBannerEvent(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
