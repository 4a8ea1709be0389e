/*
 * Carries a pay code to the TaskThread and back; result stays empty unless the order step fills
 * it.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

/** One request to the TaskThread. The order step fills result. */
public class PayRequest {
	public final String payCode;
	public final HashMap<String, String> result = new HashMap<String, String>();

	PayRequest(String payCode) {
		this.payCode = payCode;
	}
}
