/*
 * Runs a tracker's start on the main thread after the configured session time, keeping at most one
 * pending run per id.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在主线程延迟会话时长后执行统计任务
 */
public class TaskScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StaticsConfig config;

    public TaskScheduler(StaticsConfig config) {
        this.config = config;
    }

    public void schedule(int id, final LifecycleTracker tracker) {
        // Removing by id first means a new schedule replaces the pending one instead of adding a
        // second.
        handler.removeMessages(id);
        Message message = Message.obtain(handler, new Runnable() {
            @Override
            public void run() {
                tracker.start();
            }
        });
        message.what = id;
        handler.sendMessageDelayed(message, config.sessionTimeMs);
    }

    public void cancel(int id) {
        handler.removeMessages(id);
    }
}
