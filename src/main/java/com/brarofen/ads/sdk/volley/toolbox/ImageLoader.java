/*
 * Volley's ImageLoader, typed to take the SDK's RequestQueue.
 */
package com.brarofen.ads.sdk.volley.toolbox;

import com.brarofen.ads.sdk.volley.RequestQueue;

public class ImageLoader extends com.android.volley.toolbox.ImageLoader {
	public ImageLoader(RequestQueue queue, ImageCache imageCache) {
		super(queue, imageCache);
	}
}
