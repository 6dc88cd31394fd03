package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告位控制组
 */
public class AdControlGroup {

	private int moduleId;
	private List<AdItem> ads;
	private long createTime;
	private JSONObject json;

	private boolean reported;


	private AdControlGroup() {

	}

	public static AdControlGroup fromResponse(int moduleId, JSONObject json) {
		if (json != null && json.length() > 0 && json.has("response_data")) {
			JSONObject jo_control;
			try {
				jo_control = json.getJSONObject("response_data");
				jo_control.put("module_id", moduleId);
				jo_control.put("createTime", System.currentTimeMillis());

				return AdControlGroup.fromJson(jo_control);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static AdControlGroup fromJson(JSONObject json) {
		if (json != null && json.length() > 0) {
			AdControlGroup controlGroup = new AdControlGroup();
			controlGroup.moduleId = json.optInt("module_id", 0);
			controlGroup.createTime = json.optLong("createTime", 0L);

			if (json.has("ads")) {
				JSONArray ja_ads;
				try {
					ja_ads = json.getJSONArray("ads");
					controlGroup.ads = new ArrayList<>();
					for (int i = 0; i < ja_ads.length(); i++) {
						JSONObject jo_ad = ja_ads.getJSONObject(i);
						if (jo_ad != null) {
							AdItem ad = AdItem.fromJson(jo_ad);
							if (ad != null) {
								ad.setControlGroup(controlGroup);
								controlGroup.ads.add(ad);
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			controlGroup.json = json;
			return controlGroup;
		}


		return null;
	}

	public boolean save() {
		try {
			return com.snail.utilsdk.CacheUtils.save(com.st.adsdk.AdSdk.getContext(),
					AdControlGroup.getControlGroupKey(moduleId), com.snail.utilsdk.JsonUtils.stringify(json), true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getControlGroupKey(int moduleId) {
		return "controlGroup" + moduleId;
	}

	public int getModuleId() {
		return moduleId;
	}

	public List<AdItem> getAds() {
		return ads;
	}

	public boolean needsRefresh() {
		return isEmpty() || System.currentTimeMillis() - createTime >= 30*60*1000;
	}

	public boolean isEmpty() {
		return ads == null || ads.size() == 0;
	}

	public boolean isFresh(int maxDiff) {
		return !isEmpty() && Math.abs(System.currentTimeMillis() - createTime) < maxDiff;
	}

	public int getAdCount() {
		return isEmpty() ? 0 : ads.size();
	}

	public void setReported(boolean reported) {
		this.reported = reported;
	}
}
