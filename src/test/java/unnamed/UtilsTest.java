/*
 * Plain JUnit checks without the Android runtime: Md5Util's hex output and TimeoutConfig's
 * handling of configured, out-of-range and absent timeouts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void md5HexIsLowercaseAndZeroPadded() {
        // The abc digest contains the byte 0x01, which must print as 01, so the expected value
        // fails without zero padding.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Hex("abc".getBytes(StandardCharsets.UTF_8)));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5Hex(new byte[0]));
    }

    @Test
    public void timeoutIsTheConfigsValueAtLeastOneAndThirtySecondsWithout() {
        TimeoutConfig config = new TimeoutConfig();
        config.timeoutMillis = 5000;
        assertEquals(5000, TimeoutConfig.getTimeoutMillis(config));
        config.timeoutMillis = -7;
        // A negative value is raised to the minimum of 1, while a null config and
        // DefaultTimeoutConfig both give 30000.
        assertEquals(1, TimeoutConfig.getTimeoutMillis(config));
        assertEquals(30000, TimeoutConfig.getTimeoutMillis(null));
        assertEquals(30000, TimeoutConfig.getTimeoutMillis(new DefaultTimeoutConfig()));
    }
}
