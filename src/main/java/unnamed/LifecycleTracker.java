/*
 * Base for activity lifecycle trackers: every lifecycle callback is empty, so subclasses override
 * only the ones they need, and each tracker gets the statistics API, the config and a
 * TaskScheduler built from that config. start is left to subclasses and is what the scheduler
 * calls after its delay.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.snail.statics.SnailStaticsAPI;

/**
 * 统计Activity生命周期的基类
 */
public abstract class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    protected final SnailStaticsAPI api;
    protected final StaticsConfig config;
    protected final TaskScheduler scheduler;

    public LifecycleTracker(SnailStaticsAPI api, StaticsConfig config) {
        this.api = api;
        this.config = config;
        this.scheduler = new TaskScheduler(config);
    }

    public abstract void start();

    public boolean isEnabled(Activity activity) {
        // The activity is not looked at; only the config flag decides.
        return config.trackingEnabled;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
