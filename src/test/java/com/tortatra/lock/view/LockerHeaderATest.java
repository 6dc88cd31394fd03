/*
 * Inflates the locker header layout against the application context and checks the parts of it
 * that work: cleanMemory under process lists fed through the shadow ActivityManager, and click
 * routing to the clean listener. Each test gets its own freshly inflated header, because the field
 * is initialised per test instance.
 */
package com.tortatra.lock.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.st.core.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What runs past the hidden strings: initViews stops at Color.parseColor(StringDecoder.decode("")). */
@RunWith(RobolectricTestRunner.class)
public class LockerHeaderATest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LockerHeaderA header =
            (LockerHeaderA) LayoutInflater.from(app).inflate(R.layout.locker_header_a, null);

    /**
     * Replaces the shadow ActivityManager's running-process list with count entries named p0, p1
     * and so on, with pids 0 to count-1, so a test controls the process count the header would
     * see.
     */
    private void runProcesses(int count) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            processes.add(new ActivityManager.RunningAppProcessInfo("p" + i, i, null));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    @Test
    public void cleanMemoryFindsNothingToCleanWithoutALevel() {
        // the wave level is set from the process count in initViews, after the hidden colours
        runProcesses(5);
        // Both a longer and a shorter list give 0, so the result here does not follow the process
        // count at all.
        assertEquals(0f, header.cleanMemory(), 0f);
        runProcesses(2);
        assertEquals(0f, header.cleanMemory(), 0f);
    }

    @Test
    public void clickOnTheWaveReachesTheCleanListener() {
        // A one-element array lets the lambda increment a counter that the test can read
        // afterwards.
        final int[] cleans = {0};
        header.setCleanListener(() -> cleans[0]++);
        // A click on the time view must leave the count at 0, and only the wave's id reaches the
        // listener, exactly once.
        header.onClick(header.findViewById(R.id.locker_content_time));
        assertEquals(0, cleans[0]);
        header.onClick(header.findViewById(R.id.locker_tool_wave));
        assertEquals(1, cleans[0]);
    }
}
