package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.HashMap;

/** Stand-in for the telecom billing SDK: unpaid, so every payment fails. */
public class EgamePay {
	public static void pay(Activity activity, final HashMap<String, String> product, final EgamePayListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Always fails here; the Egame SDK's pay can also succeed.
				listener.payFailed(product, -1);
			}
		});
	}
}
