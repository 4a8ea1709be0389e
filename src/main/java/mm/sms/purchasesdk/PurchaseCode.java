/*
 * Holds the last status code in one static field, which the auth and order steps set.
 */
package mm.sms.purchasesdk;

public class PurchaseCode {
	private static int statusCode;

	public static int getStatusCode() {
		return statusCode;
	}

	public static void setStatusCode(int statusCode) {
		PurchaseCode.statusCode = statusCode;
	}
}
