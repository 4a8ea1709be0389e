/*
 * HandlerThread that runs purchase steps on its own looper. getHandler() lazily builds a
 * RequestHandler on that looper, so the thread must be started first. setCallbackHandler must be
 * called before any request is handled, because every step reports back through it. The steps
 * share the static authManager and orderFailed state.
 */
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.chinaMobile.MobileAgent;

import mm.sms.purchasesdk.auth.AuthChecker;
import mm.sms.purchasesdk.manager.AuthManager;
import mm.sms.purchasesdk.manager.OrderManager;
import mm.sms.purchasesdk.state.ProcessState;
import mm.sms.purchasesdk.util.Logger;
import mm.sms.purchasesdk.util.SdkGlobal;

public class TaskThread extends HandlerThread {
	/**
	 * 处理订购的HANDLER
	 */
	Handler handler;

	/**
	 * HandlerThread.getLooper() returns null if the thread has not been started, so start() must
	 * come first.
	 */
	public Handler getHandler() {
		if (handler == null)
			init();
		return handler;
	}

	/**
	 * Created on the first checkAuth and reused afterwards. order() passes it as-is, so it is
	 * still null if no authorization check has run.
	 */
	private static AuthManager authManager = null;
	static boolean orderFailed;
	Handler callbackHandler;

	public static AuthManager getAuthManager() {
		return authManager;
	}

	public TaskThread(String name) {
		super(name);
	}

	public void setCallbackHandler(Handler callbackHandler) {
		this.callbackHandler = callbackHandler;
	}

	public void init()
	{
		handler = new RequestHandler(this, getLooper());// 处理订购的handler
	}
	
	void initSdk(PayRequest payRequest) {
		Logger.debug("TaskThread", "init() called");
		MobileAgent.init(SdkGlobal.getContext(), SdkGlobal.getAppId(),
				SdkGlobal.getChannelId());
		ProcessState.step = 1;
		ProcessState.update();
		SdkGlobal.setStatus(-1);

		Message message = callbackHandler.obtainMessage();
		message.what = 0;
		message.obj = payRequest;
		message.arg1 = 1000;
		message.sendToTarget();
	}

	final void postRequest(PayRequest payRequest, int arg1) {
		Message message = callbackHandler.obtainMessage();
		message.what = 0;
		message.arg1 = arg1;
		message.obj = payRequest;
		message.sendToTarget();
	}

	public static boolean isOrderFailed() {
		return orderFailed;
	}

	final void checkAuth(PayRequest payRequest) {
		Logger.debug("TaskThread", " enter auth  ");
		if (authManager == null)
			authManager = new AuthManager();

		ProcessState.step = 2;
		ProcessState.update();
		// Both branches send what=2 with the current status code; only the success branch first
		// sets it to 1202.
		if (AuthChecker.checkAuth(authManager)) {
			PurchaseCode.setStatusCode(1202);
			Message message = callbackHandler.obtainMessage();
			message.what = 2;
			message.arg1 = PurchaseCode.getStatusCode();
			message.obj = payRequest;
			message.sendToTarget();
		} else {
			Logger.error("TaskThread", "AuthManager checkAuth ret = null.code="
					+ PurchaseCode.getStatusCode());

			Message message = callbackHandler.obtainMessage();
			message.what = 2;
			message.arg1 = PurchaseCode.getStatusCode();
			message.obj = payRequest;
			message.sendToTarget();
		}
	}

	final void order(PayRequest payRequest) {
		Logger.debug("TaskThread", " enter order  ");

		SdkGlobal.setOrderState(false);

		// The prepared message is handed to OrderManager.order instead of being sent here.
		Message message = callbackHandler.obtainMessage();
		message.what = 2;
		message.arg1 = PurchaseCode.getStatusCode();
		message.obj = payRequest;
		OrderManager.order(authManager, message);
	}
}
