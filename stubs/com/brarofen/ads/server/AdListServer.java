package com.brarofen.ads.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the ad list server on 127.0.0.1: serves its apps a page at a time; keeps the urls asked for. */
public class AdListServer implements HttpHandler {
	public final List<String> urls = new CopyOnWriteArrayList<String>();
	private final int pageSize;
	private final String[] apps;
	private final HttpServer server;

	public AdListServer(int pageSize, String... apps) throws IOException {
		this.pageSize = pageSize;
		this.apps = apps;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String url = exchange.getRequestURI().toString();
		urls.add(url);
		String body = "ok";
		if (exchange.getRequestURI().getPath().endsWith("/app/list")) {
			Matcher start = Pattern.compile("[?&]start=(\\d+)").matcher(url);
			StringBuilder page = new StringBuilder();
			for (int i = start.find() ? Integer.parseInt(start.group(1)) : 0, n = 0; i < apps.length && n < pageSize; i++, n++)
				page.append(n == 0 ? "" : ",").append(apps[i]);
			body = "{\"apps\":[" + page + "]}";
		}
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
