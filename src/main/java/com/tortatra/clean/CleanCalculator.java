/*
 * Estimates freed megabytes at 25 per stopped process, e.g. 4 give 100; negative counts give 0.
 */
package com.tortatra.clean;

/**
 * 由结束的进程数估算清理的内存(MB)
 */
public class CleanCalculator {
    private static final int MB_PER_PROCESS = 25;

    public static int calculate(int stoppedProcesses) {
        return Math.max(0, stoppedProcesses) * MB_PER_PROCESS;
    }
}
