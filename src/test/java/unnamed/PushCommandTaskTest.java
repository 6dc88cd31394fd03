/*
 * Drives CommandTask end to end: the AppCommand is checked, the push client is looked up through
 * the PackageManager by CommandSender.ACTION, and the command is either delivered as a
 * started-service intent or reported as a failure code through ResultReporter. Each run registers
 * a listener under its request id that collects reported states into results, so an empty list
 * means no failure was reported.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushCommandTaskTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> results = new ArrayList<>();

    /**
     * Registers a resolve entry for the push action in package com.push.client; passing false
     * marks the app as disabled, which the finder reports as blocked.
     */
    private void installClient(boolean enabled) {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.push.client";
        info.serviceInfo.name = "PushService";
        info.serviceInfo.applicationInfo = new ApplicationInfo();
        info.serviceInfo.applicationInfo.enabled = enabled;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(CommandSender.ACTION), info);
    }

    private void run(String requestId) {
        ResultReporter.getInstance().register(requestId, (state, args) -> results.add(state));
        // The listener is registered before the task runs, so any report the task makes reaches
        // results.
        CommandTask.create(app, new AppCommand(7, requestId)).run();
    }

    @Test
    public void commandGoesToTheClientsService() {
        installClient(true);
        run("r1");
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals("com.push.client", sent.getPackage());
        assertEquals(7, sent.getIntExtra("command", 0));
        assertEquals("r1", sent.getStringExtra("request_id"));
        // On success the intent carries command 7 and request id r1, and no state is reported.
        assertEquals(0, results.size());
    }

    @Test
    public void withoutClientReports1005() {
        run("r2");
        // With no resolve entry the finder returns null, giving 1005 and no service start.
        assertEquals(1005, (int) results.get(0));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void blockedClientReports1004AndGetsTheFallback() {
        installClient(false);
        run("r3");
        assertEquals(1004, (int) results.get(0));
        Intent sent = shadowOf(app).getNextStartedService();
        // A blocked client still gets a service start, but it carries FallbackCommand.CODE and no
        // request id, after 1004 has been reported.
        assertEquals(FallbackCommand.CODE, sent.getIntExtra("command", 0));
        assertNull(sent.getStringExtra("request_id"));
    }

    @Test
    public void commandFailingTheCheckIsNotSent() {
        installClient(true);
        run("");
        // An empty request id fails CommandChecker, so its NO_REQUEST_ID code is reported and no
        // service is started.
        assertEquals(com.vivo.push.util.CommandChecker.NO_REQUEST_ID, (int) results.get(0));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
