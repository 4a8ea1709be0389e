/*
 * A ViewAnimator that shows one ad item at a time and can advance on a timer. Adapter.setData
 * inflates one child per app and keeps the list, and each move through showItem tells the adapter
 * which item became visible. setTickTime must come before startAutoScroll, since delay and period
 * start at 0.
 */
package com.brarofen.ads.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewAnimator;

import com.brarofen.ads.sdk.loader.AppInfo;

import java.util.List;

/** Shows one item of its adapter at a time and can move on to the next on a timer. */
public class ScrollBannerView extends ViewAnimator {
	private int delay;
	private int period;
	private Adapter adapter;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			scrollToNext();
			// Reposts itself, so the timer runs until stopAutoScroll removes it; with period 0 it
			// runs again on the next pass of the message loop.
			postDelayed(this, period);
		}
	};

	public ScrollBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTickTime(int delay, int period) {
		this.delay = delay;
		this.period = period;
	}

	public void setScrollBannerAdapter(Adapter adapter) {
		this.adapter = adapter;
	}

	/** Moves to the next item after delay ms, then every period ms. */
	public void startAutoScroll() {
		// Removing first keeps a second start from running two timers at once.
		removeCallbacks(tick);
		postDelayed(tick, delay);
	}

	public void stopAutoScroll() {
		removeCallbacks(tick);
	}

	public void scrollToNext() {
		// Example: 3 children showing 2 gives (2 + 1) % 3, back to 0.
		if (getChildCount() > 0)
			showItem((getDisplayedChild() + 1) % getChildCount());
	}

	private void showItem(int position) {
		setDisplayedChild(position);
		// adapter must be set before any move, since this reads its data.
		adapter.onItemShown(position, adapter.data.get(position));
	}

	public static abstract class Adapter {
		private final ScrollBannerView container;
		private List<AppInfo> data;

		public Adapter(ScrollBannerView container) {
			this.container = container;
		}

		public void setData(List<AppInfo> infos, int layoutId) {
			// No children yet means this is the first data; later calls keep the shown position.
			boolean first = container.getChildCount() == 0;
			int shown = container.getDisplayedChild();
			data = infos;
			// Every item view is rebuilt, even those of apps already shown.
			container.removeAllViews();
			LayoutInflater inflater = LayoutInflater.from(container.getContext());
			for (int i = 0; i < infos.size(); i++) {
				View itemView = inflater.inflate(layoutId, container, false);
				onCreateItem(itemView, i, infos.get(i));
				container.addView(itemView);
			}
			// The first data goes through showItem so item 0 is reported; a refresh only calls
			// setDisplayedChild and reports nothing. Example: showing 3, then a list of 2 shows 1.
			if (first)
				container.showItem(0);
			else
				container.setDisplayedChild(Math.min(shown, infos.size() - 1));
		}

		protected abstract void onItemShown(int position, AppInfo info);

		protected abstract void onCreateItem(View itemView, int position, AppInfo info);
	}
}
