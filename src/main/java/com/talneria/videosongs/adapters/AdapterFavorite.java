/*
 * Shows a list of Video items in a RecyclerView, each with its category, title, duration, view
 * count, relative date and thumbnail. Some rows can also show a native ad. On each bind, AdConfig
 * decides whether ads are on and which network to use (admob, fan or startapp). A row only loads
 * an ad when its adapter position modulo the ad interval equals the ad offset. The load method of
 * the holder starts an asynchronous request, and its callback checks the position again before it
 * shows or hides that network's container. The ThemeHelper view type picks the row layout, the
 * YouTube thumbnail size and the Facebook ad template. Taps on a row and on its overflow button go
 * to two separate optional listeners.
 */
package com.talneria.videosongs.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

import talneria.com.ntrteluguoldsongs.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

public class AdapterFavorite extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns this for every position, so all rows share one holder type and one
     * recycling pool.
     */
    private final int viewType = 1;
    /**
     * The caller's list reference, read by getItemCount and onBindViewHolder; it is not copied.
     */
    private List<Video> videos;
    private OnItemClickListener videoClickListener;
    private OnItemClickListener overflowClickListener;
    private Context context;
    private CharSequence placeholderText = null;
    /**
     * Shared by all holders: each StartApp load replaces startAppNativeAd, and startAppAd keeps
     * the last ad taken from any response.
     */
    private StartAppNativeAd startAppNativeAd;
    private NativeAdDetails startAppAd = null;

    public interface OnItemClickListener {
        void onItemClick(View view, Video obj, int position);
    }

    /**
     * When no listener is set, the tap is dropped.
     */
    private void dispatchVideoClick(Video video, int position, View view) {
        if (videoClickListener != null) {
            videoClickListener.onItemClick(view, video, position);
        }
    }

    /**
     * Separate from the row listener, so the overflow menu and opening a video can be handled
     * differently.
     */
    private void dispatchOverflowClick(Video video, int position, View view) {
        if (overflowClickListener != null) {
            overflowClickListener.onItemClick(view, video, position);
        }
    }

    /**
     * Holds the video views and the containers for all three ad networks. Both row layouts must
     * define startapp_native_button, because the constructor calls a method on it.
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
        public MaterialRippleLayout itemLayout;
        public ImageButton overflowButton;
        TemplateView admobTemplate;
        MediaView admobMediaView;
        RelativeLayout facebookLayout;
        private NativeAd facebookAd;
        private NativeAdLayout facebookAdContainer;
        private LinearLayout facebookAdView;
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
            itemLayout = v.findViewById(R.id.lyt_parent);
            overflowButton = v.findViewById(R.id.overflow);
            admobTemplate = v.findViewById(R.id.native_template);
            admobMediaView = v.findViewById(R.id.media_view);
            facebookLayout = v.findViewById(R.id.lyt_fan_native);
            facebookAdContainer = v.findViewById(R.id.native_ad_container);
            startAppLayout = v.findViewById(R.id.lyt_startapp_native);
            startAppImage = v.findViewById(R.id.startapp_native_image);
            startAppTitle = v.findViewById(R.id.startapp_native_title);
            startAppDescription = v.findViewById(R.id.startapp_native_description);
            startAppButton = v.findViewById(R.id.startapp_native_button);
            // The ad button forwards its tap to the root view of the item, the view that
            // loadStartAppAd registers with the StartApp ad.
            startAppButton.setOnClickListener(view -> onStartAppButtonClick(view));
        }

        /**
         * Builds a new AdLoader on every call, using the AdMob native id from AdConfig. A loaded
         * ad is styled and bound by bindAdmobAd, and the AdListener below sets whether the
         * template is visible. context must be an Activity for the ad request cast.
         */
        private void loadAdmobAd() {
            ThemeHelper themeHelper = new ThemeHelper(context);
            final AdConfig adConfig = new AdConfig(context);
            AdLoader adLoader = new AdLoader.Builder(context, adConfig.getAdmobNativeId())
                    .forUnifiedNativeAd(unifiedNativeAd -> {
                        bindAdmobAd(themeHelper, unifiedNativeAd);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // On failure the template is hidden, so the row shows only the video.
                            admobTemplate.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // getAdapterPosition() is read again when the ad arrives, because a
                            // recycled holder may be bound to another row by then. With interval 5
                            // and offset 2, only values 2, 7, 12 and so on show the template.
                            if(getAdapterPosition() % adConfig.getAdInterval() == adConfig.getAdOffset()) {
                                admobTemplate.setVisibility(View.VISIBLE);
                            } else {
                                admobTemplate.setVisibility(View.GONE);
                            }
                        }
                    })
                    .build();
            adLoader.loadAd(AppUtils.getAdRequest((Activity) context));
        }

        /**
         * Picks the template background from the dark or light color to match the theme. It sets
         * the media to center-crop and then passes the ad to the template to render.
         */
        private void bindAdmobAd(ThemeHelper themeHelper, UnifiedNativeAd unifiedNativeAd) {
            if (themeHelper.isDarkTheme()) {
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorBackgroundDark));
                AdStyle adStyle = new AdStyle.AdStyleBuilder().setBackground(colorDrawable).build();
                admobTemplate.setStyles(adStyle);
            } else {
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorBackgroundLight));
                AdStyle adStyle = new AdStyle.AdStyleBuilder().setBackground(colorDrawable).build();
                admobTemplate.setStyles(adStyle);
            }
            admobMediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            admobTemplate.setNativeAd(unifiedNativeAd);
        }

        private void loadFacebookAd() {
            final AdConfig adConfig = new AdConfig(context);
            final ThemeHelper themeHelper = new ThemeHelper(context);
            // Each load replaces the field with a new NativeAd, so the identity check in
            // onAdLoaded drops callbacks from earlier requests. The earlier ad is released first.
            if (facebookAd != null) {
                facebookAd.unregisterView();
                facebookAd.destroy();
            }
            // Creates a new ad object for each load, using the Audience Network native id from
            // AdConfig.
            facebookAd = new NativeAd(context, adConfig.getFanNativeId());
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Checks the current position at arrival time, as the AdMob listener does,
                    // because the holder may have been reused for another row.
                    if(getAdapterPosition() % adConfig.getAdInterval() == adConfig.getAdOffset()) {
                        facebookLayout.setVisibility(View.VISIBLE);
                        if (facebookAd == null || facebookAd != ad) {
                            return;
                        }
                        // Detaches the ad from any views registered earlier before it is
                        // registered with the newly inflated view.
                        facebookAd.unregisterView();
                        LayoutInflater layoutInflater = LayoutInflater.from(context);
                        // View type 1 (the compact row layout) uses the small template; any other
                        // value uses the medium one.
                        if (themeHelper.getViewType() == 1) {
                            facebookAdView = (LinearLayout) layoutInflater.inflate(R.layout.gnt_fan_small_template, facebookAdContainer, false);
                        } else {
                            facebookAdView = (LinearLayout) layoutInflater.inflate(R.layout.gnt_fan_medium_template, facebookAdContainer, false);
                        }
                        // Inflated without attaching, then added explicitly to the ad container.
                        facebookAdContainer.addView(facebookAdView);
                        LinearLayout adChoicesContainer = facebookAdView.findViewById(R.id.ad_choices_container);
                        AdOptionsView adOptionsView = new AdOptionsView(context, facebookAd, facebookAdContainer);
                        // Cleared first so only the options view for this ad remains in the
                        // ad-choices slot.
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);
                        TextView nativeAdTitle = facebookAdView.findViewById(R.id.native_ad_title);
                        com.facebook.ads.MediaView nativeAdMedia = facebookAdView.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = facebookAdView.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = facebookAdView.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = facebookAdView.findViewById(R.id.native_ad_sponsored_label);
                        Button nativeAdCallToAction = facebookAdView.findViewById(R.id.native_ad_call_to_action);
                        LinearLayout adUnit = facebookAdView.findViewById(R.id.ad_unit);
                        nativeAdTitle.setText(facebookAd.getAdvertiserName());
                        nativeAdBody.setText(facebookAd.getAdBodyText());
                        nativeAdSocialContext.setText(facebookAd.getAdSocialContext());
                        // INVISIBLE rather than GONE keeps the button's space in the template when
                        // the ad has no call to action.
                        nativeAdCallToAction.setVisibility(facebookAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(facebookAd.getAdCallToAction());
                        sponsoredLabel.setText(facebookAd.getSponsoredTranslation());
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(adUnit);
                        clickableViews.add(nativeAdCallToAction);
                        // Only the title, ad unit and call-to-action are clickable; nativeAdMedia
                        // is passed as the media view.
                        facebookAd.registerViewForInteraction(facebookAdView, nativeAdMedia, clickableViews);
                    } else {
                        facebookLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener is attached through the load config, and loadAd returns at once;
            // results arrive later in nativeAdListener.
            NativeAdBase.NativeLoadAdConfig loadAdConfig = facebookAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
            facebookAd.loadAd(loadAdConfig);
        }

        private void loadStartAppAd() {
            // Stored in the adapter-level field that onReceiveAd reads ads from, replacing any
            // earlier instance.
            startAppNativeAd = new StartAppNativeAd(context);
            final AdConfig adConfig = new AdConfig(context);
            // Asks for one ad and has its bitmap downloaded automatically, so getImageBitmap can
            // be used in the callback.
            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                    .setAdsNumber(1)
                    .setAutoBitmapDownload(true)
                    .setPrimaryImageSize(3);
            AdEventListener adListener = new AdEventListener() {
                @Override
                public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    if (getAdapterPosition() % adConfig.getAdInterval() == adConfig.getAdOffset()) {
                        ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                        // An empty response leaves startAppAd holding what it held before. The
                        // null check below only skips filling the views when no ad has been
                        // received yet.
                        if (ads.size() > 0) {
                            startAppAd = ads.get(0);
                        }
                        if (startAppAd != null) {
                            startAppImage.setImageBitmap(startAppAd.getImageBitmap());
                            startAppTitle.setText(startAppAd.getTitle());
                            startAppDescription.setText(startAppAd.getDescription());
                            // The label is "Install" when the ad promotes an app, and "Open"
                            // otherwise.
                            startAppButton.setText(startAppAd.isApp() ? "Install" : "Open");
                            // Registers the root view of the holder, so the StartApp SDK tracks
                            // interaction with the whole row.
                            startAppAd.registerViewForInteraction(itemView);
                        }
                        startAppLayout.setVisibility(View.VISIBLE);
                    } else {
                        startAppLayout.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    // On failure the StartApp container is hidden, leaving the plain video row.
                    startAppLayout.setVisibility(View.GONE);
                }
            };
            startAppNativeAd.loadAd(nativeAdPreferences, adListener);
        }

        private void onStartAppButtonClick(View view) {
            itemView.performClick();
        }
    }

    /**
     * Stores the caller's list and the context. The context is used for resources, theme and ad
     * settings, and it must be an Activity for AdMob requests.
     */
    public AdapterFavorite(Context context, RecyclerView recyclerView, List<Video> videos) {
        this.videos = videos;
        this.context = context;
    }

    public void setOnVideoClickListener(final OnItemClickListener mItemClickListener) {
        this.videoClickListener = mItemClickListener;
    }

    public void setOnOverflowClickListener(final OnItemClickListener mItemClickListener) {
        this.overflowClickListener = mItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The video and the bind-time position are captured by the click lambdas below.
        final Video video = videos.get(position);
        final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // Built on every bind, so changed ad settings take effect the next time a row is bound.
        final AdConfig adConfig = new AdConfig(context);
        // A native ad is shown only in rows matching the configured interval and offset
        if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("admob")) {
            // An id of "0" skips the network altogether, and its container visibility is left as
            // it is.
            if (!adConfig.getAdmobNativeId().equals("0")) {
                // Example with interval 4 and offset 1: positions 1, 5 and 9 load an ad, while 0,
                // 2, 3 and 4 hide the container. The interval must not be zero, or the modulo
                // throws ArithmeticException.
                if(holder.getAdapterPosition() % adConfig.getAdInterval() == adConfig.getAdOffset()) {
                    videoViewHolder.loadAdmobAd();
                } else {
                    videoViewHolder.admobTemplate.setVisibility(View.GONE);
                }
            }
        } else if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("fan")) {
            if (!adConfig.getFanNativeId().equals("0")) {
                if (holder.getAdapterPosition() % adConfig.getAdInterval() == adConfig.getAdOffset()) {
                    videoViewHolder.loadFacebookAd();
                } else {
                    videoViewHolder.facebookLayout.setVisibility(View.GONE);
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
        // The raw total_views is formatted by AppUtils.formatViews, then a space and the
        // views_count string are appended.
        videoViewHolder.viewsText.setText(AppUtils.formatViews(video.total_views) + " " + context.getResources().getString(R.string.views_count));
        final PrettyTime prettyTime = new PrettyTime();
        // The stored date string becomes epoch milliseconds, and PrettyTime shows it relative to
        // the current time, for example as a phrase like "2 days ago".
        long dateMillis = AppUtils.parseDateTime(video.date_time);
        videoViewHolder.dateText.setText(prettyTime.format(new Date(dateMillis)));
        // The null check lets videos with no type fall through to the uploaded-thumbnail branch.
        if (video.video_type != null && video.video_type.equals("youtube")) {
            ThemeHelper themeHelper = new ThemeHelper(context);
            // The compact layout (view type 1) uses the mqdefault image, and other layouts use the
            // larger hqdefault one.
            if (themeHelper.getViewType() == 1) {
                Picasso.get().load("http://img.youtube.com/vi/" + video.video_id + "/mqdefault.jpg").placeholder(R.drawable.ic_thumbnail).into(videoViewHolder.thumbnail);
            } else {
                Picasso.get().load("http://img.youtube.com/vi/" + video.video_id + "/hqdefault.jpg").placeholder(R.drawable.ic_thumbnail).into(videoViewHolder.thumbnail);
            }
        } else {
            Picasso.get().load("http://media-host.example/upload/" + video.video_thumbnail).placeholder(R.drawable.ic_thumbnail).into(videoViewHolder.thumbnail);
        }
        // The position passed to listeners is the one at bind time; it is not updated if items
        // move without a rebind.
        videoViewHolder.itemLayout.setOnClickListener(v -> {
            dispatchVideoClick(video, position, v);
        });
        videoViewHolder.overflowButton.setOnClickListener(v -> {
            dispatchOverflowClick(video, position, v);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        ThemeHelper themeHelper = new ThemeHelper(context);
        // View type 1 inflates the compact row and any other value the default row. Both must
        // contain every id the holder looks up.
        if (themeHelper.getViewType() == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_compact, parent, false);
            viewHolder = new VideoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_default, parent, false);
            viewHolder = new VideoViewHolder(view);
        }
        return viewHolder;
    }
}
