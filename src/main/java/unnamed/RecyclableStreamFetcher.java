package unnamed;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class RecyclableStreamFetcher implements DataRewinder<InputStream> {
    private final RecyclableBufferedInputStream stream;

    @Override
    @NonNull
    public InputStream rewindAndGet() throws IOException {
        return this.openStream();
    }

    RecyclableStreamFetcher(InputStream in, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) {
        this.stream = new RecyclableBufferedInputStream(in, byteArrayPool);
        this.stream.mark(5242880);
    }

    @NonNull
    public InputStream openStream() throws IOException {
        this.stream.reset();
        return this.stream;
    }

    @Override
    public void cleanup() {
        this.stream.release();
    }

    public static final class Factory implements DataRewinder.Factory<InputStream> {
        private final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool;

        public Factory(com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        @NonNull
        public DataRewinder<InputStream> build(InputStream data) {
            return new RecyclableStreamFetcher(data, this.byteArrayPool);
        }

        @Override
        @NonNull
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }
}
