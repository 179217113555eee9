/*
 * Loads videos from the REST API in pages of 20, sorted by the stored sort order, into a
 * one-column list with infinite scrolling. Each load goes through startLoading, which shows a
 * shimmer placeholder for page 1 or a footer for later pages and posts the fetch after a 250 ms
 * delay on a handler. Swipe-to-refresh, choosing a sort order and onDestroy all drop the pending
 * delayed fetch, cancel the current call and, for the first two, clear the list and restart at
 * page 1. A failed page is remembered so the retry button reloads that same page, and opening a
 * video advances a counter that decides when an interstitial is shown.
 */
package app.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.InterstitialAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.talneria.videosongs.activities.ActivityNotificationDetail;
import com.talneria.videosongs.activities.MainActivity;
import com.talneria.videosongs.adapters.AdapterRecent;
import com.talneria.videosongs.callbacks.CallbackListVideo;
import com.talneria.videosongs.models.Video;
import com.talneria.videosongs.rests.ApiInterface;
import com.talneria.videosongs.rests.RestAdapter;
import com.talneria.videosongs.utils.AdConfig;
import com.talneria.videosongs.utils.AppUtils;
import com.talneria.videosongs.utils.SpacingItemDecoration;
import com.talneria.videosongs.utils.ThemeHelper;
import com.startapp.sdk.adsbase.StartAppAd;

import talneria.com.ntrteluguoldsongs.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentFragment extends Fragment {
    View rootView;
    View activityContent;
    private RecyclerView recyclerView;
    private AdapterRecent adapter;
    private SwipeRefreshLayout swipeRefresh;
    ThemeHelper settings;
    private ShimmerFrameLayout shimmerLayout;
    private InterstitialAd admobInterstitial;
    private com.facebook.ads.InterstitialAd fanInterstitial;
    private StartAppAd startAppAd;
    private AdConfig adConfig;

    /**
     * Holds the most recently enqueued request so refresh, sort changes and onDestroy can cancel
     * it.
     */
    private Call<CallbackListVideo> videoCall = null;
    /**
     * Carries the delayed fetches; removeCallbacksAndMessages(null) drops any fetch posted but not
     * yet run.
     */
    private final Handler handler = new Handler();
    /**
     * Server-reported total from count_total; onLoadMore compares it with the adapter's item count
     * to decide whether another page exists.
     */
    private int totalCount = 0;
    /**
     * Page whose request last failed, reused by the retry button.
     */
    private int failedPage = 0;

    /**
     * Opens since the last interstitial; starts at 1 and resets to 1 after each show.
     */
    int adCounter = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recent, container, false);
        activityContent = getActivity().findViewById(R.id.lyt_content);

        settings = new ThemeHelper(getActivity());
        settings.getColumnCount();
        adConfig = new AdConfig(getActivity());
        loadInterstitialAd();

        setHasOptionsMenu(true);
        shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout_home);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        // A view type of 1 adds small top padding; updateShimmerLayout uses the same value to pick
        // the placeholder.
        if (settings.getViewType() == 1) {
            recyclerView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.spacing_small), 0, 0);
        }
        recyclerView.addItemDecoration(new SpacingItemDecoration(0));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setHasFixedSize(true);
        //set data and list adapter
        adapter = new AdapterRecent(getActivity(), recyclerView, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // on item list clicked
        adapter.setOnItemClickListener((view, video, position) -> openVideoDetail(view, video, position));

        // detect when scroll reach bottom
        adapter.setOnLoadMoreListener(position -> {
            onLoadMore(position);
        });

        // detect swipe down to reload
        swipeRefresh.setOnRefreshListener(() -> onRefresh());

        // on first load
        startLoading(1);
        updateShimmerLayout();

        bindSortButton();
        return rootView;
    }

    /**
     * Hides the failed and empty views first so a previous error does not stay over the new load;
     * the fetch is posted rather than run directly so it can still be dropped through the handler.
     */
    private void startLoading(int start) {
        showFailedState(false, "");
        showEmptyState(false);
        if (start == 1) {
            setLoadingState(true);
        } else {
            adapter.addLoadingFooter();
        }
        handler.postDelayed(() -> delayedFetch(start), 250);
    }

    private void delayedFetch(int start) {
        fetchVideos(start);
    }

    /**
     * Sort order 0 sorts by total_views descending, 1 by id ascending, and 2 or any other value by
     * id descending; the order is read when the fetch runs, not when it was posted.
     */
    private void fetchVideos(final int start) {
        ApiInterface apiInterface = RestAdapter.createAPI();

        if (settings.getSortOrder() == 0) {
            videoCall = apiInterface.getVideos(start, 20, "n.total_views DESC", "YOUR_API_KEY");
        } else if (settings.getSortOrder() == 1) {
            videoCall = apiInterface.getVideos(start, 20, "n.id ASC", "YOUR_API_KEY");
        } else if (settings.getSortOrder() == 2) {
            videoCall = apiInterface.getVideos(start, 20, "n.id DESC", "YOUR_API_KEY");
        } else {
            videoCall = apiInterface.getVideos(start, 20, "n.id DESC", "YOUR_API_KEY");
        }

        videoCall.enqueue(new Callback<CallbackListVideo>() {

            @Override
            public void onResponse(Call<CallbackListVideo> call, Response<CallbackListVideo> response) {
                CallbackListVideo resp = response.body();
                // A response counts only when a body was parsed and its status is "ok"; a missing
                // body or any other status goes to the failure path with the same page.
                if (resp != null && resp.status.equals("ok")) {
                    totalCount = resp.count_total;
                    showVideos(resp.posts);
                } else {
                    onFetchFailed(start);
                }
            }

            @Override
            public void onFailure(Call<CallbackListVideo> call, Throwable t) {
                // Cancelled calls are ignored so a refresh or sort change does not raise the
                // failed view for the request it abandoned.
                if (!call.isCanceled()) {
                    onFetchFailed(start);
                }
            }

        });
    }

    /**
     * New items are appended to what is already listed; a page with zero items shows the empty
     * view.
     */
    private void showVideos(List<Video> items) {
        adapter.appendVideos(items);
        setLoadingState(false);
        if (items.size() == 0) {
            showEmptyState(true);
        }
    }

    private void bindSortButton() {
        // The sort button belongs to the host activity, so binding it here replaces whatever
        // listener it had; nothing is bound when the fragment has no activity.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.sortButton.setOnClickListener(view -> showSortDialog(view));
        }
    }

    private void onRetryClicked(View v) {
        startLoading(failedPage);
    }

    /**
     * startLoading posts its fetch 250 ms ahead, and setSortOrder runs right after it on the same
     * thread, so the fetch reads the new order; the call is cancelled and the list cleared first
     * so old results cannot mix with the new sort.
     */
    private void onSortChosen(DialogInterface dialog, int position) {
        // cancel call if active, or still waiting to be sent
        handler.removeCallbacksAndMessages(null);
        if (videoCall != null && videoCall.isExecuted()) {
            videoCall.cancel();
        }
        adapter.clearVideos();
        startLoading(1);
        settings.setSortOrder(position);
        dialog.dismiss();
    }

    private void showSortDialog(View view) {
        String[] items = getResources().getStringArray(R.array.dialog_single_choice_array);
        int selected = settings.getSortOrder();

        new AlertDialog.Builder(getActivity()).setTitle(R.string.title_sort)
                .setSingleChoiceItems(items, selected, (dialog, i) -> onSortChosen(dialog, i))
                .show();
    }

    /**
     * Same reset as a sort change but keeping the current order: drop the pending fetch, cancel
     * the call, clear, reload page 1.
     */
    private void onRefresh() {
        handler.removeCallbacksAndMessages(null);
        if (videoCall != null && videoCall.isExecuted()) {
            videoCall.cancel();
        }
        adapter.clearVideos();
        startLoading(1);
    }

    private void onLoadMore(int current_page) {
        // Example: totalCount 45, adapter count 40, current page 2 gives a request for page 3;
        // with count 45 or more, or page 0, the footer is simply removed.
        if (totalCount > adapter.getItemCount() && current_page != 0) {
            int next_page = current_page + 1;
            startLoading(next_page);
        } else {
            adapter.removeLoadingFooter();
        }
    }

    private void onFetchFailed(int page) {
        // Stored before the UI changes so a retry requests the page that failed rather than page
        // 1.
        failedPage = page;
        adapter.removeLoadingFooter();
        setLoadingState(false);
        boolean onlineFlag = AppUtils.isNetworkAvailable(getActivity());
        if (onlineFlag) {
            showFailedState(true, getString(R.string.failed_text));
        } else {
            showFailedState(true, getString(R.string.failed_text));
        }
    }

    /**
     * Also re-binds the retry button on each call, including when hiding the failed view; showing
     * it hides the list, and hiding it shows the list again.
     */
    private void showFailedState(boolean flag, String message) {
        View lyt_failed_home = rootView.findViewById(R.id.lyt_failed_home);
        TextView failed_message = rootView.findViewById(R.id.failed_message);
        failed_message.setText(message);
        if (flag) {
            recyclerView.setVisibility(View.GONE);
            lyt_failed_home.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_failed_home.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.failed_retry).setOnClickListener(view -> onRetryClicked(view));
    }

    private void showEmptyState(boolean flag) {
        View lyt_no_item_home = rootView.findViewById(R.id.lyt_no_item_home);
        TextView no_item_message = rootView.findViewById(R.id.no_item_message);
        no_item_message.setText(R.string.msg_no_item);
        if (flag) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item_home.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item_home.setVisibility(View.GONE);
        }
    }

    /**
     * Starting is posted to the SwipeRefreshLayout's queue so the spinner and shimmer turn on
     * after the current UI pass; stopping happens at once.
     */
    private void setLoadingState(boolean state) {
        if (state) {
            swipeRefresh.post(() -> startShimmer(state));
        } else {
            swipeRefresh.setRefreshing(state);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        }
    }

    /**
     * A view type of 1 shows the compact shimmer rows, any other value the default rows; only one
     * of the two is visible.
     */
    private void updateShimmerLayout() {
        View lyt_shimmer_default = rootView.findViewById(R.id.lyt_shimmer_default);
        View lyt_shimmer_compact = rootView.findViewById(R.id.lyt_shimmer_compact);
        if (settings.getViewType() == 1) {
            lyt_shimmer_default.setVisibility(View.GONE);
            lyt_shimmer_compact.setVisibility(View.VISIBLE);
        } else {
            lyt_shimmer_default.setVisibility(View.VISIBLE);
            lyt_shimmer_compact.setVisibility(View.GONE);
        }
    }

    private void startShimmer(boolean state) {
        swipeRefresh.setRefreshing(state);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
    }

    /**
     * Always opens the online detail screen by vid, then advances the interstitial counter.
     */
    private void openVideoDetail(View v, Video video, int pos) {
        Intent intent = new Intent(getActivity(), ActivityNotificationDetail.class);
        intent.putExtra("id", video.vid);
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Stops the loading indicators, drops any posted fetch and cancels the call so no callback
     * runs against this fragment's views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setLoadingState(false);
        handler.removeCallbacksAndMessages(null);
        if (videoCall != null && videoCall.isExecuted()) {
            videoCall.cancel();
        }
        shimmerLayout.stopShimmer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    /**
     * Sets up at most one provider when the ad status is "on": admob is skipped for an ID of "0"
     * and reloads after each close, fan reloads after each dismissal, and startapp only creates
     * its object when its app ID is not "0".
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
            // Only dismissal does work, loading the next ad; the other callbacks are empty.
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
     * Follows the same provider choice as loadInterstitialAd; admob and fan advance the counter
     * only while an ad is loaded, while startapp counts every open.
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
