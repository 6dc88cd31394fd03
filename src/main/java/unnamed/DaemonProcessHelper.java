package unnamed;

import android.content.Context;

public class DaemonProcessHelper {

	public static KeyValueStore getDaemonStore(Context context) {
		return StoreManager.getInstance(context).getStore("daemonprocess");
	}

}
