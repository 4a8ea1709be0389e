/*
 * Checks that IAPListener, fed by SMSPurchase, passes init and order results to NativeUtils.
 * AuthManager.paid switches the order from failure to success and is reset after each test, so
 * later tests start unpaid.
 */
package com.teltario.hellocorn;

import static com.teltario.hellocorn.Polling.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mm.sms.purchasesdk.SMSPurchase;
import mm.sms.purchasesdk.manager.AuthManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IAPListenerTest {
	@After
	public void unpaid() {
		AuthManager.paid = false;
	}

	@Test
	public void initAndOrdersReachTheNativeSide() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		final List<Integer> inits = new ArrayList<Integer>();
		SMSPurchase purchase = new SMSPurchase();
		IAPListener listener = new IAPListener(context, purchase) {
			@Override
			public void onInitFinish(int code) {
				inits.add(code);
			}
		};
		purchase.smsInit(context, "300008", "0001", listener);
		// A second smsInit must report init again, also with 1000.
		purchase.smsInit(context, "300008", "0001", listener);
		waitFor(() -> inits.size() == 2);
		assertEquals(1000, (int) inits.get(0));
		assertEquals(1000, (int) inits.get(1));

		purchase.smsOrder("30000800000101");
		// Unpaid: the order fails, and the expected text has an empty pay code and trade id.
		waitFor(() -> "false,,".equals(NativeUtils.lastConsume));

		AuthManager.paid = true;
		purchase.smsOrder("30000800000101");
		// Paid: the pay code and some trade id come through with true.
		waitFor(() -> NativeUtils.lastConsume.matches("true,30000800000101,.+"));
	}
}
