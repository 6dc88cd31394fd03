/*
 * Lazily created singleton that hands out one cached KeyValueStore per SharedPreferences name,
 * built on the application context.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class StoreManager {

	private static StoreManager instance;

	private final Context context;
	private final Map<String, KeyValueStore> stores = new HashMap<>();

	private StoreManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized StoreManager getInstance(Context context) {
		if (instance == null) {
			// Only the first caller's context is used; later arguments are ignored.
			instance = new StoreManager(context);
		}
		return instance;
	}

	/**
	 * Repeated names return the same store object.
	 */
	public synchronized KeyValueStore getStore(String name) {
		KeyValueStore store = stores.get(name);
		if (store == null) {
			store = new KeyValueStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
			stores.put(name, store);
		}
		return store;
	}
}
