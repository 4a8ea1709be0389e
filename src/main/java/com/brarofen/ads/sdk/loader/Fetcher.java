/*
 * Loads the ad list page by page through a Volley queue and hands each non-empty page to the
 * callback. setUrl, setContext and setFormat must all be called before fetch, since the request
 * url is built from url, format, tag and the context's package name. fetch asks from 0 and the
 * callback replaces its list; fetchMore asks from loadedCount, the apps received so far, and the
 * callback appends. A response holding both delay and period also stores them in ConfigManager
 * under the tag.
 */
package com.brarofen.ads.sdk.loader;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brarofen.ads.sdk.config.ConfigManager;
import com.brarofen.ads.sdk.volley.RequestQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Fetcher {
	public enum AdFormat { banner }

	public interface FetchCallback {
		/** clear is true for the first page, which replaces the list, and false for a page to append. */
		void onFetched(List<AppInfo> infos, boolean clear);
	}

	private final RequestQueue requestQueue;
	private final FetchCallback callback;
	private String url;
	private Context context;
	private AdFormat format;
	private String tag;
	private int loadedCount;

	public Fetcher(RequestQueue requestQueue, FetchCallback callback) {
		this.requestQueue = requestQueue;
		this.callback = callback;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setFormat(AdFormat format, String tag) {
		this.format = format;
		this.tag = tag;
	}

	public void fetch() {
		fetch(0);
	}

	public void fetchMore() {
		fetch(loadedCount);
	}

	private void fetch(final int start) {
		// Example: tag home at start 2 appends format=banner&tag=home&start=2&package= and the
		// app's package name to any query url already had.
		String pageUrl = Uri.parse(url).buildUpon().appendQueryParameter("format", format.name())
				.appendQueryParameter("tag", tag).appendQueryParameter("start", String.valueOf(start))
				.appendQueryParameter("package", context.getPackageName()).build().toString();
		requestQueue.add(new JsonObjectRequest(pageUrl, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (response.has("delay") && response.has("period"))
					ConfigManager.saveConfig(context, tag, response.optLong("delay"), response.optLong("period"));
				JSONArray apps = response.optJSONArray("apps");
				List<AppInfo> infos = new ArrayList<AppInfo>();
				// A missing apps array gives null, which the loop treats as an empty page.
				for (int i = 0; apps != null && i < apps.length(); i++)
					infos.add(new AppInfo(apps.optJSONObject(i)));
				// A page with no apps calls nothing back.
				if (infos.isEmpty())
					return;
				// Example: a page of 2 apps at start 2 sets loadedCount to 4, so the next
				// fetchMore asks from 4; each response uses its own start, so a late reply to
				// fetch resets it.
				loadedCount = start + infos.size();
				// start 0 marks the first page, so the callback clears its list instead of
				// appending.
				callback.onFetched(infos, start == 0);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Only logs; loadedCount is unchanged, so the next fetchMore asks for the same
				// start again.
				Log.w("Fetcher", "Fetching the ad list failed: " + url, error);
			}
		}));
	}
}
