/*
 * Measures elapsed time with SystemClock.elapsedRealtime, leaving out paused spans; a resumedAt of
 * -1 marks the paused state.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 计时器, 暂停期间不计时
 */
public class DurationTimer {
    private long duration;
    private long resumedAt = -1;

    public synchronized void begin() {
        duration = 0;
        resumedAt = SystemClock.elapsedRealtime();
    }

    public synchronized void pause() {
        if (resumedAt >= 0) {
            duration += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = -1;
        }
    }

    public synchronized void resume() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized long getDuration() {
        // E.g. begin at 1000, pause at 1200 and resume at 1600: at 1700 this returns 300.
        return resumedAt < 0 ? duration : duration + SystemClock.elapsedRealtime() - resumedAt;
    }
}
