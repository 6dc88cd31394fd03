package unnamed;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface DiskCacheStore {

    File get(Key key);

    void put(Key key, Writer writer);

    /**
     * Writes one entry to the given file.
     */
    interface Writer {
        boolean write(File file);
    }
}
