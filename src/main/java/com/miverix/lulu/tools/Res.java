/*
 * Holds the application context so dimension resources can be read from anywhere.
 */
package com.miverix.lulu.tools;

import android.content.Context;

/**
 * 应用资源的静态入口，DragonApp 启动时初始化
 */
public class Res {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * @return 尺寸资源的像素值
     */
    public static int getDimension(int resId) {
        // init must run first; until then sContext is null.
        return sContext.getResources().getDimensionPixelSize(resId);
    }
}
