/*
 * Entry point of the statistics SDK: init builds the API, registers a duration tracker on the
 * application's activity lifecycle and starts it. The API then hands out named duration timers,
 * kept in one map under the API's lock, and event objects that report into a single EventCache.
 */
package com.snail.statics;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppDurationTracker;
import unnamed.DurationTimer;
import unnamed.EventCache;
import unnamed.StaticsConfig;

/**
 * 统计SDK
 */
public class SnailStaticsAPI {

    public static final String sTAG = "SnailStatics";

    private final StaticsAdapter adapter;
    private final EventCache eventCache;
    /**
     * Keyed by moduleId + "_" + name, e.g. module 511 and "app_timer" give "511_app_timer".
     */
    private final Map<String, DurationTimer> timers = new HashMap<>();

    private SnailStaticsAPI(Application application, StaticsAdapter adapter) {
        this.adapter = adapter;
        this.eventCache = new EventCache(application);
    }

    /**
     * 启动统计SDK, 开始App时长统计
     */
    public static SnailStaticsAPI init(Application application, StaticsAdapter adapter, StaticsConfig config) {
        SnailStaticsAPI api = new SnailStaticsAPI(application, adapter);
        AppDurationTracker tracker = new AppDurationTracker(api, config);
        application.registerActivityLifecycleCallbacks(tracker);
        tracker.start();
        return api;
    }

    public StaticsAdapter getAdapter() {
        return adapter;
    }

    public EventCache getEventCache() {
        return eventCache;
    }

    public synchronized DurationTimer findTimer(int moduleId, String name) {
        return timers.get(moduleId + "_" + name);
    }

    /**
     * Replaces any timer under the same key with a fresh, unstarted one, which findTimer then
     * returns.
     */
    public synchronized DurationTimer trackTimer(int moduleId, String name) {
        DurationTimer timer = new DurationTimer();
        timers.put(moduleId + "_" + name, timer);
        return timer;
    }

    public EventCache.Event trackEvent(int moduleId, String name) {
        return new EventCache.Event(eventCache, moduleId, name);
    }
}
