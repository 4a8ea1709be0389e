/*
 * Receives SMS purchase SDK callbacks. Init results are only logged. A billing code of 1001 counts
 * as success: the pay code and trade id are appended to the result text, and
 * NativeUtils.onConsumeFinished(true, ...) is queued on the Cocos2d-x GL thread. Any other code
 * queues a failure call with empty strings. The result text is then printed to standard output.
 */
package com.teltario.hellocorn;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "IAPListener";
	SMSPurchase mPurchase;
	private Context mContext;
	public IAPListener(Context cxt, SMSPurchase purchase) {
		mContext = cxt;
		mPurchase = purchase;
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
	}

	@Override
	public void onBillingFinish(int code, HashMap orderInfo) {
		Log.d(TAG, "billing finish, status code = " + code);
		
        String result="订购结果：订购成功";
        // When the code is 1001 but orderInfo is null, no native callback is queued at all.
        if(code == 1001) {
            if(orderInfo != null) {
                String paycode = (String) orderInfo.get("Paycode");
                if(paycode != null && paycode.trim().length() != 0)
                        result = result + ",Paycode:" + paycode;
                String tradeid = (String) orderInfo.get("TradeID");
                if(tradeid != null && tradeid.trim().length() != 0)
                        result = result + ",tradeid:" + tradeid;
                final String finalCode = (String) orderInfo.get("Paycode");
                final String finalTid = (String) orderInfo.get("TradeID");
                
                Log.i(TAG, finalCode);
                // queueEvent runs the native callback on the GL renderer thread rather than the
                // SDK's calling thread.
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
    				
    				@Override
    				public void run() {
    					
    					NativeUtils.onConsumeFinished(true,finalCode, finalTid);
    				}
    			});
            }
                
        }else{
                // The failure text uses the SDK's reason string for the code.
                result="订购结果："+SMSPurchase.getReason(code) ;
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
    				
    				@Override
    				public void run() {
    					NativeUtils.onConsumeFinished(false,"","");
    				}
    			});
        }
        
        System.out.println(result);

	}

	
}
