/*
 * Volley's NetworkImageView with only the constructor that layout inflation calls.
 */
package com.brarofen.ads.sdk.volley.toolbox;

import android.content.Context;
import android.util.AttributeSet;

public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {
	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
