package com.chinaMobile;

import android.content.Context;
import android.util.Log;

/** Stand-in for the operator's analytics SDK: logs the call. */
public class MobileAgent {
	public static void init(Context context, String appId, String channelId) {
		Log.d("MobileAgent", "init appId=" + appId + " channelId=" + channelId);
	}
}
