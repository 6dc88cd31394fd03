/*
 * Checks three utility classes under Robolectric's simulated Android runtime: the Machine version
 * flags against the running SDK level, ProcessUtil's name checks for the app's own process, and
 * SignatureUtil's digest of the package signatures. Each signature test first rewrites the package
 * info held by the shadow PackageManager, so the result depends only on the signatures placed
 * there.
 */
package com.snail.utilsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilSdkTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void machineFlagsFollowTheSdkLevel() {
        assertEquals(Build.VERSION.SDK_INT, Machine.SDK_VERSION);
        // These flag expectations are tied to the SDK level Robolectric runs the test at, so
        // running at another level can flip them.
        assertTrue(Machine.HAS_LOLLIPOP && Machine.HAS_MARSHMALLOW && Machine.HAS_KITKAT_FLAG);
        assertFalse(Machine.IS_MARSHMALLOW || Machine.PRE_KITKAT_WATCH || Machine.PRE_LOLLIPOP);
    }

    @Test
    public void processNameIsThePackageName() {
        assertEquals(context.getPackageName(), ProcessUtil.getCurrentProcessName(context));
        assertTrue(ProcessUtil.isMainProcess(context));
        assertTrue(ProcessUtil.isCurrentProcessNamed(context, context.getPackageName()));
        // The simulated process is named exactly after the package, so a bare suffix or an empty
        // name must not match.
        assertFalse(ProcessUtil.isCurrentProcessNamed(context, ":push"));
        assertFalse(ProcessUtil.isCurrentProcessNamed(context, ""));
    }

    @Test
    public void signatureMd5IsLowercaseHexOfTheFirstSignature() {
        // Two signatures are installed so that the expected digest shows only the first one, bytes
        // 0a0b0c, is hashed and the second is ignored.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{new Signature("0a0b0c"), new Signature("ff")};
        assertEquals("94263e4d553bcec128704e354b659526", SignatureUtil.getAppSignatureMd5(context));
    }

    @Test
    public void noSignatureGivesNull() {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[0];
        assertNull(SignatureUtil.getAppSignatureMd5(context));
    }
}
