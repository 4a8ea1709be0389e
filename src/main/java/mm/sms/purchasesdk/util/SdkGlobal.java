/*
 * Static store of the SDK's context, app id and channel id, set by SMSPurchase.smsInit. Each init
 * overwrites all three, and the getters give null before the first.
 */
package mm.sms.purchasesdk.util;

import android.content.Context;

public class SdkGlobal {
	private static Context context;
	private static String appId;
	private static String channelId;
	private static int status;
	private static Boolean orderState;

	public static void init(Context context, String appId, String channelId) {
		// Keeps the application context, so an activity passed in is not held past its life.
		SdkGlobal.context = context.getApplicationContext();
		SdkGlobal.appId = appId;
		SdkGlobal.channelId = channelId;
	}

	public static Context getContext() {
		return context;
	}

	public static String getAppId() {
		return appId;
	}

	public static String getChannelId() {
		return channelId;
	}

	public static void setStatus(int status) {
		SdkGlobal.status = status;
	}

	public static void setOrderState(Boolean orderState) {
		SdkGlobal.orderState = orderState;
	}
}
