/*
 * Pairs an api_token string with a long api_time. Both are set by the only constructor and can be
 * changed later through setters.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * Token实体
 */
public class Token implements INoProguard{
    /**
     * 令牌码
     */
    private String api_token;
    /**
     * 有效时间
     */
    private long api_time;

    /**
     * There is no no-argument constructor, so code that creates instances reflectively without
     * arguments cannot build one.
     */
    public Token(String api_token, long api_time) {
        this.api_token = api_token;
        this.api_time = api_time;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public long getApi_time() {
        return api_time;
    }

    public void setApi_time(long api_time) {
        this.api_time = api_time;
    }
}
