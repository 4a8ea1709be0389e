/*
 * Hooks a view so that every attach to a window logs the ad event with a null status; attach,
 * detach and attach again log twice.
 */
package com.brarofen.ads.sdk.widget;

import android.view.View;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.log.LogHelper;

class AdViewTracker {
	/** Logs each time the view is attached to a window. */
	static void track(View view, final AppInfo info, final LogHelper.AdType type, final LogHelper.AdAction action, final String tag) {
		// Each call adds another listener, so tracking one view twice doubles its log lines.
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View view) {
				LogHelper.log(view.getContext(), info, type, null, action, tag);
			}

			@Override
			public void onViewDetachedFromWindow(View view) {
			}
		});
	}
}
