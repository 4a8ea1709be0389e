/*
 * Tests DianxinManager's registry between pay codes and aliases, and its Pay path, where EgamePay
 * always calls payFailed.
 */
package com.teltario.dianxinPayLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DianxinManagerTest {
	@Test
	public void registersProductsAndPaysUnpaid() {
		HashMap<String, String> gold = new HashMap<String, String>();
		gold.put("toolsAlias", "gold");
		HashMap<String, String> silver = new HashMap<String, String>();
		silver.put("toolsAlias", "silver");
		DianxinManager.addProduct("TOOL1", gold);
		// A second product under TOOL1 must not replace the first: gold keeps the code and silver
		// maps to nothing.
		DianxinManager.addProduct("TOOL1", silver);
		assertEquals("TOOL1", DianxinManager.Alias2PayCode("gold"));
		assertNull(DianxinManager.Alias2PayCode("silver"));
		assertEquals("gold", DianxinManager.PayCode2Alias("TOOL1"));

		Activity activity = Robolectric.setupActivity(Activity.class);
		final List<Map<String, String>> failed = new ArrayList<Map<String, String>>();
		// runOnUiThread runs at once when called on the UI thread, as the test is, so failed
		// already holds gold's map when Pay returns.
		DianxinManager.Pay(activity, "TOOL1", (product, errorCode) -> failed.add(product));
		assertEquals(1, failed.size());
		assertEquals(gold, failed.get(0));

		// An unknown pay code must never reach EgamePay; only a toast naming the code appears.
		DianxinManager.Pay(activity, "TOOL9", (product, errorCode) -> fail());
		assertEquals("请确定你是否添加了对应该计费点的商品:TOOL9", ShadowToast.getTextOfLatestToast());
	}
}
