package mm.sms.purchasesdk.auth;

import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.manager.AuthManager;

/** Stand-in for the operator's authorisation: refused (1201) unless the account is paid. */
public class AuthChecker {
	public static boolean checkAuth(AuthManager authManager) {
		if (AuthManager.paid)
			return true;
		PurchaseCode.setStatusCode(1201);
		return false;
	}
}
