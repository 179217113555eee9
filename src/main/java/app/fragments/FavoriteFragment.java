/*
 * Lists the videos saved in the local favorites database, shows a placeholder when there are none,
 * and opens a detail screen or a popup menu for each row. onCreateView builds the list and picks
 * an ad provider, and onResume re-reads the database, builds a new adapter and attaches the click
 * listeners. The overflow menu works in two steps: showContextMenu records the title it gave the
 * favorite item in favoriteTitle, and handleMenuItem compares that text to decide whether to add
 * or remove. A tap on a row while online advances a shared counter that decides when an
 * interstitial appears.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.local.db.FavoritesDb;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.talneria.videosongs.activities.ActivityNotificationDetail;
import com.talneria.videosongs.activities.ActivityVideoDetailOffline;
import com.talneria.videosongs.adapters.AdapterFavorite;
import com.talneria.videosongs.models.Video;
import com.talneria.videosongs.utils.AdConfig;
import com.talneria.videosongs.utils.AppUtils;
import com.talneria.videosongs.utils.ThemeHelper;
import com.startapp.sdk.adsbase.StartAppAd;

import talneria.com.ntrteluguoldsongs.R;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment {

    View rootView, contentView;
    RecyclerView recyclerView;
    FavoritesDb favoriteDb;
    private InterstitialAd admobInterstitial;
    private com.facebook.ads.InterstitialAd fanInterstitial;
    private StartAppAd startAppAd;
    private AdapterFavorite adapter;
    LinearLayout emptyLayout;
    private AdConfig adConfig;

    private List<Video> favorites = new ArrayList<>();
    /**
     * Text of the favorite menu item as last set by showContextMenu; handleMenuItem matches it
     * against the add and remove strings, so it is only meaningful after a popup has been shown.
     */
    private CharSequence favoriteTitle = null;
    ThemeHelper settings;

    /**
     * Counts qualifying video opens since the last interstitial, starting at 1 and reset to 1
     * after a show; with an interval of 3 the calls go 1→2, 2→3, then 3 equals 3 so the ad shows
     * and the count returns to 1.
     */
    int adCounter = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        contentView = getActivity().findViewById(R.id.lyt_content);

        settings = new ThemeHelper(getActivity());
        adConfig = new AdConfig(getActivity());
        loadInterstitialAd();

        emptyLayout = (LinearLayout) rootView.findViewById(R.id.lyt_no_favorite);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        // A view type of 1 adds small top padding to the list; any other value leaves the layout's
        // padding.
        if (settings.getViewType() == 1) {
            recyclerView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.spacing_small), 0, 0);
        }
        //set data and list adapter
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        favoriteDb = new FavoritesDb(getActivity());
        // First load of the saved rows; this adapter has no click listeners, and onResume replaces
        // it with one that does.
        favorites = favoriteDb.getAllFavorites();
        adapter = new AdapterFavorite(getActivity(), recyclerView, favorites);
        recyclerView.setAdapter(adapter);

        if (favorites.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the placeholder's space in the layout while hiding
            // it.
            emptyLayout.setVisibility(View.INVISIBLE);
        }

        return rootView;
    }

    /**
     * Detaching and re-attaching the fragment in one transaction runs onCreateView and onResume
     * again, so the list and placeholder are rebuilt from the database after a removal.
     */
    public void reload() {
        getFragmentManager().beginTransaction()
                .detach(this)
                .attach(this)
                .commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the database on every resume so changes made on other screens show up;
        // listeners are attached only to this adapter, so row taps and overflow clicks work from
        // the first resume on.
        favorites = favoriteDb.getAllFavorites();
        adapter = new AdapterFavorite(getActivity(), recyclerView, favorites);
        recyclerView.setAdapter(adapter);
        adapter.setOnVideoClickListener((view, video, position) -> openVideoDetail(view, video, position));
        adapter.setOnOverflowClickListener((view, video, position) -> showContextMenu(view, video, position));

        if (favorites.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * flagOffline is true when a network is available; in that case only the vid goes to the
     * online detail screen and the interstitial counter advances, otherwise every stored field is
     * copied into extras so the offline screen gets the whole record.
     */
    private void openVideoDetail(View v, Video video, int pos) {
        boolean flagOffline = AppUtils.isNetworkAvailable(getActivity());
        if (flagOffline) {
            Intent intent = new Intent(getActivity(), ActivityNotificationDetail.class);
            intent.putExtra("id", video.vid);
            startActivity(intent);
            showInterstitialAd();
        } else {
            final Intent intent = new Intent(getActivity(), ActivityVideoDetailOffline.class);
            intent.putExtra("POSITION_ID", pos);
            intent.putExtra("category_id", video.cat_id);
            intent.putExtra("category_name", video.category_name);
            intent.putExtra("vid", video.vid);
            intent.putExtra("video_title", video.video_title);
            intent.putExtra("video_url", video.video_url);
            intent.putExtra("video_id", video.video_id);
            intent.putExtra("video_thumbnail", video.video_thumbnail);
            intent.putExtra("video_duration", video.video_duration);
            intent.putExtra("video_description", video.video_description);
            intent.putExtra("video_type", video.video_type);
            intent.putExtra("total_views", video.total_views);
            intent.putExtra("date_time", video.date_time);
            startActivity(intent);
        }
    }

    private void showContextMenu(View view, Video video, int pos) {
        // The popup is anchored to the tapped overflow view; the favorite item's title is set just
        // after show, before the user can pick an item.
        PopupMenu popup = new PopupMenu(getActivity(), view);
        popup.getMenuInflater().inflate(R.menu.menu_popup, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> handleMenuItem(video, item));
        popup.show();

        // set title
        favoriteDb = new FavoritesDb(getActivity());
        List<Video> current = favoriteDb.findByVid(video.vid);
        // No row for this vid means the item offers "add"; when a row exists and its vid matches,
        // it offers "remove". If rows exist but the first does not match, neither branch runs and
        // favoriteTitle keeps its previous value.
        if (current.size() == 0) {
            popup.getMenu().findItem(R.id.menu_context_favorite).setTitle(R.string.favorite_add);
            favoriteTitle = popup.getMenu().findItem(R.id.menu_context_favorite).getTitle();
        } else {
            if (current.get(0).getVid().equals(video.vid)) {
                popup.getMenu().findItem(R.id.menu_context_favorite).setTitle(R.string.favorite_remove);
                favoriteTitle = popup.getMenu().findItem(R.id.menu_context_favorite).getTitle();
            }
        }

    }

    /**
     * Returns true for the favorite and share items so the popup treats them as handled, and false
     * for any other id.
     */
    private boolean handleMenuItem(Video video, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_context_favorite:
                if (favoriteTitle.equals(getString(R.string.favorite_add))) {
                    // Builds a new Video from the row's fields rather than storing the adapter's
                    // object; no reload follows an add.
                    favoriteDb.addFavorite(new Video(video.category_name, video.vid, video.video_title, video.video_url, video.video_id, video.video_thumbnail, video.video_duration, video.video_description, video.video_type, video.total_views, video.date_time));
                    Toast.makeText(getActivity(), getString(R.string.favorite_added), Toast.LENGTH_SHORT).show();
                } else if (favoriteTitle.equals(getString(R.string.favorite_remove))) {
                    // Removal only needs the vid, so a Video holding just that field is passed;
                    // reload then rebuilds the list without the row.
                    favoriteDb.removeFavorite(new Video(video.vid));
                    Toast.makeText(getActivity(), getString(R.string.favorite_removed), Toast.LENGTH_SHORT).show();
                    reload();
                }
                return true;
            case R.id.menu_context_share:
                // Html.fromHtml strips markup from the title and the share text; the message joins
                // title, share text and a store link built from this app's package name, separated
                // by blank lines.
                String videoTitle = Html.fromHtml(video.video_title).toString();
                String shareText = Html.fromHtml(getResources().getString(R.string.share_text)).toString();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, videoTitle + "\n\n" + shareText + "\n\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                return true;
            default:
                return false;
        }
    }

    /**
     * Prepares at most one provider and only when the ad status is "on": admob is skipped when its
     * ID is "0" and loads a new ad after each close, fan loads once and again after each
     * dismissal, and startapp only creates its object when the app ID is not "0".
     */
    private void loadInterstitialAd() {
        if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("admob")) {
            if (!adConfig.getAdmobInterstitialId().equals("0")) {

                admobInterstitial = new InterstitialAd(getActivity());
                admobInterstitial.setAdUnitId(adConfig.getAdmobInterstitialId());
                admobInterstitial.loadAd(AppUtils.getAdRequest(getActivity()));

                //Set the ad listener for the interstitial ad
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        //Load the interstitial ad
                        admobInterstitial.loadAd(AppUtils.getAdRequest(getActivity()));
                    }
                });
            }

        } else if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("fan")) {
            //initialize the facebook interstitial ad
            fanInterstitial = new com.facebook.ads.InterstitialAd(getActivity(), adConfig.getFanInterstitialId());
            // Only the dismissal callback acts, reloading so the next show has an ad ready; the
            // other callbacks are empty.
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // Interstitial dismissed callback
                    fanInterstitial.loadAd();
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    // Ad impression logged callback
                }
            };

            com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = fanInterstitial.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build();
            fanInterstitial.loadAd(loadAdConfig);
        } else if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("startapp")) {
            if (!adConfig.getStartappAppId().equals("0")) {
                startAppAd = new StartAppAd(getActivity());
            }
        }
    }

    /**
     * Uses the same provider choice as loadInterstitialAd; for admob and fan the counter moves
     * only while an ad is loaded, so taps with no ad ready are not counted, whereas startapp
     * counts every call.
     */
    private void showInterstitialAd() {
        if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("admob")) {
            if (!adConfig.getAdmobInterstitialId().equals("0")) {
                if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                    if (adCounter == adConfig.getInterstitialInterval()) {
                        admobInterstitial.show();
                        adCounter = 1;
                    } else {
                        adCounter++;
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
                        adCounter++;
                    }
                }
            }
        } else if (adConfig.getAdStatus().equals("on") && adConfig.getAdType().equals("startapp")) {
            if (!adConfig.getStartappAppId().equals("0")) {
                if (adCounter == adConfig.getInterstitialInterval()) {
                    startAppAd.showAd();
                    adCounter = 1;
                } else {
                    adCounter++;
                }
            }
        }
    }
}
