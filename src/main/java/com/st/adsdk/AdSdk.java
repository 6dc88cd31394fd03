/*
 * Keeps the application context for the ad SDK; getContext returns null until init runs.
 */
package com.st.adsdk;

import android.content.Context;

public class AdSdk {

    private static Context context;

    /**
     * 启动广告SDK
     */
    public static void init(Context context) {
        AdSdk.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
