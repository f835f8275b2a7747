package com.belvaro.lulu.net.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * A reply of the old API server: a JSON object {errorCode (0 for success), errorMessge, data}; a
 * list reply names the address of its next page under "next_page" (absent or empty on the last
 * page).
 */
public class ApiResponse {

    private final JSONObject json;

    public ApiResponse(String body) {
        this.json = JSON.parseObject(body);
    }

    public String getNextPage() {
        return json.getString("next_page");
    }

    public boolean isSuccess() {
        return json.getIntValue("errorCode") == 0;
    }

    public String getMessage() {
        return json.getString("errorMessge");
    }
}
