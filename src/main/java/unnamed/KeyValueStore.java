/*
 * Thin string access to one SharedPreferences file; writes use apply and finish in the background.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * 键值存储, 即同名的SharedPreferences文件
 */
public class KeyValueStore {

	private final SharedPreferences preferences;

	/**
	 * Package-private, so only classes in this package, such as StoreManager, create stores.
	 */
	KeyValueStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}
