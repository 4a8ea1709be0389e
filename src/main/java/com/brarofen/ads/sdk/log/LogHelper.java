/*
 * Writes each ad event as one info line in the Android log, with the enum names, the tag and the
 * app's package; a null info prints app=null.
 */
package com.brarofen.ads.sdk.log;

import android.content.Context;
import android.util.Log;

import com.brarofen.ads.sdk.loader.AppInfo;

public class LogHelper {
	public enum AdType { banner }

	public enum AdAction { download, otherClicks }

	public enum RequestStatus { succeedInShow }

	/** Any argument may be null. */
	public static void log(Context context, AppInfo info, AdType type, RequestStatus status, AdAction action, String tag) {
		Log.i("LogHelper", "type=" + type + " status=" + status + " action=" + action + " tag=" + tag
				+ " app=" + (info == null ? null : info.packageName));
	}
}
