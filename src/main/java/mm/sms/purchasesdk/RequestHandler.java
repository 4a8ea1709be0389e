/*
 * Handler on the TaskThread looper that dispatches pay requests by message.what. A value of 0
 * initializes the SDK. A value of 2 either checks authorization or places the order, depending on
 * arg1. A value of 7 forwards the request with arg1 1000. Results return through TaskThread's
 * callback handler.
 */
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mm.sms.purchasesdk.util.Logger;
import mm.sms.purchasesdk.util.SdkGlobal;

class RequestHandler extends Handler {

    final TaskThread taskThread;

    RequestHandler(TaskThread taskThread, Looper looper) {
        super(looper);
        this.taskThread = taskThread;
    }

    @Override
    public void handleMessage(Message message) {
        PayRequest payRequest = (PayRequest) message.obj;

        Logger.debug("TaskThread", "ReqHandler Handler id:" + Thread.currentThread().getId());
        Logger.debug("TaskThread", "ReqHandler Handler name:" + Thread.currentThread().getName());
        // Cleared for every message and set again only on the order branch, just before order()
        // runs.
        TaskThread.orderFailed = false;
        switch (message.what) {
            case 0:
                taskThread.initSdk(payRequest);
                break;

            case 2:
                Logger.debug("TaskThread", "ORDER_REQUEST ");
                SdkGlobal.setStatus(-1);

                // arg1 == 0: authorize first, otherwise place the order
                if (message.arg1 == 0) {
                    taskThread.checkAuth(payRequest);
                    break;
                }
                TaskThread.orderFailed = true;
                taskThread.order(payRequest);
                break;

            case 7:
                // Sends the same what=0, arg1=1000 message that initSdk sends on completion,
                // without running initialization.
                taskThread.postRequest(payRequest, 1000);
                break;

            default:
                break;
        }
        super.handleMessage(message);
    }
}
