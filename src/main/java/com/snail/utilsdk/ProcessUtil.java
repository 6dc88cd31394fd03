/*
 * Looks up the current process name by matching this process's pid against the ActivityManager
 * running-process list. It then compares that name with a caller's name, or with the package name,
 * which Android uses as the main process name. Any failure in the lookup yields null, which makes
 * both comparisons return false.
 */
package com.snail.utilsdk;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public class ProcessUtil {

    /**
     * 判断给定进程名和当前进程名是否一致
     */
    public static boolean isCurrentProcessNamed(Context context, String processName) {
        // A null or empty name returns false before any system lookup.
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        String currentProcessName = getCurrentProcessName(context.getApplicationContext());
        // Calling equals on the non-null argument means a null lookup result gives false instead
        // of throwing.
        return processName.equals(currentProcessName);
    }

    /**
     * 判断是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        String currentProcessName = getCurrentProcessName(context.getApplicationContext());
        return context.getPackageName().equals(currentProcessName);
    }

    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName(Context context) {

        // Any exception during the lookup, including one thrown while iterating the list, is
        // printed and the method falls through to return null.
        try {
            int currentProcessId = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager
                    .getRunningAppProcesses()) {
                if (runningAppProcessInfo == null) {
                    continue;
                }
                // The first entry whose pid matches wins.
                if (runningAppProcessInfo.pid == currentProcessId) {
                    return runningAppProcessInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
