package mm.sms.purchasesdk.manager;

import android.os.Message;

import java.util.UUID;

import mm.sms.purchasesdk.PayRequest;
import mm.sms.purchasesdk.PurchaseCode;

/** Stand-in for the operator's order: fails (1002) unless the account is paid (1001, with a trade id). */
public class OrderManager {
	public static void order(AuthManager authManager, Message message) {
		PayRequest payRequest = (PayRequest) message.obj;
		if (AuthManager.paid) {
			payRequest.result.put("Paycode", payRequest.payCode);
			payRequest.result.put("TradeID", UUID.randomUUID().toString());
			PurchaseCode.setStatusCode(1001);
		} else {
			PurchaseCode.setStatusCode(1002);
		}
		message.arg1 = PurchaseCode.getStatusCode();
		message.sendToTarget();
	}
}
