/*
 * Shows the server's category list in a swipe-to-refresh RecyclerView and opens a category's
 * videos on tap. onCreateView builds the views and starts the first loadCategories. Each load
 * enqueues a call whose callback fills the adapter or shows the empty or failed layout, all found
 * through the stored rootView. The latest Call is kept so onDestroy can cancel it, and onFailure
 * ignores cancelled calls so no failure view appears after leaving.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talneria.videosongs.activities.ActivityVideoByCategory;
import com.talneria.videosongs.adapters.AdapterCategory;
import com.talneria.videosongs.callbacks.CallbackCategories;
import com.talneria.videosongs.rests.RestAdapter;
import com.talneria.videosongs.utils.ThemeHelper;

import talneria.com.ntrteluguoldsongs.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The category list from the server, as list or grid items after ThemeHelper; a tap opens the
 * category's videos.
 */
public class CategoryFragment extends Fragment {

    /**
     * Kept so callbacks that arrive after onCreateView can find the state layouts.
     */
    private View rootView;
    private SwipeRefreshLayout swipeRefresh;
    private AdapterCategory adapter;
    /**
     * Only the most recent request, the one onDestroy cancels.
     */
    private Call<CallbackCategories> call = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        ThemeHelper settings = new ThemeHelper(getActivity());

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout_category);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // Span 1 for category layout type 0 gives a single-column list; any other value gives a
        // two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), settings.getCategoryLayoutType() == 0 ? 1 : 2));
        adapter = new AdapterCategory(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, category, position) -> {
            Intent intent = new Intent(getActivity(), ActivityVideoByCategory.class);
            // Category is Serializable, so the whole object travels in the extra under this key.
            intent.putExtra("key.EXTRA_OBJC", category);
            startActivity(intent);
        });

        swipeRefresh.setOnRefreshListener(this::loadCategories);
        loadCategories();
        return rootView;
    }

    private void loadCategories() {
        showState(R.id.lyt_failed_home, false);
        showState(R.id.lyt_no_item_home, false);
        swipeRefresh.setRefreshing(true);
        call = RestAdapter.createAPI().getAllCategories("YOUR_API_KEY");
        call.enqueue(new Callback<CallbackCategories>() {
            @Override
            public void onResponse(Call<CallbackCategories> call, Response<CallbackCategories> response) {
                CallbackCategories resp = response.body();
                // A null body covers an HTTP error status, since Retrofit gives no body for those;
                // any status other than "ok" fails the same way.
                if (resp != null && resp.status.equals("ok")) {
                    swipeRefresh.setRefreshing(false);
                    adapter.setCategories(resp.categories);
                    // An empty list from the server shows the no-item layout instead of a blank
                    // screen.
                    showState(R.id.lyt_no_item_home, resp.categories.size() == 0);
                } else {
                    onFailed();
                }
            }

            @Override
            public void onFailure(Call<CallbackCategories> call, Throwable t) {
                // Cancelling in onDestroy also arrives here; skipping that case keeps the failed
                // layout from appearing on a screen being left.
                if (!call.isCanceled()) {
                    onFailed();
                }
            }
        });
    }

    private void onFailed() {
        swipeRefresh.setRefreshing(false);
        // Clears the old categories so the failed layout isn't shown over a stale list; retry
        // reruns the full load.
        adapter.clear();
        ((TextView) rootView.findViewById(R.id.failed_message)).setText(R.string.failed_text);
        rootView.findViewById(R.id.failed_retry).setOnClickListener(view -> loadCategories());
        showState(R.id.lyt_failed_home, true);
    }

    private void showState(int layoutId, boolean show) {
        rootView.findViewById(layoutId).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (call != null) {
            call.cancel();
        }
    }
}
