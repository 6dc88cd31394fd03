/*
 * Exercises AdControlGroup's round trip: parsing a server response, saving it into the sdk_cache
 * preferences under a per-module key, reading the saved JSON back, and judging freshness.
 * AdSdk.init is called before the only test that saves. A last check confirms that
 * DaemonProcessHelper's store is the daemonprocess preferences file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.st.adsdk.AdSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdControlGroupTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void groupFromResponseIsSavedAndReadBack() throws Exception {
        AdSdk.init(context);
        AdControlGroup group = AdControlGroup.fromResponse(3,
                new JSONObject("{\"response_data\": {\"ads\": [{\"id\": 1}, {}, {\"id\": 2}]}}"));
        assertEquals(2, group.getAdCount());
        assertTrue(group.save());

        String saved = context.getSharedPreferences("sdk_cache", Context.MODE_PRIVATE)
                .getString(AdControlGroup.getControlGroupKey(3), null);
        AdControlGroup read = AdControlGroup.fromJson(new JSONObject(saved));
        assertEquals(3, read.getModuleId());
        assertEquals(2, read.getAdCount());
        // A group created moments earlier falls inside a window of 60000.
        assertTrue(read.isFresh(60000));
        assertFalse(read.needsRefresh());
    }

    @Test
    public void responseWithoutDataGivesNoGroup() throws Exception {
        // Ads placed at the top level without the response_data wrapper give null, not an empty
        // group.
        assertNull(AdControlGroup.fromResponse(3, new JSONObject("{\"ads\": [{\"id\": 1}]}")));
    }

    @Test
    public void emptyOrOldGroupsNeedRefresh() throws Exception {
        // Holding no ads makes a group stale even when it was just created.
        AdControlGroup empty = AdControlGroup.fromResponse(1, new JSONObject("{\"response_data\": {\"ads\": []}}"));
        assertFalse(empty.isFresh(60000));
        assertTrue(empty.needsRefresh());
        // A createTime of 1 makes the group old, so it is stale even though it holds an ad.
        AdControlGroup old = AdControlGroup.fromJson(new JSONObject("{\"createTime\": 1, \"ads\": [{\"id\": 1}]}"));
        assertFalse(old.isFresh(60000));
        assertTrue(old.needsRefresh());
    }

    @Test
    public void daemonStoreKeepsAValue() {
        DaemonProcessHelper.getDaemonStore(context).putString("pid", "42");
        assertEquals("42", DaemonProcessHelper.getDaemonStore(context).getString("pid", null));
        // Reading the raw preferences file shows the store writes into daemonprocess in private
        // mode.
        assertEquals("42", context.getSharedPreferences("daemonprocess", Context.MODE_PRIVATE).getString("pid", null));
    }
}
