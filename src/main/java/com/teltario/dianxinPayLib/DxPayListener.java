/*
 * Callback interface with one no-argument method, called when a payment finishes.
 */
package com.teltario.dianxinPayLib;

public interface DxPayListener {
	void onPayFinished();
	
}
