/*
 * Runs title searches against the server and shows the results 20 at a time in a paged list.
 * startSearch checks the typed query, cancels any request still running and clears the list before
 * asking for page 1. Later pages are requested by the adapter's load-more listener while
 * totalCount exceeds the items shown. Every request goes through search, which stores its Call so
 * a new search can cancel it and sends failures to onFailed with a retry for the same page.
 */
package com.talneria.videosongs.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talneria.videosongs.adapters.AdapterRecent;
import com.talneria.videosongs.callbacks.CallbackListVideo;
import com.talneria.videosongs.rests.RestAdapter;
import com.talneria.videosongs.utils.AppUtils;

import talneria.com.ntrteluguoldsongs.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the server's videos by title, 20 a page; the next page loads at the end of the list.
 */
public class ActivitySearch extends AppCompatActivity {

    private EditText searchText;
    private AdapterRecent adapter;
    private Call<CallbackListVideo> call = null;
    /**
     * The last submitted text, reused by later pages and by retry, so editing the box without
     * submitting changes nothing.
     */
    private String query;
    /**
     * count_total from the latest response; with the default -1, or with 0, no further page is
     * requested.
     */
    private int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupWindow(this);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterRecent(this, recyclerView, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, video, position) -> {
            Intent intent = new Intent(this, ActivityNotificationDetail.class);
            intent.putExtra("id", video.vid);
            startActivity(intent);
        });
        adapter.setOnLoadMoreListener(page -> {
            // For example, count_total 45 with 20 items shown asks for page + 1; once the shown
            // count reaches 45 the footer is removed instead.
            if (totalCount > adapter.getItemCount() && page != 0) {
                search(page + 1);
            } else {
                adapter.removeLoadingFooter();
            }
        });

        searchText = findViewById(R.id.et_search);
        searchText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch();
                return true;
            }
            return false;
        });
        findViewById(R.id.bt_clear).setOnClickListener(view -> searchText.setText(""));
    }

    private void startSearch() {
        query = searchText.getText().toString().trim();
        if (query.isEmpty()) {
            Toast.makeText(this, R.string.msg_search_input, Toast.LENGTH_SHORT).show();
            return;
        }
        // Cancelling stops a slow answer to the old query from appending to the new list; its
        // onFailure sees isCanceled and does nothing.
        if (call != null) {
            call.cancel();
        }
        adapter.clearVideos();
        search(1);
    }

    private void search(int page) {
        showState(R.id.lyt_failed, false);
        showState(R.id.lyt_no_item, false);
        // The first page uses the full-screen progress bar, later pages a footer row at the end of
        // the list.
        if (page == 1) {
            showState(R.id.progressBar, true);
        } else {
            adapter.addLoadingFooter();
        }
        call = RestAdapter.createAPI().getSearchPosts(query, page, 20, "YOUR_API_KEY");
        call.enqueue(new Callback<CallbackListVideo>() {
            @Override
            public void onResponse(Call<CallbackListVideo> call, Response<CallbackListVideo> response) {
                CallbackListVideo resp = response.body();
                if (resp != null && resp.status.equals("ok")) {
                    // Updated on every page so the load-more check follows the server's latest
                    // total.
                    totalCount = resp.count_total;
                    showState(R.id.progressBar, false);
                    adapter.appendVideos(resp.posts);
                    // Checked after appending, so an empty first page shows the no-item layout.
                    showState(R.id.lyt_no_item, adapter.getItemCount() == 0);
                } else {
                    onFailed(page);
                }
            }

            @Override
            public void onFailure(Call<CallbackListVideo> call, Throwable t) {
                if (!call.isCanceled()) {
                    onFailed(page);
                }
            }
        });
    }

    private void onFailed(int page) {
        adapter.removeLoadingFooter();
        showState(R.id.progressBar, false);
        ((TextView) findViewById(R.id.failed_message)).setText(R.string.failed_text);
        // Retry repeats the failed page with the current query rather than starting over.
        findViewById(R.id.failed_retry).setOnClickListener(view -> search(page));
        showState(R.id.lyt_failed, true);
    }

    private void showState(int viewId, boolean show) {
        findViewById(viewId).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
