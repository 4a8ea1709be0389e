/*
 * Keeps a static registry that maps pay codes to product parameter maps and "toolsAlias" values
 * back to pay codes. addProduct() creates both maps lazily, so it must run before any lookup or
 * Pay call. Pay() passes the registered product to EgamePay.pay, or shows a toast on the UI thread
 * when the pay code is unknown.
 */
package com.teltario.dianxinPayLib;

import android.app.Activity;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;

public class DianxinManager {
	private static HashMap<String, HashMap<String, String>> dxProducts;
	private static HashMap<String, String> payCodes;
	public static void addProduct(String payCode, HashMap<String, String> product)
	{
		if (dxProducts==null)
		{
			dxProducts = new HashMap<String, HashMap<String,String>>();
		}
		if (payCodes==null)
		{
			payCodes = new HashMap<String, String>();
		}
		// Duplicate pay codes are ignored: the first registration wins and the alias map is left
		// unchanged.
		if (!dxProducts.containsKey(payCode))
		{
			dxProducts.put(payCode, product);
			payCodes.put(product.get("toolsAlias"), payCode);
		}
	}
	public static String Alias2PayCode(String Alias)
	{
		return payCodes.get(Alias);
	}
	public static String PayCode2Alias(String paycode)
	{
		// Throws if the pay code was never registered, because get() returns null.
		return dxProducts.get(paycode).get("toolsAlias");
	}
	
	public static void Pay(final Activity activity,String payCode,  EgamePayListener listener)
	{
		HashMap<String, String> product = dxProducts.get(payCode);
		if (product==null)
		{
			// The toast is posted through runOnUiThread, so Pay may be called from any thread.
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(activity, "请确定你是否添加了对应该计费点的商品:"+payCode, Toast.LENGTH_LONG).show();
				}
			});
			return;
		}
		EgamePay.pay(activity, product, listener);
	}
}
