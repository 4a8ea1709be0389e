/*
 * Robolectric tests that drive AdBanner against a local AdListServer serving two apps per page.
 * show points Java's HTTP proxy at that server, so every request, whatever host it names, is
 * answered by it and recorded in server.urls with its full url; the tests then check what the
 * banner shows and which urls it asked for.
 */
package com.brarofen.ads.sdk.widget;

import static com.teltario.hellocorn.Polling.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarofen.ads.sdk.utils.ResourceHelper;
import com.brarofen.ads.server.AdListServer;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
	private static final String HOST = "http://adslist.brarofen.com/";
	private AdListServer server;
	private Activity activity;

	private static String app(int i) {
		// Single-quoted JSON, which org.json accepts; the impression and download urls sit under
		// HOST, so the proxy sends them to the server too.
		return "{'title':'应用" + i + "','packageName':'com.example.app" + i + "','impressionUrl':'" + HOST + "show" + i
				+ "','downloadUrl':'" + HOST + "apk" + i + "'}";
	}

	private ScrollBannerView show(String... apps) throws Exception {
		// Page size 2: three apps give a first page of 2 and a second page of 1.
		server = new AdListServer(2, apps);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		activity = Robolectric.setupActivity(Activity.class);
		FrameLayout container = new FrameLayout(activity);
		activity.setContentView(container);
		return (ScrollBannerView) new AdBanner(activity, "home").show(container);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void showsPagesReportsImpressionsAndDownloads() throws Exception {
		final ScrollBannerView banner = show(app(0), app(1), app(2));
		// Visible plus show0 requested means the first page arrived and the first item's
		// impression was reported.
		waitFor(() -> banner.getVisibility() == View.VISIBLE && server.urls.contains(HOST + "show0"));
		assertEquals("应用0", ((TextView) banner.findViewById(ResourceHelper.getId("banner_ad_title"))).getText().toString());

		// The timer shows the first page's last item, which loads the next page.
		banner.startAutoScroll();
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		banner.stopAutoScroll();
		// 3 children means the second page was appended to the first two.
		waitFor(() -> banner.getChildCount() == 3);
		// The rebuild kept position 1, since setData clamps to the old displayed child.
		assertEquals(1, banner.getDisplayedChild());
		// start=2 is the fetchMore after the first page's 2 apps.
		assertTrue(server.urls.toString().contains("start=2"));

		final TextView button = (TextView) banner.findViewById(ResourceHelper.getId("banner_ad_action_button"));
		// findViewById finds the first item's button, so this starts app0's download; the label
		// shows the downloading text until BannerDownloadListener resets it.
		button.performClick();
		assertEquals("下载中", button.getText().toString());
		waitFor(() -> "安装".equals(button.getText().toString()));
		assertTrue(server.urls.contains(HOST + "apk0"));
		// DownloadManager's installer intent is the next activity the application started.
		assertEquals("application/vnd.android.package-archive", shadowOf(activity.getApplication()).getNextStartedActivity().getType());

		// The third item, app2 from the second page, must open a dialog when clicked.
		banner.getChildAt(2).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void emptyListKeepsBannerHidden() throws Exception {
		// No apps: the server answers an empty array, Fetcher calls nothing back, and the banner
		// must stay hidden.
		ScrollBannerView banner = show();
		waitFor(() -> !server.urls.isEmpty());
		// The sleep and idle give a late response time to be handled before visibility is checked.
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, banner.getVisibility());
	}
}
