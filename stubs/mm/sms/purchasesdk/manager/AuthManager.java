package mm.sms.purchasesdk.manager;

/** Stand-in for the operator's billing account: unpaid. Only test code sets paid. */
public class AuthManager {
	public static boolean paid;
}
