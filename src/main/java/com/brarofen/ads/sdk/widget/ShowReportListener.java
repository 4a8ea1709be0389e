/*
 * Logs a debug line when an impression report gets a successful response.
 */
package com.brarofen.ads.sdk.widget;

import android.util.Log;

import com.android.volley.Response;

class ShowReportListener implements Response.Listener<String> {
	ShowReportListener(AdBanner.BannerAdapter adapter) {
	}

	@Override
	public void onResponse(String response) {
		Log.d(AdBanner.TAG, "The impression was reported.");
	}
}
