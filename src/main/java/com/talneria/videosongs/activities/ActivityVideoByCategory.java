/*
 * Shows a sortable list of one category's videos, fetched from the REST API a page at a time, with
 * the category taken from the launching intent. Every load goes through loadVideos, which sets the
 * shimmer or footer state and then, after 250 ms on the shared handler, calls requestVideos. A
 * response is either appended by showVideos or sent to showLoadError, which stores the page so the
 * retry button can reload it. Refresh and sort changes drop pending handler posts, cancel the
 * current call and reload page 1. Ads for a single network are set up in onCreate from AdConfig,
 * and video taps count toward showing an interstitial.
 */
package com.talneria.videosongs.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.talneria.videosongs.adapters.AdapterRecent;
import com.talneria.videosongs.callbacks.CallbackCategoryDetails;
import com.talneria.videosongs.models.Category;
import com.talneria.videosongs.models.Video;
import com.talneria.videosongs.rests.ApiInterface;
import com.talneria.videosongs.rests.RestAdapter;
import com.talneria.videosongs.utils.AdConfig;
import com.talneria.videosongs.utils.AppBarLayoutBehavior;
import com.talneria.videosongs.utils.AppUtils;
import com.talneria.videosongs.utils.ThemeHelper;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.StartAppAd;

import talneria.com.ntrteluguoldsongs.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityVideoByCategory extends AppCompatActivity {

    ThemeHelper settings;
    private Category category;
    private AdapterRecent adapter;
    private FrameLayout admobBannerContainer;

    private InterstitialAd admobInterstitial;
    private StartAppAd startAppAd;
    private com.google.android.gms.ads.AdView admobBannerView;

    private ShimmerFrameLayout shimmerLayout;
    private RecyclerView recyclerView;
    AdConfig adConfig;

    private SwipeRefreshLayout swipeRefreshLayout;
    View rootView;
    /**
     * Page of the last failed load, set only by showLoadError and reused by the retry button; it
     * stays 0 until a load fails.
     */
    private int currentPage = 0;
    /**
     * count_total from the latest successful response. onLoadMore compares it with the adapter's
     * item count, so before the first response arrives a load-more request only removes the
     * footer.
     */
    private int totalCount = 0;
    /**
     * Holds only the most recent request, because each requestVideos replaces it, so cancelling
     * reaches only that call.
     */
    private Call<CallbackCategoryDetails> call = null;
    /**
     * Runs the 250 ms deferred loads; removeCallbacksAndMessages(null) drops any that have not yet
     * run.
     */
    private final Handler handler = new Handler();
    private com.facebook.ads.AdView fanBannerView;
    private com.facebook.ads.InterstitialAd fanInterstitial;
    BroadcastReceiver pushReceiver;
    /**
     * Tap counter toward the interstitial interval; it starts at 1 and goes back to 1 after each
     * show. With an interval of 3, the first two counted taps raise it to 2 and then 3, and the
     * third shows the ad. For the admob and fan types, taps count only while an ad is loaded.
     */
    int adCounter = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupWindow(this);
        setContentView(R.layout.activity_category_details);
        rootView = findViewById(android.R.id.content);

        settings = new ThemeHelper(this);
        settings.applyTheme();

        // Must be built before loadAds, because every ad helper reads it.
        adConfig = new AdConfig(this);

        // The cast assumes the app bar's parent is a CoordinatorLayout; the custom behaviour is
        // installed through its layout params.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) ((AppBarLayout) findViewById(R.id.appbarLayout)).getLayoutParams();
        lp.setBehavior(new AppBarLayoutBehavior());

        loadAds();

        // requestVideos and setupToolbar dereference category, so a launch without this extra
        // fails there.
        category = (Category) getIntent().getSerializableExtra("key.EXTRA_OBJC");

        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // View type 1 is the same value that selects the compact shimmer placeholder in
        // updateShimmerVisibility; here it adds a small top padding.
        if (settings.getViewType() == 1) {
            recyclerView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.spacing_small), 0, 0);
        }

        //set data and list adapter
        adapter = new AdapterRecent(this, recyclerView, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((view, obj, pos) -> {
            openVideoDetail(view, obj, pos);
        });
        // on load more event

        adapter.setOnLoadMoreListener(this::onLoadMore);
        swipeRefreshLayout.setOnRefreshListener(this::refreshVideos);
        // Page 1 takes the full-screen shimmer path in loadVideos rather than the list footer.
        loadVideos(1);

        updateShimmerVisibility();

        setupToolbar();
        // Only creates the receiver; onResume, which runs after onCreate, registers it.
        initPushReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_category, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setLoadingState(false);
        handler.removeCallbacksAndMessages(null);
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
        if (admobBannerView != null) {
            admobBannerView.destroy();
        }
        if (fanBannerView != null) {
            fanBannerView.destroy();
        }
        shimmerLayout.stopShimmer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_search:
                startActivity(new Intent(getApplicationContext(), ActivitySearch.class));
                return true;
            case R.id.menu_sort:
                // The dialog opens on the stored sort order, and onSortSelected handles a new
                // choice.
                String[] items = getResources().getStringArray(R.array.dialog_single_choice_array);
                int checkedItem = settings.getSortOrder();

                new AlertDialog.Builder(ActivityVideoByCategory.this)
                        .setTitle(R.string.title_sort)
                        .setSingleChoiceItems(items, checkedItem, this::onSortSelected)
                        .show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Swaps the placeholder layouts: view type 1 shows the compact shimmer, and any other value
     * shows the default one.
     */
    private void updateShimmerVisibility() {
        View shimmerDefault = findViewById(R.id.lyt_shimmer_default);
        View shimmerCompact = findViewById(R.id.lyt_shimmer_compact);
        if (settings.getViewType() == 1) {
            shimmerDefault.setVisibility(View.GONE);
            shimmerCompact.setVisibility(View.VISIBLE);
        } else {
            shimmerDefault.setVisibility(View.VISIBLE);
            shimmerCompact.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from a post on the container in initAdmobBanner. Any earlier child is replaced by a new
     * banner. The container becomes visible only when an ad loads and is hidden when the load
     * fails.
     */
    private void createAdmobBanner() {
        admobBannerView = new com.google.android.gms.ads.AdView(this);
        admobBannerView.setAdUnitId(adConfig.getAdmobBannerId());
        admobBannerContainer.removeAllViews();
        admobBannerContainer.addView(admobBannerView);
        admobBannerView.setAdSize(AppUtils.getAdSize(this));
        admobBannerView.loadAd(AppUtils.getAdRequest(this));
        admobBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                admobBannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                admobBannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * Opens the detail screen with the video's vid under "id", then counts the tap toward an
     * interstitial.
     */
    private void openVideoDetail(View view, Video obj, int pos) {
        Intent intent = new Intent(getApplicationContext(), ActivityNotificationDetail.class);
        intent.putExtra("id", obj.vid);
        startActivity(intent);
        maybeShowInterstitial();
    }

    /**
     * Asks for the next page only while the server's total exceeds the items already held.
     * Otherwise removeLoadingFooter clears the adapter's loading flag so a later scroll can fire
     * this again.
     */
    private void onLoadMore(int current_page) {
        // The current_page != 0 guard means a callback for page 0 never loads more. For example,
        // with totalCount 45, 20 items held and current_page 1, this requests page 2.
        if (totalCount > adapter.getItemCount() && current_page != 0) {
            loadVideos(current_page + 1);
        } else {
            adapter.removeLoadingFooter();
        }
    }

    private void refreshVideos() {
        // isExecuted is true once the call has been enqueued, so a request already sent is
        // cancelled, and one still waiting to be sent is dropped.
        handler.removeCallbacksAndMessages(null);
        if (call != null && call.isExecuted()) call.cancel();
        // Clearing the list first lets page 1 results start a fresh list rather than append to old
        // rows.
        adapter.clearVideos();
        loadVideos(1);
    }

    /**
     * Does the same reset as refreshVideos. The order is saved after loadVideos is called, yet the
     * new request still uses it, because requestVideos runs only after the 250 ms handler delay
     * and reads settings at that point.
     */
    private void onSortSelected(DialogInterface dialog, int which) {
        handler.removeCallbacksAndMessages(null);
        if (call != null && call.isExecuted()) call.cancel();
        adapter.clearVideos();
        loadVideos(1);
        settings.setSortOrder(which);
        dialog.dismiss();
    }

    /**
     * Target of the delayed post in loadVideos; it runs on the main thread once the delay passes.
     */
    private void loadPageDeferred(int page) {
        requestVideos(page);
    }

    /**
     * Reloads the page that showLoadError stored. Page 1 brings back the full shimmer, and any
     * other page brings back the list footer.
     */
    private void onRetryClicked(View view) {
        loadVideos(currentPage);
    }

    /**
     * Called only from the posted runnable in setLoadingState(true); it starts both the swipe
     * spinner and the shimmer.
     */
    private void showLoadingIndicator(boolean pullToRefresh) {
        swipeRefreshLayout.setRefreshing(pullToRefresh);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
    }

    /**
     * An id of "0" turns the interstitial off. After each close a new ad is requested, so one can
     * be ready for the next show in maybeShowInterstitial.
     */
    private void loadAdmobInterstitial() {
        if (!adConfig.getAdmobInterstitialId().equals("0")) {
            admobInterstitial = new InterstitialAd(getApplicationContext());
            admobInterstitial.setAdUnitId(adConfig.getAdmobInterstitialId());
            admobInterstitial.loadAd(AppUtils.getAdRequest(this));
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    admobInterstitial.loadAd(AppUtils.getAdRequest(ActivityVideoByCategory.this));
                }
            });
        }
    }

    private void loadFanBanner() {
        // An id of "0" turns the banner off. The container's visibility then follows the load
        // result in the listener below.
        if (!adConfig.getFanBannerId().equals("0")) {
            fanBannerView = new com.facebook.ads.AdView(this, adConfig.getFanBannerId(), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_view_container);
            adContainer.addView(fanBannerView);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = fanBannerView.buildLoadAdConfig().withAdListener(adListener).build();
            fanBannerView.loadAd(loadAdConfig);
        }
    }

    private void loadFanInterstitial() {
        // The dismiss listener requests a new ad each time, which keeps one ready for the next
        // show in maybeShowInterstitial.
        fanInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), adConfig.getFanInterstitialId());
        InterstitialAdListener instListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Ad displayed
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Ad dismissed
                fanInterstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Error retrieving ad
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression
            }
        };
        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = fanInterstitial.buildLoadAdConfig().withAdListener(instListener).build();
        fanInterstitial.loadAd(loadAdConfig);
    }

    private void loadStartAppBanner() {
        // An app id of "0" skips the banner. The banner is added to its container, whose
        // visibility follows whether an ad was received.
        if (!adConfig.getStartappAppId().equals("0")) {
            RelativeLayout startappBannerContainer = (RelativeLayout) findViewById(R.id.startapp_banner_view_container);

            Banner startAppBanner = new Banner(this, new BannerListener() {
                @Override
                public void onReceiveAd(View banner) {
                    startappBannerContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailedToReceiveAd(View view) {
                    startappBannerContainer.setVisibility(View.GONE);
                }

                @Override
                public void onClick(View view) {
                }

                @Override
                public void onImpression(View view) {
                }
            });
            startappBannerContainer.addView(startAppBanner);
        }
    }

    private void loadStartAppInterstitial() {
        // startAppAd is created only here, and maybeShowInterstitial calls showAd on it for the
        // startapp type.
        if (!adConfig.getStartappAppId().equals("0")) {
            startAppAd = new StartAppAd(this);
        }
    }

    /**
     * Records the failed page for the retry button, removes the footer, stops loading views and
     * shows the failed layout.
     */
    private void showLoadError(int current_page) {
        this.currentPage = current_page;
        adapter.removeLoadingFooter();
        setLoadingState(false);
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            showFailedState(true, getString(R.string.failed_text));
        } else {
            showFailedState(true, getString(R.string.failed_text));
        }
    }

    /**
     * Entry point for every page load. It first hides the failed and no-item layouts. Page 1 shows
     * full-screen loading, and any later page adds a footer row to the list.
     */
    private void loadVideos(int page) {
        showFailedState(false, "");
        showNoItemState(false);

        //it's on swipe to refresh
        if (page == 1) {
            setLoadingState(true);
        } else {
            adapter.addLoadingFooter();
        }

        // Because refresh, sort and onDestroy remove pending posts, a queued load can be dropped
        // before any request exists.
        handler.postDelayed(() -> loadPageDeferred(page), 250);
    }

    /**
     * Builds the call from the stored sort order: 0 sorts by total views descending, 1 by id
     * ascending, and 2 or any other value by id descending.
     */
    private void requestVideos(int page) {
        ApiInterface apiInterface = RestAdapter.createAPI();

        if (settings.getSortOrder() == 0) {//sort by most popular
            call = apiInterface.getCategoryVideos(category.cid, page, 20, "n.total_views DESC", "YOUR_API_KEY");
        } else if (settings.getSortOrder() == 1) {
            call = apiInterface.getCategoryVideos(category.cid, page, 20, "n.id ASC", "YOUR_API_KEY");
        } else if (settings.getSortOrder() == 2) {
            call = apiInterface.getCategoryVideos(category.cid, page, 20, "n.id DESC", "YOUR_API_KEY");
        } else {
            call = apiInterface.getCategoryVideos(category.cid, page, 20, "n.id DESC", "YOUR_API_KEY");
        }

        call.enqueue(new Callback<CallbackCategoryDetails>() {
            @Override
            public void onResponse(Call<CallbackCategoryDetails> call, Response<CallbackCategoryDetails> response) {
                CallbackCategoryDetails resp = response.body();
                // A null body and any status other than "ok" both go to the error path. totalCount
                // is set before showVideos, so the next onLoadMore sees the new total.
                if (resp != null && resp.status.equals("ok")) {
                    totalCount = resp.count_total;
                    showVideos(resp.posts);
                } else {
                    showLoadError(page);
                }
            }

            @Override
            public void onFailure(Call<CallbackCategoryDetails> call, Throwable t) {
                // Calls cancelled by refresh, sort or onDestroy reach onFailure too; the
                // isCanceled check keeps them from showing the error layout.
                if (!call.isCanceled()) {
                    showLoadError(page);
                }
            }
        });
    }

    /**
     * The empty check does not look at the page, so an empty later page also hides the list behind
     * the no-item layout.
     */
    private void showVideos(List<Video> items) {
        adapter.appendVideos(items);
        setLoadingState(false);

        if (items.size() == 0) {
            showNoItemState(true);
        }
    }

    private void showFailedState(boolean status, String message) {
        View lytFailed = findViewById(R.id.lyt_failed);
        ((TextView) findViewById(R.id.failed_message)).setText(message);
        if (status) {
            recyclerView.setVisibility(View.GONE);
            lytFailed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lytFailed.setVisibility(View.GONE);
        }
        // The retry listener is attached again on every call, replacing the previous one.
        findViewById(R.id.failed_retry).setOnClickListener(view -> onRetryClicked(view));
    }

    /**
     * Only the network named by AdConfig's type is considered, and only when the status is "on".
     * The admob and fan paths need a loaded ad before the counter moves, while the startapp path
     * counts every tap.
     */
    private void maybeShowInterstitial() {
        if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("admob")) {
            if (!adConfig.getAdmobInterstitialId().equals("0")) {
                if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                    if (adCounter == adConfig.getInterstitialInterval()) {
                        admobInterstitial.show();
                        adCounter = 1;
                    } else {
                        adCounter = adCounter + 1;
                    }
                }
            }
        } else if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("fan")) {
            if (!adConfig.getFanInterstitialId().equals("0")) {
                if (fanInterstitial != null && fanInterstitial.isAdLoaded()) {
                    if (adCounter == adConfig.getInterstitialInterval()) {
                        fanInterstitial.show();
                        adCounter = 1;
                    } else {
                        adCounter = adCounter + 1;
                    }
                }
            }
        } else if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("startapp")) {
            if (!adConfig.getStartappAppId().equals("0")) {
                if (adCounter == adConfig.getInterstitialInterval()) {
                    startAppAd.showAd();
                    adCounter = 1;
                } else {
                    adCounter = adCounter + 1;
                }
            }
        }
    }

    /**
     * Shows or hides the no-item layout and toggles the list the other way; the message is reset
     * from resources each time.
     */
    private void showNoItemState(boolean status) {
        View lytNoItem = findViewById(R.id.lyt_no_item);
        ((TextView) findViewById(R.id.no_item_message)).setText(R.string.msg_no_item);
        if (status) {
            recyclerView.setVisibility(View.GONE);
            lytNoItem.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lytNoItem.setVisibility(View.GONE);
        }
    }

    /**
     * Passing false stops the spinner and shimmer at once. Passing true posts showLoadingIndicator
     * on the swipe layout, so it runs on a later turn of the main thread.
     */
    private void setLoadingState(boolean pullToRefresh) {
        if (!pullToRefresh) {
            swipeRefreshLayout.setRefreshing(pullToRefresh);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        } else {
            // Because it is posted, a setLoadingState(false) made in the same turn runs first and
            // the indicator still appears afterwards.
            swipeRefreshLayout.post(() -> showLoadingIndicator(true));
        }
    }

    /**
     * Sets up at most one network's banner and interstitial, chosen by the type string when the
     * status is "on". Other values set up no ads.
     */
    public void loadAds() {
        if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("admob")) {
            initAdmobBanner();
            loadAdmobInterstitial();
        } else if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("fan")) {
            loadFanBanner();
            loadFanInterstitial();
        } else if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("startapp")) {
            loadStartAppBanner();
            loadStartAppInterstitial();
        }
    }

    /**
     * The banner is created in a post on its container, so createAdmobBanner runs on a later
     * main-thread turn, after this lookup.
     */
    public void initAdmobBanner() {
        if (!adConfig.getAdmobBannerId().equals("0")) {
            admobBannerContainer = (FrameLayout) findViewById(R.id.admob_banner_view_container);
            admobBannerContainer.post(() -> createAdmobBanner());

        }
    }

    /**
     * Only intents with the "pushNotification" action are passed to NotificationHelper; other
     * actions are ignored.
     */
    public void initPushReceiver() {
        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("pushNotification")) {
                    com.talneria.videosongs.notification.NotificationHelper.handlePushNotification(ActivityVideoByCategory.this, intent);
                }
            }
        };
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with the registration in onResume, so no broadcasts are handled
        // while paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered for both actions, but onReceive acts only on "pushNotification".
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver,
                new IntentFilter("pushNotification"));
    }

    /**
     * Uses the dark toolbar colour when the dark theme is on, and sets the title from category,
     * which must be non-null here.
     */
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (settings.isDarkTheme()) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbarDark));
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(category.category_name);
        }
    }
}
