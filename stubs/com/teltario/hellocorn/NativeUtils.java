package com.teltario.hellocorn;

/** Stand-in for the game's native side: prints each purchase result and keeps the last one. */
public class NativeUtils {
	public static volatile String lastConsume;

	public static void onConsumeFinished(boolean success, String payCode, String tradeId) {
		lastConsume = success + "," + payCode + "," + tradeId;
		System.out.println("onConsumeFinished " + lastConsume);
	}
}
