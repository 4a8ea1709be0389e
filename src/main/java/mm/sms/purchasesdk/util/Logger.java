/*
 * Thin wrappers over android.util.Log at debug and error level.
 */
package mm.sms.purchasesdk.util;

import android.util.Log;

public class Logger {
	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}
}
