package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public class NullDiskCache implements DiskCache {

	@Override
	public File get(com.bumptech.glide.load.Key key) {
		return null;
	}

	@Override
	public void put(com.bumptech.glide.load.Key key, DiskCache.Writer writer) {

	}

	@Override
	public void delete(com.bumptech.glide.load.Key key) {

	}

	@Override
	public void clear() {

	}
}
