/*
 * Builds a user-agent string from the package name, the version name read through AndroidUtil, the
 * Android release and the device model.
 */
package com.obsadex.android.artemis.common.device;

import android.content.Context;
import android.os.Build;

public final class UserAgentUtils {

    private UserAgentUtils() {
    }

    /** "&lt;package&gt;/&lt;version&gt; (Linux; Android &lt;release&gt;; &lt;model&gt;)". */
    public static String get(Context context) {
        // When the version name cannot be read it is empty, leaving nothing between the slash and
        // the space.
        return context.getPackageName() + "/" + AndroidUtil.getVerName(context)
                + " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
