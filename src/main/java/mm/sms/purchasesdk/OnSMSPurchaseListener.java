/*
 * Callbacks that SMSPurchase delivers on the main thread: the init code, then each order's code
 * and result map.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	/** result holds "Paycode" and "TradeID" once an order succeeded. */
	void onBillingFinish(int code, HashMap result);
}
