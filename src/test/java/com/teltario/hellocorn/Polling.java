/*
 * Tries the condition up to 100 times, sleeping 50 ms and running pending main-looper tasks
 * between tries, so callbacks posted from worker threads get to run; then asserts it.
 */
package com.teltario.hellocorn;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper until the condition holds, for at most 5 s. */
public class Polling {
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.getAsBoolean());
	}
}
