/*
 * A Volley string request for report urls. A null params map makes it a GET; otherwise it is a
 * POST whose body Volley form-encodes from getParams. Caching is off, so every report reaches the
 * network, even for a url hit before.
 */
package com.brarofen.ads.sdk.utils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/** Hits a report url, with a GET, or a POST of params when they are given. Never cached. */
public class ReportRequest extends StringRequest {
	private final Map<String, String> params;

	public ReportRequest(String url, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(params == null ? Method.GET : Method.POST, url, listener, errorListener);
		this.params = params;
		setShouldCache(false);
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}
}
