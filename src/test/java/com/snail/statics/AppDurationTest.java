/*
 * Runs the statistics SDK against a Robolectric activity and checks the app timer under module 511
 * and the events in the statics_events file as the app leaves and returns, both within and after
 * the 500 ms session time.
 */
package com.snail.statics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.StaticsConfig;

@RunWith(RobolectricTestRunner.class)
public class AppDurationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private int count(String event) throws Exception {
        String text = new String(Files.readAllBytes(new File(app.getFilesDir(), "statics_events").toPath()),
                StandardCharsets.UTF_8);
        // Matches whole name fields, e.g. "511,app_show,123\n" splits into two parts around
        // ",app_show,", giving a count of 1.
        return text.split("," + event + ",", -1).length - 1;
    }

    @Test
    public void measuresForegroundTimeAndReportsReturns() throws Exception {
        StaticsConfig config = new StaticsConfig();
        config.sessionTimeMs = 500;
        SnailStaticsAPI api = SnailStaticsAPI.init(app, new StaticsAdapter(), config);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        long shown = api.findTimer(511, "app_timer").getDuration();
        // Robolectric's SystemClock advances only as the main looper is idled, which is why these
        // durations match to the millisecond.
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        activity.pause().stop();
        ShadowLooper.idleMainLooper(400, MILLISECONDS);
        // Only the 200 ms before stopping count; the 400 ms spent away are not added.
        assertEquals(shown + 200, api.findTimer(511, "app_timer").getDuration());
        assertEquals(1, count("app_show"));
        assertEquals(1, count("app_create"));

        // back before the session time: shown, not resumed, and the timer goes on
        activity.restart().resume();
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        activity.pause().stop();
        // Coming back within the session time continues the same measurement, adding the 100 ms of
        // the second visit.
        assertEquals(shown + 300, api.findTimer(511, "app_timer").getDuration());
        assertEquals(2, count("app_show"));
        assertEquals(1, count("app_resumed"));

        // away for the session time: task 657 starts a new measurement, and the return is reported
        Thread.sleep(500); // app_resumed is timed by the wall clock, task 657 by the looper's
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        // Reads exactly 0 because no looper time has passed since the new measurement began.
        assertEquals(0, api.findTimer(511, "app_timer").getDuration());
        activity.restart().resume();
        activity.pause().stop();
        assertEquals(3, count("app_show"));
        assertEquals(2, count("app_resumed"));
    }
}
