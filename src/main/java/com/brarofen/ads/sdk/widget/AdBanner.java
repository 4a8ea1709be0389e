/*
 * Builds a self-scrolling banner of app ads. The constructor reads per-tag timing config, creates
 * a Volley request queue, an image loader and a Fetcher aimed at the list endpoint, then inflates
 * a hidden ScrollBannerView. show() attaches that view and starts a fetch, and update() feeds the
 * fetched AppInfo list to the adapter and reveals the view. The adapter binds one BannerItemHolder
 * per item; as items appear it logs them, posts impression reports and asks for more items once
 * the last one is reached.
 */
package com.brarofen.ads.sdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brarofen.ads.sdk.config.ConfigManager;
import com.brarofen.ads.sdk.fragment.AdWidgetFragment;
import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.AppLauncher;
import com.brarofen.ads.sdk.loader.DownloadManager;
import com.brarofen.ads.sdk.loader.Fetcher;
import com.brarofen.ads.sdk.log.LogHelper;
import com.brarofen.ads.sdk.utils.BitmapCache;
import com.brarofen.ads.sdk.utils.ReportRequest;
import com.brarofen.ads.sdk.utils.ResourceHelper;
import com.brarofen.ads.sdk.volley.RequestQueue;
import com.brarofen.ads.sdk.volley.toolbox.ImageLoader;
import com.brarofen.ads.sdk.volley.toolbox.NetworkImageView;
import com.brarofen.ads.sdk.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

public class AdBanner {
	static final String TAG = AdBanner.class.getSimpleName();
    /**
     * Configured delay or period values at or below this many milliseconds are treated as unset
     * and replaced by SLIDE_DELAY_TIME.
     */
    private static final long MIN_TICK_TIME = 999;
    private static final long SLIDE_DELAY_TIME = 10000;
	private static final String URL = "http://adslist.brarofen.com/network/v3/app/list";
	
	private String tag;
	private long delay;
	private long period;
	private Context context;
	private ScrollBannerView containerView;
	/**
	 * Accumulated list handed to the adapter; its size decides which position counts as the last
	 * item in onItemShown.
	 */
	private List<AppInfo> bannerInfos = new ArrayList<AppInfo>();
	private ViewGroup parentView;
	
	private Fetcher fetcher;
	/**
	 * Created in a field initializer, so it already exists when init() passes it to the Fetcher.
	 */
	private Fetcher.FetchCallback fetchCallback = new BannerFetchCallback(this);
	
	BannerAdapter adapter;
	
	/**
	 * Last position that triggered fetchMore. Starting at -1 lets the first last-item show trigger
	 * a fetch, and the same position cannot trigger another one.
	 */
	private int lastTryFetch = -1;
	
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
    
    /**
     * The view starts GONE, so showing it here is what makes the banner appear. clear=true
     * replaces the list and false appends to it; the whole list is then passed to the adapter
     * again.
     */
    final void update(List<AppInfo> infos, boolean clear) {
        containerView.setVisibility( View.VISIBLE );
        if( clear )
            bannerInfos.clear();
        bannerInfos.addAll( infos );
        adapter.setData(bannerInfos, ResourceHelper.getLayoutId("wdj_ad_banner_item_layout") );
    }
	

	public AdBanner( Context context, String tag ) {
		this.tag = tag;
		this.context = context;
		init();
	}
	
	private void init() {
	    
        // Runs before any layout or id lookup below, since inflate() and the item holders resolve
        // resources through ResourceHelper.
        ResourceHelper.init( context );
        
        DownloadManager.getInstance();
        DownloadManager.init(context);
	    
	    ConfigManager.Config config = ConfigManager.getConfig(context, tag);
	    // delay and period must be set before inflate(), which reads them through getDelay() and
	    // getPeriod().
	    delay = config.delay;
	    period = config.period;
		
		requestQueue = Volley.newRequestQueue( context );
		
		imageLoader = new ImageLoader( requestQueue, BitmapCache.getInstance() );
		
		fetcher = new Fetcher( requestQueue, fetchCallback );
		fetcher.setUrl( URL );
		fetcher.setContext(context);
		fetcher.setFormat( Fetcher.AdFormat.banner, tag );
		// parentView is still null at this point because show() has not run; inflate() does not
		// use the container anyway.
		inflate( context, parentView );
	}
	
	public View getView() {
		return containerView;
	}
	
	/**
	 * A null container is allowed: the view is not attached, the caller can place getView()
	 * itself, and the fetch still starts.
	 */
	public View show( ViewGroup container ) {
		this.parentView = container;
		if( parentView != null ) 
			parentView.addView( containerView );
		
		fetcher.fetch();
		
		return containerView;
	}
	
	private void inflate( Context context, ViewGroup container ) {
		containerView = (ScrollBannerView) LayoutInflater.from( context ).inflate( ResourceHelper.getLayoutId( "wdj_ad_banner_layout" ), null );
		// For example, a configured delay of 500 becomes 10000, while 3000 is kept as 3000; both
		// values are narrowed to int.
		containerView.setTickTime( (int) getDelay(), (int) getPeriod() );
		adapter = new BannerAdapter( containerView );
		containerView.setScrollBannerAdapter( adapter );
		AdViewTracker.track( containerView, null, LogHelper.AdType.banner, null, tag );
		
		// Stays hidden until update() supplies data.
		containerView.setVisibility( View.GONE );
	}
	
	public void stopAutoScroll() {
	    if( containerView != null )
	        containerView.stopAutoScroll();
	}
	
	public void startAutoScroll() {
	    if( containerView != null )
	        containerView.startAutoScroll();
	}
	
	
	/**
	 * Binds one AppInfo to an item view. The instance is kept alive only as the click listener of
	 * the action button and the root view.
	 */
	class BannerItemHolder implements View.OnClickListener {
	    private AppInfo info;
	    NetworkImageView iconView;
        TextView titleView;
        TextView subTitleView;
        Button actionButton;
	    
        BannerItemHolder(View rootView, AppInfo info, ImageLoader loader) {
    	    this.info = info;
    	    iconView = (NetworkImageView) rootView.findViewById( ResourceHelper.getId("banner_ad_icon") );
            titleView = (TextView) rootView.findViewById( ResourceHelper.getId("banner_ad_title") );
            subTitleView = (TextView) rootView.findViewById( ResourceHelper.getId("banner_ad_sub_title") );
            actionButton = (Button) rootView.findViewById( ResourceHelper.getId("banner_ad_action_button") );
            actionButton.setText( "安装" );
            
            titleView.setText( info.title );
            subTitleView.setText( info.subTitle );
            
            iconView.setImageUrl( info.iconUrl, loader );
            
            actionButton.setOnClickListener( this );
            
            rootView.setOnClickListener( this );
        }

        @Override
        public void onClick(View view) {
            
            // Tells the action button apart from the rest of the item by view id. Any other click
            // opens the AdWidgetFragment detail view and logs an otherClicks event.
            if( ResourceHelper.getId( "banner_ad_action_button" ) == view.getId() ) {
                if( DownloadManager.canDownload((TextView) view, info) ) {
                    // If the app is already installed it is launched instead. Otherwise the label
                    // changes, the download is logged and started with this holder's listener, and
                    // the banner moves to the next item.
                    if( AppLauncher.launchIfInstalled(view.getContext(), info) == false ) {
                        actionButton.setText( "下载中" );
                        LogHelper.log(view.getContext(), info, LogHelper.AdType.banner, null, LogHelper.AdAction.download, null);
                        info.setIconView(iconView);
                        DownloadManager.getInstance().download(info, new BannerDownloadListener(this));
                        containerView.scrollToNext();
                    }
                }
            } else { 
                Log.d( TAG, "The other click in AdBanner." );
                AdWidgetFragment.show(view.getContext(), LogHelper.AdType.banner, info );
                LogHelper.log(view.getContext(), info, LogHelper.AdType.banner, null, LogHelper.AdAction.otherClicks, null);
            }
        }
	    
	    /**
	     * Returns true only for a non-empty name equal to this item's package.
	     */
	    boolean isSamePackage( String pkgName ) {
	        
	        if( !TextUtils.isEmpty( pkgName ) && pkgName.equals( info.packageName ) )
	            return true;
	        return false;
	    }
	    
	}
	
	class BannerAdapter extends ScrollBannerView.Adapter {
        public BannerAdapter(ScrollBannerView mContainer) {
            super(mContainer);
        }

        @Override
        protected void onItemShown(int position, AppInfo info) {
            if (info != null) {
                LogHelper.log(context, info, LogHelper.AdType.banner, LogHelper.RequestStatus.succeedInShow, null,null );
                // Each shown item posts its impression URL to the shared request queue.
                requestQueue.add(new ReportRequest(info.impressionUrl, null, new ShowReportListener(this), null));
                // load more once the last item is shown
                if (position == bannerInfos.size() - 1 && position != lastTryFetch) {
                    fetcher.fetchMore();
                    lastTryFetch = position;
                }
            }
        }

        @Override
        protected void onCreateItem(View itemView, int position, AppInfo info) {
            // The holder is not stored; its click listeners keep it alive.
            new BannerItemHolder(itemView, info, imageLoader);

        }
    }
    
    private long getDelay() {
        return delay > MIN_TICK_TIME ? delay : SLIDE_DELAY_TIME;
    }
    
    private long getPeriod() {
        return period > MIN_TICK_TIME ? period : SLIDE_DELAY_TIME;
    }    
    
}
