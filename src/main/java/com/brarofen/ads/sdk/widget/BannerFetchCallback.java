/*
 * Passes each fetched page to AdBanner.update, with clear true for the first page, so the banner
 * replaces its list instead of appending.
 */
package com.brarofen.ads.sdk.widget;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.Fetcher;

import java.util.List;

class BannerFetchCallback implements Fetcher.FetchCallback {
	private final AdBanner banner;

	BannerFetchCallback(AdBanner banner) {
		this.banner = banner;
	}

	@Override
	public void onFetched(List<AppInfo> infos, boolean clear) {
		banner.update(infos, clear);
	}
}
