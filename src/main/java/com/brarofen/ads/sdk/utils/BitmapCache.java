/*
 * One shared LruCache that Volley's ImageLoader uses to keep decoded bitmaps by url.
 */
package com.brarofen.ads.sdk.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.brarofen.ads.sdk.volley.toolbox.ImageLoader;

public class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
	private static BitmapCache instance;

	public static synchronized BitmapCache getInstance() {
		if (instance == null)
			instance = new BitmapCache();
		return instance;
	}

	private BitmapCache() {
		// sizeOf is not overridden, so 50 counts entries: at most 50 bitmaps, whatever their byte
		// size.
		super(50);
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
