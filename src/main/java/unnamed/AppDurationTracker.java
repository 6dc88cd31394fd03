package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.snail.statics.SnailStaticsAPI;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AppDurationTracker extends LifecycleTracker {

    private ActivityFilter activityFilter;
    private int startedCount = 0;
    private boolean ignoreNextStop = false;
    private boolean pendingResume = false;
    private boolean inForeground = false;
    private long lastStopTime = 0L;
    private int resumeThresholdMs;

    public AppDurationTracker(SnailStaticsAPI api, StaticsConfig config) {
        super(api, config);
        this.resumeThresholdMs = config.sessionTimeMs;
    }

    private ActivityFilter getActivityFilter() {

        if (this.activityFilter == null) {
            this.activityFilter = api.getAdapter().getActivityFilter();
        }

        if (this.activityFilter == null) {
            this.activityFilter = new ActivityFilter() {
                @Override
                public boolean accept(Activity activity) {
                    return true;
                }

                @Override
                public boolean reject(Activity activity) {
                    return false;
                }
            };
        }
        return this.activityFilter;
    }


    private DurationTimer getAppTimer() {
        DurationTimer appTimer = api.findTimer(511, "app_timer");
        if (appTimer == null) {
            appTimer = api.trackTimer(511, "app_timer");

        }
        return appTimer;
    }

    @Override
    public void start() {
        getAppTimer().begin();
    }

    boolean shouldTrack(Activity activity) {
        return getActivityFilter().accept(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!getActivityFilter().reject(activity)) {
            api.trackEvent(511, "app_create")
                    .report();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!shouldTrack(activity)) return;

        if (this.pendingResume) {
            if (this.isEnabled(activity)) {
                this.inForeground = true;
                com.snail.utilsdk.LogUtils.d(SnailStaticsAPI.sTAG, "[App时长统计,进入前台]");
                getAppTimer().resume();
                scheduler.cancel(657);
                api.getEventCache().onForeground();
                api.trackEvent(511, "app_show").report();
                long backgroundTime = System.currentTimeMillis() - lastStopTime;
                if (Math.abs(backgroundTime) >= resumeThresholdMs) {
                    api.trackEvent(511, "app_resumed").report();
                }
            }
        }

        if (this.inForeground) {
            this.pendingResume = false;
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!shouldTrack(activity)) return;

        if (this.startedCount == 0 || !this.inForeground) {
            this.pendingResume = true;
        }


        if (this.ignoreNextStop) {
            this.ignoreNextStop = false;
            return;
        }

        if (this.startedCount < 0) {
            this.startedCount = 0;
        }

        ++this.startedCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!shouldTrack(activity)) return;
        if (activity.isChangingConfigurations()) {
            this.ignoreNextStop = true;
            return;
        }

        --this.startedCount;
        if (this.startedCount == 0) {
            this.inForeground = false;
            getAppTimer().pause();
            com.snail.utilsdk.LogUtils.d(SnailStaticsAPI.sTAG, "[App时长统计,进入后台time:" + this.getAppTimer().getDuration() + "])");
            scheduler.schedule(657, this);
            api.getEventCache().onBackground();
            lastStopTime = System.currentTimeMillis();
        }
    }
}
