package com.miverix.lulu.ocs_volley.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley queue of the request classes (ocs_volley.luluRequst), the request types and the
 * listener that gets their answers.
 */
public class NetHelper {

    public enum RequestType {
        GET(Request.Method.GET), POST(Request.Method.POST);

        public final int method;

        RequestType(int method) {
            this.method = method;
        }
    }

    public interface IRequestListener<T> {
        void onComplete(T response);

        void onException(VolleyError error);
    }

    private static RequestQueue queue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
