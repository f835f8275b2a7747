// Stand-in for the Baidu push SDK (com.baidu.android.pushservice, not served by any registry): no
// push server can be reached, so starting the service binds nothing.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }
}
