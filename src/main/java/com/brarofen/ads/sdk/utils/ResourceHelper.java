/*
 * Resolves the host app's layout and view ids by name through Resources.getIdentifier; init must
 * run first to set the context, and a name that is not found gives 0.
 */
package com.brarofen.ads.sdk.utils;

import android.content.Context;

/** Looks the host app's resources up by name, since the SDK has no R class. */
public class ResourceHelper {
	private static Context context;

	public static void init(Context context) {
		ResourceHelper.context = context.getApplicationContext();
	}

	public static int getLayoutId(String name) {
		return getIdentifier(name, "layout");
	}

	public static int getId(String name) {
		return getIdentifier(name, "id");
	}

	private static int getIdentifier(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
