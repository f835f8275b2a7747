package com.prinetra.lib.net.request;

import java.util.LinkedHashMap;

/**
 * Makes the request that is sent: one method as it is, several as one batch whose reply holds
 * each method's result under its name.
 */
public class RequestBuilder {

    public static ApiRequest build(ApiRequest... requests) {
        if (requests.length == 1) {
            return requests[0];
        }
        return combine(requests);
    }

    public static ApiRequest combine(ApiRequest... requests) {
        ApiRequest batch = new ApiRequest();
        StringBuilder methods = new StringBuilder();
        for (ApiRequest request : requests) {
            if (batch.url == null) {
                batch.url = request.url;
            }
            if (methods.length() > 0) {
                methods.append(',');
            }
            methods.append(request.method);
            batch.params.put(request.method, new LinkedHashMap<String, Object>(request.params));
        }
        batch.method = methods.toString();
        batch.params.put("method", batch.method);
        return batch;
    }

    public static ApiRequest merge(ApiRequest... requests) {
        return combine(requests);
    }
}
