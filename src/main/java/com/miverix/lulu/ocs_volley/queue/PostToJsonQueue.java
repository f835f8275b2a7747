/*
 * Sends one form request through the shared Volley queue and parses the JSON reply into a typed
 * object. A subclass names the request and response types; a caller constructs it with the API
 * method name and HTTP type, sets the bean and listener, then calls excute. excute flattens the
 * bean into string parameters, adds the method name and queues an anonymous request that supplies
 * them. The parsed reply reaches the listener's onComplete, while network and parse errors reach
 * onException.
 */
package com.miverix.lulu.ocs_volley.queue;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the request classes: posts the request bean's fields, with the method name under
 * "method", to the API host, and parses the JSON answer into the response class (the second type
 * argument of the subclass).
 */
public class PostToJsonQueue<Req, Res> {

    private final String method;
    private final NetHelper.RequestType type;
    private Req requestBean;
    private NetHelper.IRequestListener<Res> listener;

    public PostToJsonQueue(String method, NetHelper.RequestType type) {
        this.method = method;
        this.type = type;
    }

    public void setResquestBean(Req requestBean) {
        this.requestBean = requestBean;
    }

    public void setOnResquestListener(NetHelper.IRequestListener<Res> listener) {
        this.listener = listener;
    }

    /** Whether the request and its answer are logged. */
    public boolean getDebug() {
        return LuluApplication.getInstance().isDebug();
    }

    public void excute() {
        final Map<String, String> params = new HashMap<String, String>();
        if (requestBean != null) {
            // Fastjson turns the bean into a map of property names to values; null values are
            // skipped and the rest become text through String.valueOf, so a field holding 5 is
            // sent as "5".
            JSONObject fields = (JSONObject) JSON.toJSON(requestBean);
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                if (field.getValue() != null) {
                    params.put(field.getKey(), String.valueOf(field.getValue()));
                }
            }
        }
        // Put after the bean's fields, so it replaces any bean field also named method.
        params.put("method", method);
        if (getDebug()) {
            Log.d(method, "request " + params);
        }
        // Reads the second type argument from the subclass declaration, so excute must run on a
        // subclass that names both types; index 1 is Res.
        final Type resType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        Request<Res> request = new Request<Res>(type.method, LuluApplication.getInstance().getApi_uri(),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) {
                            listener.onException(error);
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            protected Response<Res> parseNetworkResponse(NetworkResponse response) {
                try {
                    String json = new String(response.data, StandardCharsets.UTF_8);
                    if (getDebug()) {
                        Log.d(method, "response " + json);
                    }
                    Res res = JSON.parseObject(json, resType);
                    return Response.success(res, HttpHeaderParser.parseCacheHeaders(response));
                } catch (RuntimeException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(Res response) {
                if (listener != null) {
                    // The listener is read when the reply arrives, so it must be set before then;
                    // a null listener drops the result.
                    listener.onComplete(response);
                }
            }
        };
        NetHelper.getRequestQueue(LuluApplication.getInstance()).add(request);
    }
}
