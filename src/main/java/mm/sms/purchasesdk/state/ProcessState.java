/*
 * update only logs the current step at debug level; callers set step directly.
 */
package mm.sms.purchasesdk.state;

import mm.sms.purchasesdk.util.Logger;

/** The purchase step in progress: 1 init, 2 authorisation. */
public class ProcessState {
	public static int step;

	public static void update() {
		Logger.debug("ProcessState", "step " + step);
	}
}
