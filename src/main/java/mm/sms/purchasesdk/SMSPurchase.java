/*
 * Front end for purchases: smsInit and smsOrder post numbered requests to a TaskThread, and its
 * replies come back to a main-looper handler. smsInit must run before smsOrder, since sendRequest
 * needs taskThread. An order is request 2 with arg1 0; a reply of 1202 sends the same PayRequest
 * back as request 2 with arg1 1, and any other non-init reply ends at onBillingFinish with that
 * request's result map.
 */
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mm.sms.purchasesdk.util.SdkGlobal;

public class SMSPurchase {
	private TaskThread taskThread;
	private OnSMSPurchaseListener listener;

	private final Handler callbackHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			PayRequest payRequest = (PayRequest) message.obj;
			// what 0 is the init reply; otherwise arg1 holds the status code of the step that
			// replied.
			if (message.what == 0)
				listener.onInitFinish(message.arg1);
			else if (message.arg1 == 1202)
				// Authorised: place the order.
				sendRequest(2, 1, payRequest);
			else
				listener.onBillingFinish(message.arg1, payRequest.result);
		}
	};

	/** The first call starts the TaskThread and inits the SDK; a later one only reports init again. */
	public void smsInit(Context context, String appId, String channelId, OnSMSPurchaseListener listener) {
		this.listener = listener;
		SdkGlobal.init(context, appId, channelId);
		// A second call keeps the running thread and only sends request 7, though listener and
		// SdkGlobal still take the new values.
		if (taskThread != null) {
			sendRequest(7, 0, new PayRequest(null));
			return;
		}
		taskThread = new TaskThread("TaskThread");
		taskThread.start();
		taskThread.setCallbackHandler(callbackHandler);
		sendRequest(0, 0, new PayRequest(null));
	}

	public void smsOrder(String payCode) {
		sendRequest(2, 0, new PayRequest(payCode));
	}

	private void sendRequest(int what, int arg1, PayRequest payRequest) {
		Message.obtain(taskThread.getHandler(), what, arg1, 0, payRequest).sendToTarget();
	}

	/**
	 * Maps a result code to a Chinese message; an unknown code gives the unknown-error text
	 * followed by the code.
	 */
	public static String getReason(int code) {
		switch (code) {
		case 1000:
			return "初始化成功";
		case 1001:
			return "订购成功";
		case 1002:
			return "订购失败";
		case 1201:
			return "鉴权失败";
		case 1202:
			return "鉴权成功";
		default:
			return "未知错误:" + code;
		}
	}
}
