/*
 * Keeps, per tag, the delay and period from the last ad list response that carried both, in the
 * app's private preferences file ads_sdk_config under the keys tag + ".delay" and tag + ".period".
 * Fetcher writes them, and a tag never saved reads back as 0 and 0.
 */
package com.brarofen.ads.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the slide times that the ad list server last sent for each tag. */
public class ConfigManager {
	public static class Config {
		public long delay;
		public long period;
	}

	/** Both times are 0 before the server has sent any. */
	public static Config getConfig(Context context, String tag) {
		SharedPreferences prefs = getPreferences(context);
		Config config = new Config();
		config.delay = prefs.getLong(tag + ".delay", 0);
		config.period = prefs.getLong(tag + ".period", 0);
		return config;
	}

	public static void saveConfig(Context context, String tag, long delay, long period) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// getConfig right after already sees the new times.
		getPreferences(context).edit().putLong(tag + ".delay", delay).putLong(tag + ".period", period).apply();
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("ads_sdk_config", Context.MODE_PRIVATE);
	}
}
