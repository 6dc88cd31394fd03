/*
 * Wraps a non-empty ad JSON object; fromJson returns null for null or empty input, and the control
 * group is attached afterwards.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 广告
 */
public class AdItem {

	private final JSONObject json;
	private AdControlGroup controlGroup;

	private AdItem(JSONObject json) {
		this.json = json;
	}

	public static AdItem fromJson(JSONObject json) {
		if (json != null && json.length() > 0) {
			return new AdItem(json);
		}
		return null;
	}

	public void setControlGroup(AdControlGroup controlGroup) {
		this.controlGroup = controlGroup;
	}
}
