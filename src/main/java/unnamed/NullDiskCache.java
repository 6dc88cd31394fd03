package unnamed;

import java.io.File;

public class NullDiskCache implements DiskCacheStore {

	@Override
	public File get(com.bumptech.glide.load.Key key) {
		return null;
	}

	@Override
	public void put(com.bumptech.glide.load.Key key, DiskCacheStore.Writer writer) {

	}


}
