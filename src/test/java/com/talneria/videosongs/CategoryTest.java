/*
 * Drives the category screens through the real UI. openFirstCategory taps the first entry in
 * MainActivity's category list, checks the intent that tap starts, and builds
 * ActivityVideoByCategory from it into the shared field screen; list, count and title read from
 * that screen. The first test covers paging, pull-to-refresh and opening a row's detail. The
 * second starts with the server down, retries after AppHost.start(), then uses the toolbar's sort
 * and search items. setUp runs AppHost.start() before each test.
 */
package com.talneria.videosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talneria.videosongs.activities.ActivityNotificationDetail;
import com.talneria.videosongs.activities.ActivitySearch;
import com.talneria.videosongs.activities.ActivityVideoByCategory;
import com.talneria.videosongs.activities.MainActivity;
import com.talneria.videosongs.models.Category;
import com.talneria.videosongs.utils.ThemeHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import talneria.com.ntrteluguoldsongs.R;

/** The category list, and a category's videos with their menus, refresh and retry. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Set only by openFirstCategory, so each test must call that before list, count or title.
     */
    private ActivityVideoByCategory screen;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void categoryListOpensItsPagedVideosAndTheirDetail() throws Exception {
        MainActivity main = openFirstCategory(false);
        assertTrue(AppHost.visibleTexts(main).containsAll(Arrays.asList("Melodies", "22 Videos", "Duets", "Dance Numbers")));
        // The first page holds 20 rows, and before any sort is chosen "River Song 45" comes first.
        AppHost.waitUntil(() -> count() == 20 && "River Song 45".equals(title(0)));

        // Scrolling to the last of the 20 rows asks for the next page; the category has 22 videos
        // ("22 Videos" above), so the count ends at 22, not 40.
        list().scrollToPosition(19);
        AppHost.waitUntil(() -> count() == 22);
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection lets the test call onRefresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        // A refresh drops back to the first page of 20, and a non-null title(0) means row 0 has
        // been bound again.
        AppHost.waitUntil(() -> count() == 20 && title(0) != null);

        // the ripple layout hands a tap to its child
        ((ViewGroup) list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent)).getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityNotificationDetail.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the video id as the String extra "id", here "45" for the first
        // row.
        assertEquals("45", detail.getStringExtra("id"));
    }

    @Test
    public void failedLoadRetriesThenSortAndSearchMenusWork() throws Exception {
        // With true, the server goes down after the category list has loaded but before this
        // screen is built, so only the screen's first load fails.
        openFirstCategory(true);
        AppHost.waitUntil(() -> screen.findViewById(R.id.lyt_failed).getVisibility() == View.VISIBLE);
        // AppHost is started again before the retry tap, so the retry's load can succeed.
        AppHost.start();
        screen.findViewById(R.id.failed_retry).performClick();
        AppHost.waitUntil(() -> count() == 20 && "River Song 45".equals(title(0)));

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_sort, 0);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks choice 0 through performItemClick with the adapter's own view for it, as a tap on
        // the dialog row would.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        // Choice 0 reorders the list so "Moonlight Air 4" comes first, and it is saved in
        // ThemeHelper as sort order 0.
        AppHost.waitUntil(() -> count() == 20 && "Moonlight Air 4".equals(title(0)));
        assertEquals(0, new ThemeHelper(screen).getSortOrder());

        toolbar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        // The search item only starts ActivitySearch; nothing else is checked.
        assertEquals(ActivitySearch.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens Categories, taps the first one and builds its screen from the app's intent. */
    private MainActivity openFirstCategory(boolean serverDown) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_category).performClick();
        AppHost.waitUntil(() -> AppHost.visibleTexts(main).contains("Melodies"));
        RecyclerView categories = main.findViewById(R.id.recyclerView);
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityVideoByCategory.class.getName(), intent.getComponent().getClassName());
        // The Category travels as a Serializable under "key.EXTRA_OBJC"; the first category has
        // cid "1".
        assertEquals("1", ((Category) intent.getSerializableExtra("key.EXTRA_OBJC")).cid);
        if (serverDown) {
            AppHost.serverDown();
        }
        screen = Robolectric.buildActivity(ActivityVideoByCategory.class, intent).setup().get();
        return main;
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.recyclerView);
    }

    private int count() {
        return list().getAdapter().getItemCount();
    }

    /**
     * Returns null while the row at position is not bound, so wait conditions that call it simply
     * stay false.
     */
    private String title(int position) {
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.video_title)).getText().toString();
    }
}
