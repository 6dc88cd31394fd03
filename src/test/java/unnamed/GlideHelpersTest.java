/*
 * Checks two Glide helpers: NullDiskCache, which drops writes and finds nothing, and the rewinder
 * built by RecyclableStreamFetcher.Factory, which buffers a stream in pooled arrays so it can be
 * reread from the start until cleanup gives the buffer back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideHelpersTest {

    @Test
    public void nullDiskCacheKeepsNothing() {
        NullDiskCache cache = new NullDiskCache();
        final boolean[] written = {false};
        // The writer callback is never invoked, so the flag staying false shows nothing was
        // written.
        cache.put(new ObjectKey("k"), file -> written[0] = true);
        assertEquals(false, written[0]);
        assertNull(cache.get(new ObjectKey("k")));
    }

    @Test
    public void streamReadsAgainFromTheStartUntilCleanedUp() throws IOException {
        DataRewinder<InputStream> rewinder = new RecyclableStreamFetcher.Factory(new LruArrayPool())
                .build(new ByteArrayInputStream(new byte[]{1, 2, 3}));
        InputStream in = rewinder.rewindAndGet();
        assertEquals(1, in.read());
        assertEquals(2, in.read());
        // After two bytes have been read, a rewind yields the first byte, 1, again.
        assertEquals(1, rewinder.rewindAndGet().read());
        rewinder.cleanup();
        // Once cleanup has returned the buffer, rewinding must throw IOException.
        try {
            rewinder.rewindAndGet();
            fail("the buffer was given back");
        } catch (IOException expected) {
        }
    }
}
