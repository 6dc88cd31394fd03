/*
 * Writes string values into the private "sdk_cache" SharedPreferences file, either synchronously
 * or in the background.
 */
package com.snail.utilsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK的SharedPreferences缓存
 */
public class CacheUtils {

    private static final String PREFS_NAME = "sdk_cache";

    /**
     * @param commit true: 立即写入(commit); false: 后台写入(apply)
     * @return 是否写入
     */
    public static boolean save(Context context, String key, String value, boolean commit) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value);
        if (commit) {
            return editor.commit();
        }
        // apply gives no result, so true here only means the write was queued.
        editor.apply();
        return true;
    }
}
