/*
 * Opens an installed app through the package manager's launch intent.
 */
package com.brarofen.ads.sdk.loader;

import android.content.Context;
import android.content.Intent;

public class AppLauncher {
	/** Starts the app and returns true, or returns false when it isn't installed. */
	public static boolean launchIfInstalled(Context context, AppInfo info) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(info.packageName);
		if (intent == null)
			return false;
		// NEW_TASK lets a context that is not an activity, such as the application, start the app.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}
}
