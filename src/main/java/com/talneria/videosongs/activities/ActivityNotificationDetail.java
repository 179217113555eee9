/*
 * Shows one video's details: it reads the video id from the launching intent, fetches that video
 * and its related items over Retrofit, then fills the header fields, thumbnail, HTML description
 * and a suggested list. Loading is staged: requestDetail hides the failure panel and content,
 * waits briefly, then loadVideoDetail enqueues the call, whose callback either renders through
 * showDetail and showVideo or shows the failure panel with a retry button. The favorite, share and
 * thumbnail taps are wired only once a response has been rendered; the thumbnail routes to a
 * player chosen by video type and URL scheme and then pings a view counter. Separately, loadAds
 * picks at most one ad network from stored settings, and a local broadcast receiver, registered in
 * onResume and unregistered in onPause, passes push notifications to NotificationHelper.
 */
package com.talneria.videosongs.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.talneria.videosongs.adapters.AdapterRecent;
import com.talneria.videosongs.callbacks.CallbackVideoDetail;
import com.talneria.videosongs.models.Video;
import com.talneria.videosongs.notification.NotificationHelper;
import com.talneria.videosongs.rests.RestAdapter;
import com.talneria.videosongs.utils.AdConfig;
import com.talneria.videosongs.utils.AdStyle;
import com.talneria.videosongs.utils.AppBarLayoutBehavior;
import com.talneria.videosongs.utils.AppUtils;
import com.talneria.videosongs.utils.TemplateView;
import com.talneria.videosongs.utils.ThemeHelper;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.data.local.db.FavoritesDb;

import talneria.com.ntrteluguoldsongs.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocpsoft.prettytime.PrettyTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View references are looked up once in onCreate and kept in fields; most methods use these fields
 * without null checks, so they rely on onCreate having run first.
 */
public class ActivityNotificationDetail extends AppCompatActivity {

    // Calls the view counter endpoint; the response is only parsed, not used.
    private static class ViewCountTask extends AsyncTask<String, Void, String> {

        /**
         * Runs off the main thread; whatever fetchUrl returns, possibly null or empty, is handed
         * to onPostExecute on the main thread.
         */
        @Override
        protected String doInBackground(String... strings) {
            return AppUtils.fetchUrl(strings[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Returning early keeps a null or empty body away from the JSON parser; a missing
            // counter reply only produces a debug log line.
            if (result == null || result.length() == 0) {
                Log.d("TAG", "no data found!");
                return;
            }
            try {
                // A body that is not a JSON object, or has no "result" array, throws JSONException
                // and is caught below, so a bad reply never reaches the user.
                JSONArray jsonArray = new JSONObject(result).getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonArray.getJSONObject(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Placeholder animation for reloads; refreshDetail starts it and setLoading(false) both hides
     * it and stops the animation.
     */
    private ShimmerFrameLayout shimmerView;
    private LinearLayout mainContent;
    /**
     * Pull-to-refresh wrapper; its spinner is cleared in setLoading(false), so a swipe-started
     * reload ends on either a rendered response or an error.
     */
    private SwipeRefreshLayout swipeRefresh;
    ImageView thumbnailView;
    TextView titleView, categoryView, durationView, viewsView, dateView;
    LinearLayout viewCountLayout;
    LinearLayout dateLayout;
    ImageButton favoriteButton, shareButton;
    AdConfig appSettings;
    RelativeLayout suggestedLayout;
    ThemeHelper themeHelper;
    CoordinatorLayout contentLayout;
    /**
     * Holds the first native ad from the latest startapp load; it stays null until an ad arrives,
     * and the binding code checks for that.
     */
    private NativeAdDetails startAppAdDetails = null;
    FavoritesDb favoriteDatabase;
    /**
     * Taken from the "id" extra in onCreate and used for the detail request, the favorites lookup
     * and the view counter request.
     */
    private String videoId;
    private WebView descriptionView;
    private FrameLayout admobContainer;
    private com.google.android.gms.ads.AdView admobBannerView;
    /**
     * Kept so onDestroy can cancel a request still in flight; each loadVideoDetail call replaces
     * it with a new call.
     */
    private Call<CallbackVideoDetail> detailCall = null;
    private TemplateView nativeTemplate;
    private MediaView mediaView;
    /**
     * Built by createReceiver at the end of onCreate, so it is already set when onResume first
     * registers it.
     */
    BroadcastReceiver pushReceiver;
    AdView fanBannerView;
    private StartAppNativeAd startAppNativeAd;

    /**
     * Builds a fresh detail call for videoId and enqueues it; on Android, Retrofit runs both
     * callbacks on the main thread, which is why they can change views directly.
     */
    private void loadVideoDetail() {
        this.detailCall = RestAdapter.createAPI().getVideoDetail(this.videoId);
        this.detailCall.enqueue(new Callback<CallbackVideoDetail>() {
            @Override
            public void onResponse(Call<CallbackVideoDetail> call, Response<CallbackVideoDetail> response) {
                CallbackVideoDetail resp = response.body();
                // Renders only when a body was parsed and its status is "ok"; a null body, as from
                // a non-success HTTP reply, or any other status goes to showError.
                if (resp != null && resp.status.equals("ok")) {
                    ActivityNotificationDetail.this.showDetail(resp);
                    // Called after the views are filled, so the shimmer and swipe spinner go away
                    // only once real content is in place.
                    ActivityNotificationDetail.this.setLoading(false);
                    ActivityNotificationDetail.this.mainContent.setVisibility(View.VISIBLE);
                    return;
                }
                ActivityNotificationDetail.this.showError();
            }

            @Override
            public void onFailure(Call<CallbackVideoDetail> call, Throwable t) {
                Log.e("onFailure", String.valueOf(t.getMessage()));
                // onDestroy cancels the call, and a cancelled call still reports here; this check
                // keeps a closing screen from showing the failure panel.
                if (!call.isCanceled()) {
                    ActivityNotificationDetail.this.showError();
                }
            }
        });
    }

    /**
     * The message is set even when hiding, so requestDetail's call with an empty string clears the
     * old text; the retry listener is attached again on each call, replacing the earlier one.
     */
    private void showFailure(boolean show, String message) {
        View lytFailed = findViewById(R.id.lyt_failed_home);
        ((TextView) findViewById(R.id.failed_message)).setText(message);
        if (show) {
            lytFailed.setVisibility(View.VISIBLE);
        } else {
            lytFailed.setVisibility(View.GONE);
        }
        findViewById(R.id.failed_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNotificationDetail.this.retry(view);
            }
        });
    }

    /**
     * Only the false branch does real work; the true branch just hides the content, and the
     * shimmer is shown separately by refreshDetail, so a first load keeps whatever shimmer
     * visibility the layout starts with.
     */
    private void setLoading(boolean loading) {
        if (!loading) {
            this.swipeRefresh.setRefreshing(loading);
            this.shimmerView.setVisibility(View.GONE);
            this.shimmerView.stopShimmer();
            this.mainContent.setVisibility(View.VISIBLE);
            return;
        }
        this.mainContent.setVisibility(View.GONE);
    }

    /**
     * The response carries the main video in post and related items in suggested; each part is
     * rendered by its own method.
     */
    private void showDetail(CallbackVideoDetail data) {
        showVideo(data.post);
        showSuggested(data.suggested);
    }

    /**
     * A new layout manager and adapter are created on each call, so a refresh or retry rebuilds
     * the list instead of adding to it; nested scrolling is off so the list moves with the page
     * around it.
     */
    private void showSuggested(List<Video> items) {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_suggested);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdapterRecent mAdapter = new AdapterRecent(this, mRecyclerView, items);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // A tap on a suggestion opens another instance of this same activity for that item.
        mAdapter.setOnItemClickListener((itemView, obj, position) ->
                ActivityNotificationDetail.this.openSuggestedVideo(itemView, obj, position));
        TextView suggestedTitle = (TextView) findViewById(R.id.txt_suggested);
        // An empty list blanks the heading text rather than hiding the view, so the section stays
        // in place with no title.
        if (items.size() > 0) {
            suggestedTitle.setText(getResources().getString(R.string.txt_suggested));
        } else {
            suggestedTitle.setText("");
        }
    }

    /**
     * The toolbar colour follows the dark or light theme, and the title is cleared so only the up
     * arrow shows; onOptionsItemSelected handles that arrow.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (this.themeHelper.isDarkTheme()) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbarDark));
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // Guarded because getSupportActionBar returns null when no action bar is attached.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
        }
    }

    /**
     * Looks up by videoId rather than obj.vid; adding stores a copy built from every field of obj,
     * while removing passes only the id. Example: with no stored row a tap adds it and shows the
     * filled icon; the next tap finds that row and removes it, showing the outline icon.
     */
    private void toggleFavorite(Video obj, View v) {
        List<Video> favorites = this.favoriteDatabase.findByVid(this.videoId);
        if (favorites.size() == 0) {
            this.favoriteDatabase.addFavorite(new Video(obj.category_name, obj.vid, obj.video_title, obj.video_url, obj.video_id, obj.video_thumbnail, obj.video_duration, obj.video_description, obj.video_type, obj.total_views, obj.date_time));
            Snackbar.make(this.contentLayout, R.string.favorite_added, Snackbar.LENGTH_SHORT).show();
            this.favoriteButton.setImageResource(R.drawable.ic_fav);
        } else if (favorites.get(0).getVid().equals(this.videoId)) {
            this.favoriteDatabase.removeFavorite(new Video(this.videoId));
            Snackbar.make(this.contentLayout, R.string.favorite_removed, Snackbar.LENGTH_SHORT).show();
            this.favoriteButton.setImageResource(R.drawable.ic_fav_outline);
        }
    }

    private void openVideo(Video obj, View v) {
        if (AppUtils.isNetworkAvailable(this)) {
            // The null check comes first so a missing type falls to the URL-based branch instead
            // of throwing.
            if (obj.video_type != null && obj.video_type.equals("youtube")) {
                Intent intent = new Intent(this, ActivityYoutubePlayer.class);
                intent.putExtra("video_id", obj.video_id);
                startActivity(intent);
            } else if (obj.video_type == null || !obj.video_type.equals("Upload")) {
                if (obj.video_url != null && obj.video_url.startsWith("rtmp://")) {
                    Intent intent = new Intent(this, ActivityRtmpPlayer.class);
                    intent.putExtra("url", obj.video_url);
                    startActivity(intent);
                } else if (obj.video_url == null || !obj.video_url.startsWith("rtsp://")) {
                    Intent intent = new Intent(this, ActivityVideoPlayer.class);
                    intent.putExtra("url", obj.video_url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ActivityRtmpPlayer.class);
                    intent.putExtra("url", obj.video_url);
                    startActivity(intent);
                }
            } else {
                // Uploaded videos store only a file name, so the server's upload path is prefixed
                // to build the full URL.
                Intent intent = new Intent(this, ActivityVideoPlayer.class);
                intent.putExtra("url", "http://content.example/app/upload/video/" + obj.video_url);
                startActivity(intent);
            }
            // The view counter is pinged only after a player has been started; without a network
            // neither happens and a toast is shown.
            incrementViewCount();
            return;
        }
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_required), Toast.LENGTH_SHORT).show();
    }

    /**
     * Title and share text are turned from HTML into plain text, then joined with the app's store
     * link, each part separated by a blank line; the system resolves or asks for the target app.
     */
    private void shareVideo(Video obj, View v) {
        String title = Html.fromHtml(obj.video_title).toString();
        String msg = Html.fromHtml(getResources().getString(R.string.share_text)).toString();
        String body = title + "\n\n" + msg + "\n\n" + "https://play.google.com/store/apps/details?id=talneria.com.ntrteluguoldsongs";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Run from showVideo one second after details are rendered.
     */
    private void showSuggestedLayout() {
        this.suggestedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only vid is passed; the new instance fetches everything itself, and each tap adds another
     * screen to the back stack, so back returns to this video.
     */
    private void openSuggestedVideo(View v, Video video, int position) {
        Intent intent = new Intent(getApplicationContext(), ActivityNotificationDetail.class);
        intent.putExtra("id", video.vid);
        startActivity(intent);
    }

    /**
     * Creates a new banner each call and clears the container first, so only one banner stays
     * attached; the size comes from AppUtils.getAdSize and the container is shown on load and
     * hidden on failure.
     */
    private void loadAdmobBanner() {
        this.admobBannerView = new com.google.android.gms.ads.AdView(this);
        this.admobBannerView.setAdUnitId(this.appSettings.getAdmobBannerId());
        this.admobContainer.removeAllViews();
        this.admobContainer.addView(this.admobBannerView);
        this.admobBannerView.setAdSize(AppUtils.getAdSize(this));
        this.admobBannerView.loadAd(AppUtils.getAdRequest(this));
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                ActivityNotificationDetail.this.admobContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                ActivityNotificationDetail.this.admobContainer.setVisibility(View.VISIBLE);
            }
        };
        this.admobBannerView.setAdListener(adListener);
    }

    /**
     * The template background follows the theme; styles are applied before the ad is bound, and
     * the template becomes visible only once an ad has arrived.
     */
    private void showNativeAd(UnifiedNativeAd nativeAd) {
        AdStyle styles;
        if (this.themeHelper.isDarkTheme()) {
            styles = new AdStyle.AdStyleBuilder().setBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.colorBackgroundDark))).build();
            this.nativeTemplate.setStyles(styles);
        } else {
            styles = new AdStyle.AdStyleBuilder().setBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.colorBackgroundLight))).build();
            this.nativeTemplate.setStyles(styles);
        }
        // CENTER_CROP fills the media view, cropping images whose shape differs from the view.
        this.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        this.nativeTemplate.setNativeAd(nativeAd);
        this.nativeTemplate.setVisibility(View.VISIBLE);
    }

    /**
     * Reload started by a swipe; unlike the first load and retries, it shows and starts the
     * shimmer before requesting.
     */
    private void refreshDetail() {
        this.shimmerView.setVisibility(View.VISIBLE);
        this.shimmerView.startShimmer();
        this.mainContent.setVisibility(View.GONE);
        requestDetail();
    }

    /**
     * Retry from the failure panel goes straight to requestDetail, which hides the panel and
     * content but does not start the shimmer.
     */
    private void retry(View view) {
        requestDetail();
    }

    /**
     * An id of "0" turns this placement off; on failure the template is hidden so no empty box
     * remains.
     */
    private void loadAdmobNative() {
        if (!this.appSettings.getAdmobNativeId().equals("0")) {
            AdLoader.Builder builder = new AdLoader.Builder(this, this.appSettings.getAdmobNativeId());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    ActivityNotificationDetail.this.showNativeAd(unifiedNativeAd);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    ActivityNotificationDetail.this.nativeTemplate.setVisibility(View.GONE);
                }
            }).build().loadAd(AppUtils.getAdRequest(this));
        }
    }

    /**
     * An id of "0" turns this placement off; otherwise a 50dp-high banner is added to its
     * container, which the listener shows on load and hides on error.
     */
    private void loadFanBanner() {
        if (!this.appSettings.getFanBannerId().equals("0")) {
            this.fanBannerView = new AdView(this, this.appSettings.getFanBannerId(), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_view_container);
            adContainer.addView(this.fanBannerView);
            com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            this.fanBannerView.loadAd(this.fanBannerView.buildLoadAdConfig().withAdListener(listener).build());
        }
    }

    /**
     * An id of "0" turns this placement off; the views are bound only in onAdLoaded, and an error
     * leaves the layout as it was.
     */
    private void loadFanNative() {
        if (!this.appSettings.getFanNativeId().equals("0")) {
            RelativeLayout fanNative = (RelativeLayout) findViewById(R.id.lyt_fan_native);
            NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
            NativeAd nativeAd = new NativeAd(this, this.appSettings.getFanNativeId());
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    fanNative.setVisibility(View.VISIBLE);
                    // Ignores callbacks for any ad object other than the one created here.
                    if (nativeAd == ad) {
                        // Clears any earlier registration before the views are rebound.
                        nativeAd.unregisterView();
                        // Inflated with attachToRoot false and then added explicitly; each
                        // successful load adds another copy of the layout.
                        LinearLayout adLayout = (LinearLayout) LayoutInflater.from(ActivityNotificationDetail.this.getApplicationContext()).inflate(R.layout.gnt_fan_big_template, nativeAdLayout, false);
                        nativeAdLayout.addView(adLayout);
                        LinearLayout adChoicesContainer = (LinearLayout) adLayout.findViewById(R.id.ad_choices_container);
                        AdOptionsView adOptionsView = new AdOptionsView(ActivityNotificationDetail.this.getApplicationContext(), nativeAd, nativeAdLayout);
                        adChoicesContainer.removeAllViews();
                        // The container is emptied first so exactly one choices icon sits at the
                        // front.
                        adChoicesContainer.addView(adOptionsView, 0);
                        TextView adTitle = (TextView) adLayout.findViewById(R.id.native_ad_title);
                        com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adLayout.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = (TextView) adLayout.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = (TextView) adLayout.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = (TextView) adLayout.findViewById(R.id.native_ad_sponsored_label);
                        Button nativeAdCallToAction = (Button) adLayout.findViewById(R.id.native_ad_call_to_action);
                        LinearLayout clickableLayout = (LinearLayout) adLayout.findViewById(R.id.ad_unit);
                        // Only the dark theme recolours the text; the light theme keeps the
                        // colours from the layout.
                        if (ActivityNotificationDetail.this.themeHelper.isDarkTheme()) {
                            adTitle.setTextColor(ContextCompat.getColor(ActivityNotificationDetail.this.getApplicationContext(), R.color.colorWhite));
                            nativeAdSocialContext.setTextColor(ContextCompat.getColor(ActivityNotificationDetail.this.getApplicationContext(), R.color.colorWhite));
                            sponsoredLabel.setTextColor(ContextCompat.getColor(ActivityNotificationDetail.this.getApplicationContext(), R.color.sub_text_color));
                            nativeAdBody.setTextColor(ContextCompat.getColor(ActivityNotificationDetail.this.getApplicationContext(), R.color.sub_text_color));
                        }
                        adTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        // INVISIBLE rather than GONE keeps the button's space, so the layout does
                        // not shift when there is no action.
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(adTitle);
                        clickableViews.add(clickableLayout);
                        clickableViews.add(nativeAdCallToAction);
                        // Only these three views and the media view respond to clicks on the ad.
                        nativeAd.registerViewForInteraction(adLayout, nativeAdMedia, clickableViews);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }
    }

    /**
     * Gated on the app id rather than a placement id; the banner loads on its own once created and
     * added, and its listener shows or hides the container.
     */
    private void loadStartAppBanner() {
        if (!this.appSettings.getStartappAppId().equals("0")) {
            RelativeLayout bannerParent = (RelativeLayout) findViewById(R.id.startapp_banner_view_container);
            Banner banner = new Banner(this, new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    bannerParent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailedToReceiveAd(View view) {
                    bannerParent.setVisibility(View.GONE);
                }

                @Override
                public void onImpression(View view) {

                }

                @Override
                public void onClick(View view) {

                }
            });
            bannerParent.addView(banner);
        }
    }

    private void loadStartAppNative() {
        if (!this.appSettings.getStartappAppId().equals("0")) {
            View startAppNativeTemplate = findViewById(R.id.startapp_native_template);
            ImageView startappImage = (ImageView) findViewById(R.id.startapp_native_image);
            ImageView startappSecondaryImage = (ImageView) findViewById(R.id.startapp_native_secondary_image);
            TextView startappTitle = (TextView) findViewById(R.id.startapp_native_title);
            TextView startappDescription = (TextView) findViewById(R.id.startapp_native_description);
            Button startappCTAButton = (Button) findViewById(R.id.startapp_native_button);
            // Only the template is registered with the ad, so the button forwards its click to the
            // template to count as an ad click.
            startappCTAButton.setOnClickListener(v -> startAppNativeTemplate.performClick());
            startAppNativeAd = new StartAppNativeAd(this);
            // Asks for a single ad with bitmaps downloaded automatically, so getImageBitmap can be
            // read directly in the callback.
            NativeAdPreferences preferences = new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(4).setSecondaryImageSize(1);
            AdEventListener listener = new AdEventListener() {
                @Override
                public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                    // With an empty list the earlier details, or null on a first load, are kept;
                    // binding is skipped when null, but the template is still made visible.
                    if (ads.size() > 0) {
                        startAppAdDetails = ads.get(0);
                    }
                    if (startAppAdDetails != null) {
                        startappImage.setImageBitmap(startAppAdDetails.getImageBitmap());
                        startappSecondaryImage.setImageBitmap(startAppAdDetails.getSecondaryImageBitmap());
                        startappTitle.setText(startAppAdDetails.getTitle());
                        startappDescription.setText(startAppAdDetails.getDescription());
                        startappCTAButton.setText(startAppAdDetails.isApp() ? "Install" : "Open");
                        startAppAdDetails.registerViewForInteraction(startAppNativeTemplate);
                    }
                    startAppNativeTemplate.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    startAppNativeTemplate.setVisibility(View.GONE);
                }
            };
            this.startAppNativeAd.loadAd(preferences, listener);
        }
    }

    /**
     * Fire-and-forget request keyed by videoId; the task only checks that the reply parses.
     */
    private void incrementViewCount() {
        new ViewCountTask().execute("http://content.example/app/api/get_total_views/?id=" + this.videoId);
    }

    /**
     * setLoading(false) stops the shimmer and spinner but also shows the content, so the content
     * is hidden again right after; the same failed_text is shown whether or not a network is
     * available.
     */
    private void showError() {
        setLoading(false);
        this.mainContent.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(this)) {
            showFailure(true, getString(R.string.failed_text));
        } else {
            showFailure(true, getString(R.string.failed_text));
        }
    }

    /**
     * Hides the failure panel and content, then waits 200 ms before the network call; the
     * no-argument Handler binds to the calling thread's looper, which here is the main thread,
     * since callers are onCreate, the swipe listener and the retry click.
     */
    private void requestDetail() {
        showFailure(false, "");
        setLoading(true);
        new Handler().postDelayed(() -> loadVideoDetail(), 200);
    }

    /**
     * Sets the icon from the stored favorites, then binds the toggle to obj; since showVideo calls
     * this, the button does nothing until details load.
     */
    public void updateFavoriteIcon(Video obj) {
        List<Video> favorites = this.favoriteDatabase.findByVid(this.videoId);
        if (favorites.size() == 0) {
            this.favoriteButton.setImageResource(R.drawable.ic_fav_outline);
        } else if (favorites.get(0).getVid().equals(this.videoId)) {
            this.favoriteButton.setImageResource(R.drawable.ic_fav);
        }
        this.favoriteButton.setOnClickListener(v -> toggleFavorite(obj, v));
    }

    public void showVideo(Video obj) {
        this.titleView.setText(obj.video_title);
        this.categoryView.setText(obj.category_name);
        this.durationView.setText(obj.video_duration);
        this.viewsView.setText( AppUtils.formatViews(obj.total_views) + " " + getResources().getString(R.string.views_count));
        PrettyTime prettyTime = new PrettyTime();
        // AppUtils.parseDateTime turns date_time into a millisecond timestamp, and PrettyTime
        // formats it relative to now, such as "3 days ago".
        this.dateView.setText(prettyTime.format(new Date(AppUtils.parseDateTime(obj.date_time))));
        // Non-YouTube videos, including a null type, load the thumbnail file from the server's
        // upload path; YouTube videos use the high-quality thumbnail for video_id.
        if (obj.video_type == null || !obj.video_type.equals("youtube")) {
            Picasso.get().load("http://content.example/app/upload/" + obj.video_thumbnail).placeholder(R.drawable.ic_thumbnail).into(this.thumbnailView);
        } else {
            Picasso.get().load("http://img.youtube.com/vi/" + obj.video_id + "/hqdefault.jpg").placeholder(R.drawable.ic_thumbnail).into(this.thumbnailView);
        }
        this.thumbnailView.setOnClickListener(v -> openVideo(obj, v));
        // A transparent, non-focusable WebView blends into the page and does not take focus away
        // from the scrolling content around it.
        this.descriptionView.setBackgroundColor(Color.TRANSPARENT);
        this.descriptionView.setFocusableInTouchMode(false);
        this.descriptionView.setFocusable(false);
        this.descriptionView.getSettings().setDefaultTextEncodingName("UTF-8");
        this.descriptionView.getSettings().setDefaultFontSize(getResources().getInteger(R.integer.font_size));
        String text = obj.video_description;
        String mimeType = "text/html; charset=UTF-8";
        String encoding = "utf-8";
        // The CSS caps images and figures at the view width and stretches iframes to full width so
        // embedded media fit the narrow WebView.
        String htmlHead = "<html><head><style>img{max-width:100%;height:auto;} figure{max-width:100%;height:auto;} iframe{width:100%;}</style> ";
        String style;
        // Dark theme uses light body text and white links; light theme sets only black body text.
        if (this.themeHelper.isDarkTheme()) {
            style = "<style type=\"text/css\">body{color: #eeeeee;} a{color:#ffffff;}";
        } else {
            style = "<style type=\"text/css\">body{color: #000000;}";
        }
        // The style tag opened in style is closed here, and the description is placed unchanged
        // inside the body.
        String ltr = htmlHead + style + "</style></head><body>" + text + "</body></html>";
        // With a null base URL, relative links and images in the description have no host to
        // resolve against.
        this.descriptionView.loadDataWithBaseURL(null, ltr, mimeType, encoding, null);
        this.shareButton.setOnClickListener(v -> shareVideo(obj, v));
        updateFavoriteIcon(obj);
        // The suggested section appears one second after the details are shown.
        new Handler().postDelayed(() -> showSuggestedLayout(), 1000);
    }

    /**
     * Ads load only when status is "on", and the type picks one network; any other status or type
     * loads none, and inside a network each placement still checks its own id against "0".
     */
    public void loadAds() {
        if (this.appSettings.getAdStatus().equals("on") && this.appSettings.getAdType().equals("admob")) {
            setupAdmobBanner();
            loadAdmobNative();
        } else if (this.appSettings.getAdStatus().equals("on") && this.appSettings.getAdType().equals("fan")) {
            loadFanBanner();
            loadFanNative();
        } else if (this.appSettings.getAdStatus().equals("on") && this.appSettings.getAdType().equals("startapp")) {
            loadStartAppBanner();
            loadStartAppNative();
        }
    }

    /**
     * Views are bound before requestDetail so the loading state can use them; the actual call
     * waits 200 ms, so the toolbar, ads and receiver are set up before any response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupWindow(this);
        setContentView(R.layout.activity_video_detail);
        this.themeHelper = new ThemeHelper(this);
        this.appSettings = new AdConfig(this);
        this.favoriteDatabase = new FavoritesDb(getApplicationContext());
        AppBarLayout appbarLayout = (AppBarLayout) findViewById(R.id.appbar);
        ((CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams()).setBehavior(new AppBarLayoutBehavior());
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        this.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        this.swipeRefresh.setRefreshing(false);
        this.mainContent = (LinearLayout) findViewById(R.id.lyt_main_content);
        this.shimmerView = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        this.contentLayout = (CoordinatorLayout) findViewById(R.id.lyt_content);
        this.thumbnailView = (ImageView) findViewById(R.id.video_thumbnail);
        this.titleView = (TextView) findViewById(R.id.video_title);
        this.categoryView = (TextView) findViewById(R.id.category_name);
        this.durationView = (TextView) findViewById(R.id.video_duration);
        this.descriptionView = (WebView) findViewById(R.id.video_description);
        this.viewsView = (TextView) findViewById(R.id.total_views);
        this.dateView = (TextView) findViewById(R.id.date_time);
        this.viewCountLayout = (LinearLayout) findViewById(R.id.lyt_view_count);
        this.dateLayout = (LinearLayout) findViewById(R.id.lyt_date);
        this.favoriteButton = (ImageButton) findViewById(R.id.img_favorite);
        this.shareButton = (ImageButton) findViewById(R.id.btn_share);
        this.nativeTemplate = (TemplateView) findViewById(R.id.native_template);
        this.mediaView = (MediaView) findViewById(R.id.media_view);
        this.suggestedLayout = (RelativeLayout) findViewById(R.id.lyt_suggested);
        this.videoId = getIntent().getStringExtra("id");
        requestDetail();
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ActivityNotificationDetail.this.refreshDetail();
            }
        });
        setupToolbar();
        loadAds();
        createReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The call is cancelled first so its onFailure sees isCanceled and skips the error panel;
     * banners are destroyed only if they were created.
     */
    @Override
    public void onDestroy() {
        if (this.detailCall != null && !this.detailCall.isCanceled()) {
            this.detailCall.cancel();
        }
        if (this.admobBannerView != null) {
            this.admobBannerView.destroy();
        }
        if (this.fanBannerView != null) {
            this.fanBannerView.destroy();
        }
        this.shimmerView.stopShimmer();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here, as back; every other item goes to the
        // superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        // Unregistering drops every filter registered for this receiver, so both actions added in
        // onResume go together and no broadcasts arrive while paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.pushReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered under two filters; onReceive acts only on
        // "pushNotification", so "registrationComplete" is received and ignored.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.pushReceiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.pushReceiver, new IntentFilter("pushNotification"));
    }

    /**
     * An id of "0" turns the banner off; loading is posted to the container so it runs later on
     * the main thread, after onCreate has returned.
     */
    public void setupAdmobBanner() {
        if (!this.appSettings.getAdmobBannerId().equals("0")) {
            this.admobContainer = (FrameLayout) findViewById(R.id.admob_banner_view_container);
            this.admobContainer.post(new Runnable() {
                @Override
                public void run() {
                    ActivityNotificationDetail.this.loadAdmobBanner();
                }
            });
        }
    }

    public void createReceiver() {
        this.pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("pushNotification")) {
                    // Push broadcasts that arrive while this screen is in the foreground are
                    // handed to NotificationHelper with this activity as context.
                    NotificationHelper.handlePushNotification(ActivityNotificationDetail.this, intent);
                }
            }
        };
    }
}
