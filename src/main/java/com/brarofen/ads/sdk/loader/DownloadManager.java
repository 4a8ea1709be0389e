/*
 * Downloads an app's file into the cache directory on a new thread, then, on the main thread,
 * opens the system package installer on it and tells the listener. init must run first, because
 * the worker and the installer step use the static context. runningUrls holds the urls in flight:
 * download adds one, the main-thread finish step removes it, and canDownload refuses that url in
 * between.
 */
package com.brarofen.ads.sdk.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class DownloadManager {
	public interface DownloadListener {
		/** Called on the main thread. file is null when the download failed. */
		void onDownloadFinished(AppInfo info, File file);
	}

	private static DownloadManager instance;
	private static Context context;
	private static final Set<String> runningUrls = new HashSet<String>();

	public static synchronized DownloadManager getInstance() {
		if (instance == null)
			instance = new DownloadManager();
		return instance;
	}

	public static void init(Context context) {
		DownloadManager.context = context.getApplicationContext();
	}

	/** False when the app has no download url or its download is still running. */
	public static boolean canDownload(TextView view, AppInfo info) {
		return !TextUtils.isEmpty(info.downloadUrl) && !runningUrls.contains(info.downloadUrl);
	}

	public void download(final AppInfo info, final DownloadListener listener) {
		// Added before the thread starts, so a canDownload right after already returns false for
		// this url.
		runningUrls.add(info.downloadUrl);
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				// Named by package, so a later download for the same package overwrites the
				// earlier file.
				File file = new File(context.getCacheDir(), info.packageName + ".apk");
				// try-with-resources closes both streams even when the copy fails, before file is
				// set to null.
				try (InputStream in = new URL(info.downloadUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) != -1;)
						out.write(buffer, 0, n);
				} catch (IOException e) {
					Log.w("DownloadManager", "Download failed: " + info.downloadUrl, e);
					file = null;
				}
				final File apk = file;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// Removed before the listener runs, so the listener may start the same
						// download again.
						runningUrls.remove(info.downloadUrl);
						if (apk != null) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// A file Uri with the package archive MIME type makes the system
							// installer open it.
							intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
						listener.onDownloadFinished(info, apk);
					}
				});
			}
		}.start();
	}
}
