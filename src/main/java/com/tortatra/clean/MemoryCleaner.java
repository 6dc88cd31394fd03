/*
 * Queries the system ActivityManager for the number of running app processes and for available and
 * total memory in whole megabytes.
 */
package com.tortatra.clean;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 手机进程数和内存(MB)
 */
public class MemoryCleaner {
    private static final long MB = 1024 * 1024;
    private final ActivityManager activityManager;

    public MemoryCleaner(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public int getProcessCount() {
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null list from the system counts as zero processes.
        return processes == null ? 0 : processes.size();
    }

    public long getAvailableMemory() {
        // Each call takes a fresh snapshot; integer division drops the remainder, e.g.
        // 1,600,000,000 bytes give 1525.
        return getMemoryInfo().availMem / MB;
    }

    public long getTotalMemory() {
        return getMemoryInfo().totalMem / MB;
    }

    private ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info;
    }
}
