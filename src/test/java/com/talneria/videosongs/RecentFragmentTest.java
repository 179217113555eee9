/*
 * Exercises the Recent tab of a fresh MainActivity; each test begins with AppHost.start().
 * openRecent taps the tab and waits for its swipe layout, and list, count, title and shown read
 * the current views. The tests cover stored sort order 0 with paging and refresh, a failed load
 * and retry, an empty answer from a separate ContentServer, and the sort dialog's choice being
 * saved.
 */
package com.talneria.videosongs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talneria.videosongs.activities.MainActivity;
import com.talneria.videosongs.rests.RestAdapter;
import com.talneria.videosongs.utils.ThemeHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import contentserver.ContentServer;
import talneria.com.ntrteluguoldsongs.R;

/** The recent videos, their pages, refresh, failed and empty answers, and the sort dialog. */
@RunWith(RobolectricTestRunner.class)
public class RecentFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void loadsPagesInStoredOrderAndRefreshes() throws Exception {
        // Stored before the tab opens, so the first load already uses order 0 and "Two Hearts 30"
        // comes first.
        new ThemeHelper(activity).setSortOrder(0);
        openRecent();
        AppHost.waitUntil(() -> "Two Hearts 30".equals(title(0)) && count() == 20);

        // Scrolling to row 19 of a 20-row page loads the next page, giving 40 rows.
        list().scrollToPosition(19);
        AppHost.waitUntil(() -> count() == 40);

        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly stands for a pull on the Recent swipe layout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh_layout_home))).onRefresh();
        // After refresh the list is back to 20 rows with the same first title.
        AppHost.waitUntil(() -> count() == 20 && "Two Hearts 30".equals(title(0)));
    }

    @Test
    public void failedLoadShowsRetryThatLoadsOnceTheServerIsBack() throws Exception {
        // The server is down before the tab opens, so the first load shows the failed layout.
        AppHost.serverDown();
        openRecent();
        AppHost.waitUntil(() -> shown(R.id.lyt_failed_home));

        AppHost.start();
        activity.findViewById(R.id.failed_retry).performClick();
        // Success must hide the failed layout and show the list with 20 rows.
        AppHost.waitUntil(() -> count() == 20 && !shown(R.id.lyt_failed_home) && shown(R.id.recyclerView));
    }

    @Test
    public void emptyAnswerShowsNoItemView() throws Exception {
        // A data file with empty category and video arrays makes the server answer with no items.
        File data = File.createTempFile("empty", ".json");
        Files.write(data.toPath(), "{\"categories\":[],\"videos\":[]}".getBytes());
        // Port 0 lets the system choose a free port, which port() reports back.
        ContentServer empty = ContentServer.start(0, data.getPath());
        try {
            // Points RestAdapter at this empty server; the finally block stops it and deletes the
            // file whether or not the wait succeeds.
            RestAdapter.baseUrl = "http://127.0.0.1:" + empty.port() + "/";
            openRecent();
            AppHost.waitUntil(() -> shown(R.id.lyt_no_item_home));
        } finally {
            empty.stop();
            data.delete();
        }
    }

    /** From the default order (newest first) to "Oldest". */
    @Test
    public void sortDialogReloadsInTheChosenOrderAndKeepsIt() {
        openRecent();
        AppHost.waitUntil(() -> "River Song 45".equals(title(0)));

        // The sort button belongs to MainActivity and is only visible while Recent is shown.
        activity.sortButton.performClick();
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choice 1 is "Oldest": the first row becomes "Quiet Tune 1", and order 1 is saved.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        AppHost.waitUntil(() -> "Quiet Tune 1".equals(title(0)) && count() == 20);
        assertEquals(1, new ThemeHelper(activity).getSortOrder());
    }

    private void openRecent() {
        activity.findViewById(R.id.navigation_recent).performClick();
        AppHost.waitUntil(() -> activity.findViewById(R.id.swipe_refresh_layout_home) != null);
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private int count() {
        return list().getAdapter().getItemCount();
    }

    /**
     * Returns null while the row at position is not bound, so waits that call it stay false.
     */
    private String title(int position) {
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.video_title)).getText().toString();
    }
}
