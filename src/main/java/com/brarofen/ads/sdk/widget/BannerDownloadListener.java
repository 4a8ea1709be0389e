/*
 * Runs on the main thread when DownloadManager finishes, whether the download worked or not, and
 * resets the item's action button.
 */
package com.brarofen.ads.sdk.widget;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.DownloadManager;

import java.io.File;

/** Puts the install label back on the item's button when its download ends. */
class BannerDownloadListener implements DownloadManager.DownloadListener {
	private final AdBanner.BannerItemHolder holder;

	BannerDownloadListener(AdBanner.BannerItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onDownloadFinished(AppInfo info, File file) {
		// The text changes only when holder.isSamePackage holds for the downloaded package.
		if (holder.isSamePackage(info.packageName))
			holder.actionButton.setText("安装");
	}
}
