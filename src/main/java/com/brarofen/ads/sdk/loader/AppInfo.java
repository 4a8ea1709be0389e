/*
 * Holds one app entry of the ad list JSON; optString gives an empty string, never null, for a
 * missing field, so callers test for emptiness, as canDownload does with downloadUrl.
 */
package com.brarofen.ads.sdk.loader;

import android.widget.ImageView;

import org.json.JSONObject;

public class AppInfo {
	public String title;
	public String subTitle;
	public String iconUrl;
	public String packageName;
	public String impressionUrl;
	public String downloadUrl;
	private ImageView iconView;

	AppInfo(JSONObject app) {
		title = app.optString("title");
		subTitle = app.optString("subTitle");
		iconUrl = app.optString("iconUrl");
		packageName = app.optString("packageName");
		impressionUrl = app.optString("impressionUrl");
		downloadUrl = app.optString("downloadUrl");
	}

	public void setIconView(ImageView iconView) {
		this.iconView = iconView;
	}
}
