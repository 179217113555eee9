/*
 * Feeds a RecyclerView with a list of videos that grows one page at a time. A null entry in the
 * list stands for the loading footer, and native ads are placed in chosen rows. onBindViewHolder
 * fills each video row; when ads are on, it asks that row's holder to load an AdMob, FAN or
 * StartApp native ad if the row's position matches the configured interval and offset. A scroll
 * listener, attached in the constructor, calls the load-more listener once the last row is
 * visible, and isLoadingMore blocks repeat calls until appendVideos or removeLoadingFooter clears
 * it. The overflow button stores the chosen video and opens a popup whose listener shares that
 * video or adds it to or removes it from the favorites database.
 */
package com.talneria.videosongs.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.talneria.videosongs.models.Video;
import com.talneria.videosongs.utils.AdConfig;
import com.talneria.videosongs.utils.AdStyle;
import com.talneria.videosongs.utils.AppUtils;
import com.talneria.videosongs.utils.TemplateView;
import com.talneria.videosongs.utils.ThemeHelper;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.data.local.db.FavoritesDb;

import talneria.com.ntrteluguoldsongs.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

public class AdapterRecent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // private members
    private final int viewTypeVideo = 1;
    /**
     * View type 0 marks the loading footer, which is a null entry at the end of videos; every
     * non-null entry uses viewTypeVideo.
     */
    private final int viewTypeLoading = 0;
    private Context context;
    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private List<Video> videos;
    /**
     * True while a page request is pending. The scroll listener and addLoadingFooter set it; only
     * removeLoadingFooter, and therefore appendVideos, clears it.
     */
    private boolean isLoadingMore;
    /**
     * Video whose overflow button was tapped last. It is set before the popup opens and is read
     * later by PopupItemClickListener.
     */
    private Video selectedVideo;
    /**
     * Title given to the favorite menu item when a popup last opened. The click listener compares
     * it with the add and remove strings to choose its action. It is null until a popup has been
     * shown.
     */
    private CharSequence favoriteMenuTitle = null;
    /**
     * Created again each time the popup opens and then reused by the popup's click listener.
     */
    private FavoritesDb favoritesDb;

    /**
     * Shared by all holders and replaced by each StartApp load.
     */
    private StartAppNativeAd startAppNativeAd;
    /**
     * First ad from a StartApp result, kept at adapter level rather than per holder.
     */
    private NativeAdDetails startAppAdDetails = null;

    public interface OnItemClickListener {
        void onItemClick(View view, Video obj, int position);
    }

    public interface OnLoadMoreListener {
        /**
         * The scroll listener derives page from the current item count divided by 20.
         */
        void onLoadMore(int page);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        this.loadMoreListener = mLoadMoreListener;
    }

    /**
     * Holder for the footer row, which shows only a progress bar.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadMoreViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.load_more);
        }
    }

    /**
     * Inner class, so the ad loaders can use the adapter's context and its StartApp fields. One
     * holder carries the views for a video row and for all three ad networks.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryText;
        public TextView titleText;
        public TextView durationText;
        public TextView dateText;
        public TextView viewsText;
        public LinearLayout viewCountLayout;
        public LinearLayout dateLayout;
        public ImageView thumbnail;
        public MaterialRippleLayout rippleLayout;
        public ImageButton overflowButton;
        TemplateView templateView;
        MediaView mediaView;

        RelativeLayout fanNativeLayout;
        /**
         * FAN ad owned by this holder; each new load destroys it and replaces it.
         */
        private NativeAd nativeAd;
        private NativeAdLayout fanAdContainer;
        private LinearLayout fanAdView;

        RelativeLayout startAppLayout;
        ImageView startAppImage;
        TextView startAppTitle;
        TextView startAppDescription;
        Button startAppButton;

        public VideoViewHolder(View v) {
            super(v);

            categoryText = (TextView) v.findViewById(R.id.category_name);
            titleText = (TextView) v.findViewById(R.id.video_title);
            durationText = (TextView) v.findViewById(R.id.video_duration);
            dateText = (TextView) v.findViewById(R.id.date_time);
            viewsText = (TextView) v.findViewById(R.id.total_views);
            viewCountLayout = (LinearLayout) v.findViewById(R.id.lyt_view_count);
            dateLayout = (LinearLayout) v.findViewById(R.id.lyt_date);
            thumbnail = (ImageView) v.findViewById(R.id.video_thumbnail);
            rippleLayout = (MaterialRippleLayout) v.findViewById(R.id.lyt_parent);
            overflowButton = (ImageButton) v.findViewById(R.id.overflow);

            //admob ext
            templateView = v.findViewById(R.id.native_template);
            mediaView = v.findViewById(R.id.media_view);

            //fan
            fanNativeLayout = (RelativeLayout) v.findViewById(R.id.lyt_fan_native);
            fanAdContainer = v.findViewById(R.id.native_ad_container);

            //startapp
            startAppLayout = (RelativeLayout) v.findViewById(R.id.lyt_startapp_native);
            startAppImage = (ImageView) v.findViewById(R.id.startapp_native_image);
            startAppTitle = (TextView) v.findViewById(R.id.startapp_native_title);
            startAppDescription = (TextView) v.findViewById(R.id.startapp_native_description);
            startAppButton = (Button) v.findViewById(R.id.startapp_native_button);

            // A tap on the StartApp button is passed on as a tap on the whole row, and the row is
            // the view registered with the StartApp ad.
            startAppButton.setOnClickListener(view -> onStartAppButtonClick(view));
        }

        /**
         * Builds an AdMob loader for the configured native id and hands the received ad to
         * bindAdmobAd. When loading ends, the listener checks the slot again, because the holder
         * may have been rebound to another position in the meantime. A failed load hides the
         * template.
         */
        private void loadAdmobAd() {
            ThemeHelper themeHelper = new ThemeHelper(context);
            AdConfig adConfig = new AdConfig(context);
            AdLoader adLoader = new AdLoader.Builder(context, adConfig.getAdmobNativeId())
                    .forUnifiedNativeAd(unifiedNativeAd -> {
                        bindAdmobAd(themeHelper, unifiedNativeAd);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            templateView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // With interval 5 and offset 2, rows 2, 7 and 12 keep the template
                            // visible, and every other row hides it.
                            if (getAdapterPosition() % adConfig.getAdInterval() == adConfig.getAdOffset()) {
                                templateView.setVisibility(View.VISIBLE);
                            } else {
                                templateView.setVisibility(View.GONE);
                            }
                        }
                    })
                    .build();

            // The context is cast to Activity here, so the adapter must be built with an Activity
            // context.
            adLoader.loadAd(AppUtils.getAdRequest((Activity) context));
        }

        /**
         * Requests a FAN native ad. Once it loads, a small or medium template is inflated into
         * fanAdContainer and connected to that ad.
         */
        private void loadFanAd() {
            AdConfig adConfig = new AdConfig(context);
            ThemeHelper themeHelper = new ThemeHelper(context);

            // Instantiate a NativeAd object, releasing the one an earlier bind made.
            if (nativeAd != null) {
                nativeAd.unregisterView();
                nativeAd.destroy();
            }
            nativeAd = new NativeAd(context, adConfig.getFanNativeId());

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // The slot is checked again because the holder may now show a row that should
                    // carry no ad; in that case the layout is hidden and nothing is bound.
                    if (getAdapterPosition() % adConfig.getAdInterval() == adConfig.getAdOffset()) {
                        fanNativeLayout.setVisibility(View.VISIBLE);
                    } else {
                        fanNativeLayout.setVisibility(View.GONE);
                        return;
                    }

                    // Native ad is loaded and ready to be displayed
                    if (nativeAd == null || nativeAd != ad) {
                        // Ignores callbacks from an ad that a later loadFanAd call on this holder
                        // has already replaced.
                        return;
                    }

                    // Unregister last ad
                    nativeAd.unregisterView();

                    LayoutInflater inflater = LayoutInflater.from(context);

                    // Inflate the Ad view.
                    if (themeHelper.getViewType() == 1) {
                        // View type 1 is the compact row layout and gets the small template; any
                        // other value gets the medium one.
                        fanAdView = (LinearLayout) inflater.inflate(R.layout.gnt_fan_small_template, fanAdContainer, false);
                    } else {
                        fanAdView = (LinearLayout) inflater.inflate(R.layout.gnt_fan_medium_template, fanAdContainer, false);
                    }

                    fanAdContainer.addView(fanAdView);

                    // Add the AdOptionsView
                    LinearLayout adChoicesContainer = fanAdView.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, fanAdContainer);
                    // The container is emptied first, so the AdOptionsView is its only child, at
                    // index 0.
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = fanAdView.findViewById(R.id.native_ad_title);
                    com.facebook.ads.MediaView nativeAdMedia = fanAdView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = fanAdView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = fanAdView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = fanAdView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = fanAdView.findViewById(R.id.native_ad_call_to_action);
                    LinearLayout adUnitLayout = fanAdView.findViewById(R.id.ad_unit);

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Clickable areas of the ad.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(adUnitLayout);
                    clickableViews.add(nativeAdCallToAction);
                    // Registers fanAdView for the ad with nativeAdMedia as its media view. Only
                    // the title, the ad unit area and the call-to-action button respond to clicks.
                    nativeAd.registerViewForInteraction(
                            fanAdView,
                            nativeAdMedia,
                            clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };

            // The listener is attached through the load config, so the config must be built before
            // loadAd is called.
            NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd
                    .buildLoadAdConfig()
                    .withAdListener(nativeAdListener)
                    .build();

            // Request an ad
            nativeAd.loadAd(loadAdConfig);
        }

        /**
         * Loads one StartApp native ad, with its images fetched as bitmaps, and fills the StartApp
         * views by hand. If the load fails, or the row no longer matches the slot, the layout is
         * hidden.
         */
        private void loadStartAppAd() {
            startAppNativeAd = new StartAppNativeAd(context);
            AdConfig adConfig = new AdConfig(context);
            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                    .setAdsNumber(1)                // Load one ad
                    .setAutoBitmapDownload(true)    // Retrieve images as Bitmaps
                    .setPrimaryImageSize(3);

            AdEventListener adListener = new AdEventListener() {
                @Override
                public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    if (getAdapterPosition() % adConfig.getAdInterval() == adConfig.getAdOffset()) {
                        // get the list of NativeAds
                        ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();

                        // Only the first ad in the result is used.
                        if (nativeAdsList.size() > 0) {
                            startAppAdDetails = nativeAdsList.get(0);
                        }

                        if (startAppAdDetails != null) {
                            startAppImage.setImageBitmap(startAppAdDetails.getImageBitmap());
                            startAppTitle.setText(startAppAdDetails.getTitle());
                            startAppDescription.setText(startAppAdDetails.getDescription());
                            // isApp picks the label: Install for an app ad, Open for anything
                            // else.
                            startAppButton.setText(startAppAdDetails.isApp() ? "Install" : "Open");

                            // The whole row is registered, so a tap anywhere on it, including the
                            // tap passed on from the button, goes to the ad.
                            startAppAdDetails.registerViewForInteraction(itemView);
                        }

                        startAppLayout.setVisibility(View.VISIBLE);
                    } else {
                        startAppLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    startAppLayout.setVisibility(View.GONE);
                }
            };

            startAppNativeAd.loadAd(nativeAdPreferences, adListener);
        }

        /**
         * Sets the template's background colour from the theme, dark or light, then sets the media
         * view to crop its image to fill the space and hands the ad to templateView.
         */
        private void bindAdmobAd(ThemeHelper themeHelper, UnifiedNativeAd nativeAd) {
            if (themeHelper.isDarkTheme()) {
                ColorDrawable colorDrawable
                        = new ColorDrawable(ContextCompat.getColor(context, R.color.colorBackgroundDark));

                AdStyle styles =
                        new AdStyle.AdStyleBuilder()
                                .setBackground(colorDrawable)
                                .build();
                templateView.setStyles(styles);
            } else {
                ColorDrawable colorDrawable
                        = new ColorDrawable(ContextCompat.getColor(context, R.color.colorBackgroundLight));

                AdStyle styles =
                        new AdStyle.AdStyleBuilder()
                                .setBackground(colorDrawable)
                                .build();
                templateView.setStyles(styles);
            }

            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            templateView.setNativeAd(nativeAd);
        }

        // Forwards a click on the StartApp button to the whole item view
        private void onStartAppButtonClick(View view) {
            itemView.performClick();
        }
    }

    /**
     * The RecyclerView's layout manager must be set before this constructor runs, because
     * attachLoadMoreScroll adds its listener only when it finds a LinearLayoutManager. The list
     * reference is stored as given, so appends change the caller's list.
     */
    public AdapterRecent(Context context, RecyclerView view, List<Video> videos) {
        this.videos = videos;
        this.context = context;
        this.attachLoadMoreScroll(view);
    }

    /**
     * Does nothing when no item click listener has been set.
     */
    private void dispatchItemClick(Video video, int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, video, position);
        }
    }

    /**
     * Records the video at position before opening the popup, because both showPopupMenu and the
     * menu listener read selectedVideo. The popup is anchored to this row's overflow button.
     */
    private void onOverflowClick(int position, VideoViewHolder videoViewHolder, View v) {
        selectedVideo = videos.get(position);
        showPopupMenu(videoViewHolder.overflowButton);
    }

    private void attachLoadMoreScroll(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    final int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Fires when the last row, including the footer if one is present, is visible
                    // and no load is pending. isLoadingMore then stays true, so further scrolling
                    // sends nothing until removeLoadingFooter runs.
                    if (!isLoadingMore && lastVisibleItem == getItemCount() - 1 && loadMoreListener != null) {
                        if (loadMoreListener != null) {
                            // Integer division of the item count: 40 items give page 2, and 45
                            // items also give page 2.
                            int page = getItemCount() / 20;
                            loadMoreListener.onLoadMore(page);
                        }

                        isLoadingMore = true;
                    }
                }
            });
        }
    }

    /**
     * Shows the share and favorite menu, then looks up selectedVideo's vid in the favorites
     * database. It titles the favorite item with favorite_add when nothing is found, or with
     * favorite_remove when the first match has the same vid, and remembers that title for the
     * click listener.
     */
    private void showPopupMenu(View view) {
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupItemClickListener());
        popup.show();

        favoritesDb = new FavoritesDb(context);
        List<Video> checkFavoriteList = favoritesDb.findByVid(selectedVideo.vid);
        if (checkFavoriteList.size() == 0) {
            popup.getMenu().findItem(R.id.menu_context_favorite).setTitle(R.string.favorite_add);
            favoriteMenuTitle = popup.getMenu().findItem(R.id.menu_context_favorite).getTitle();
        } else {
            if (checkFavoriteList.get(0).getVid().equals(selectedVideo.vid)) {
                popup.getMenu().findItem(R.id.menu_context_favorite).setTitle(R.string.favorite_remove);
                favoriteMenuTitle = popup.getMenu().findItem(R.id.menu_context_favorite).getTitle();
            }
        }
    }

    /**
     * Handles taps in the overflow popup using selectedVideo, favoriteMenuTitle and favoritesDb as
     * showPopupMenu left them.
     */
    public class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {

        private PopupItemClickListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch (item.getItemId()) {
                case R.id.menu_context_share:
                    // Both the title and the share text are decoded from HTML so no tags appear.
                    // The body is the title, a blank line, the share text, a blank line, and then
                    // the store page link.
                    String videoTitleText = String.valueOf(Html.fromHtml(selectedVideo.video_title));
                    String shareText = String.valueOf(Html.fromHtml(context.getResources().getString(R.string.share_text)));
                    String shareBody = videoTitleText + "\n\n" + shareText + "\n" + "\n" + "https://play.google.com/store/apps/details?id=talneria.com.ntrteluguoldsongs";
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    sendIntent.setType("text/plain");
                    context.startActivity(sendIntent);
                    return true;

                case R.id.menu_context_favorite:
                    // The title remembered when the popup opened decides the action; the database
                    // is not queried again here.
                    if (favoriteMenuTitle.equals(context.getString(R.string.favorite_add))) {
                        // Saves a copy of every field of the selected video.
                        favoritesDb.addFavorite(new Video(selectedVideo.category_name, selectedVideo.vid,
                                selectedVideo.video_title, selectedVideo.video_url, selectedVideo.video_id,
                                selectedVideo.video_thumbnail, selectedVideo.video_duration,
                                selectedVideo.video_description, selectedVideo.video_type,
                                selectedVideo.total_views, selectedVideo.date_time));
                        Toast.makeText(context, context.getString(R.string.favorite_added), Toast.LENGTH_SHORT).show();
                    } else if (favoriteMenuTitle.equals(context.getString(R.string.favorite_remove))) {
                        // Removal builds a Video from the vid alone.
                        favoritesDb.removeFavorite(new Video(selectedVideo.vid));
                        Toast.makeText(context, context.getString(R.string.favorite_removed), Toast.LENGTH_SHORT).show();
                    }
                    return true;

                default:
            }
            // Returns false for any item not handled above.
            return false;
        }
    }

    /**
     * Drops the footer first, so oldSize counts only real videos and the new rows are announced
     * right after them. For example, 20 videos plus the footer become 20 entries, then 40, with
     * rows 20 to 39 reported as inserted.
     */
    public void appendVideos(List<Video> items) {
        removeLoadingFooter();
        int oldSize = getItemCount();
        videos.addAll(items);
        notifyItemRangeInserted(oldSize, items.size());
    }

    /**
     * Replaces the list rather than emptying it, so the list passed to the constructor is no
     * longer shared with the adapter.
     */
    public void clearVideos() {
        videos = new ArrayList<Video>();
        notifyDataSetChanged();
    }

    /**
     * Clears the loading flag and removes null entries, announcing each removal at its index.
     */
    public void removeLoadingFooter() {
        isLoadingMore = false;
        for (int i = 0; i < getItemCount(); i++) {
            if (videos.get(i) == null) {
                videos.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Adds a null entry as the footer and blocks further load-more calls; it does nothing when the
     * list is empty.
     */
    public void addLoadingFooter() {
        if (getItemCount() == 0) return;
        videos.add(null);
        notifyItemInserted(getItemCount() - 1);
        isLoadingMore = true;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the footer.
        return (videos.get(position) != null) ? viewTypeVideo : viewTypeLoading;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            final Video video = videos.get(position);
            final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            // AdConfig is read again on each bind. A native ad loads only when the status is "on",
            // the chosen network's id is not "0", and the row's position fits the slot formula.
            AdConfig adConfig = new AdConfig(context);

            if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("admob")) {
                if (!adConfig.getAdmobNativeId().equals("0")) {
                    // With interval 4 and offset 0, rows 0, 4 and 8 request an ad, and other rows
                    // hide that network's ad view.
                    if (holder.getAdapterPosition() % adConfig.getAdInterval() == adConfig.getAdOffset()) {
                        videoViewHolder.loadAdmobAd();
                    } else {
                        videoViewHolder.templateView.setVisibility(View.GONE);
                    }
                }
            } else if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("fan")) {
                if (!adConfig.getFanNativeId().equals("0")) {
                    if (holder.getAdapterPosition() % adConfig.getAdInterval() == adConfig.getAdOffset()) {
                        videoViewHolder.loadFanAd();
                    } else {
                        videoViewHolder.fanNativeLayout.setVisibility(View.GONE);
                    }
                }
            } else if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("startapp")) {
                if (!adConfig.getStartappAppId().equals("0")) {
                    if (holder.getAdapterPosition() % adConfig.getAdInterval() == adConfig.getAdOffset()) {
                        videoViewHolder.loadStartAppAd();
                    } else {
                        videoViewHolder.startAppLayout.setVisibility(View.GONE);
                    }
                }
            }

            videoViewHolder.categoryText.setText(video.category_name);
            videoViewHolder.titleText.setText(video.video_title);
            videoViewHolder.durationText.setText(video.video_duration);
            // Formatted view count followed by the views label.
            videoViewHolder.viewsText.setText(AppUtils.formatViews(video.total_views) + " " + context.getResources().getString(R.string.views_count));

            PrettyTime prettyTime = new PrettyTime();
            // The date string is parsed to milliseconds, and PrettyTime shows it relative to now,
            // for example as a number of hours or days ago.
            long dateTimeLong = AppUtils.parseDateTime(video.date_time);
            Date dateTime = new Date(dateTimeLong);
            videoViewHolder.dateText.setText(prettyTime.format(dateTime));

            // YouTube videos take their thumbnail from the video id: the medium image for the
            // compact layout (view type 1) and the high-quality image otherwise. Other videos load
            // their uploaded thumbnail path.
            if (video.video_type != null && video.video_type.equals("youtube")) {

                ThemeHelper themeHelper = new ThemeHelper(context);
                int layoutType = themeHelper.getViewType();

                if (layoutType == 1) {
                    Picasso.get().load("http://img.youtube.com/vi/" + video.video_id + "/mqdefault.jpg")
                            .placeholder(R.drawable.ic_thumbnail)
                            .into(videoViewHolder.thumbnail);
                } else {
                    Picasso.get().load("http://img.youtube.com/vi/" + video.video_id + "/hqdefault.jpg")
                            .placeholder(R.drawable.ic_thumbnail)
                            .into(videoViewHolder.thumbnail);
                }
            } else {
                Picasso.get().load("http://videos.example/upload/"
                        + video.video_thumbnail)
                        .placeholder(R.drawable.ic_thumbnail)
                        .into(videoViewHolder.thumbnail);
            }

            // Both click lambdas capture the position passed to this bind.
            videoViewHolder.rippleLayout.setOnClickListener((View v) -> {
                dispatchItemClick(video, position, v);
            });

            videoViewHolder.overflowButton.setOnClickListener((View v) -> {
                onOverflowClick(position, videoViewHolder, v);
            });

        } else {
            ((LoadMoreViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Chooses the compact or default row layout from the theme's view type, and uses the footer
     * layout for view type 0.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == viewTypeVideo) {

            ThemeHelper themeHelper = new ThemeHelper(context);
            int layoutType = themeHelper.getViewType();

            if (layoutType == 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_compact, parent, false);
                vh = new VideoViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_default, parent, false);
                vh = new VideoViewHolder(v);
            }

        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
            vh = new LoadMoreViewHolder(v);
        }
        return vh;
    }
}
