/*
 * Tests the favourites screen and each row's overflow menu against a FavoritesDb opened on the
 * same MainActivity. Rows the test adds through db and changes made through the menu are read back
 * from that one store. menu opens a row's popup and checks its favourite item's title, which shows
 * whether the row is a favourite right now. pick fires an item through the popup's click listener.
 * video builds the Video records this class and RulesTest store.
 */
package com.talneria.videosongs;

import static com.talneria.videosongs.VideoDetailTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.talneria.videosongs.activities.MainActivity;
import com.talneria.videosongs.models.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import app.data.local.db.FavoritesDb;
import talneria.com.ntrteluguoldsongs.R;

@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {

    private MainActivity main;
    private FavoritesDb db;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        db = new FavoritesDb(main);
    }

    /** Opens the row's overflow menu, whose favourite item must read as given. */
    private PopupMenu menu(View item, int title) {
        item.findViewById(R.id.overflow).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(main.getString(title), popup.getMenu().findItem(R.id.menu_context_favorite).getTitle().toString());
        return popup;
    }

    private void pick(PopupMenu popup, int id) {
        // Calls the popup's listener directly rather than through a shown menu, so one popup can
        // have two items picked, as the first test does.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    static Video video(String vid, String title) {
        // Every record shares category "Duets", duration "04:26", 12890 views and one date; only
        // vid and title differ, and the URL is built from vid, for example "clip13.mp4" for vid
        // "13".
        return new Video("Duets", vid, title, "clip" + vid + ".mp4", "", "", "04:26", "", "Upload", 12890, "2020-04-02 10:14:00");
    }

    @Test
    public void listsFavouritesOpensDetailRemovesAndShares() {
        main.findViewById(R.id.navigation_favorite).performClick();
        AppHost.waitUntil(() -> main.findViewById(R.id.lyt_no_favorite) != null);
        // With nothing stored yet, the no-favourite layout is what the screen shows.
        assertTrue(main.findViewById(R.id.lyt_no_favorite).isShown());
        // Leaves the favourites tab before adding, so the tab is opened again after the two rows
        // exist.
        main.findViewById(R.id.navigation_home).performClick();
        db.addFavorite(video("2", "Duet of Spring 2"));
        db.addFavorite(video("13", "Twin Voices 13"));
        main.findViewById(R.id.navigation_favorite).performClick();
        AppHost.waitUntil(() -> AppHost.visibleTexts(main).contains("Duet of Spring 2"));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Two stored favourites give two rows, and the empty layout is hidden.
        assertTrue(list.getAdapter().getItemCount() == 2 && !main.findViewById(R.id.lyt_no_favorite).isShown());
        // Row 0 is "Duet of Spring 2", so its tap opens the detail for id "2".
        assertDetail(tap(main, row(list.getChildAt(0))), "2");

        // The label reads favorite_remove because this row is already a favourite.
        PopupMenu popup = menu(list.getChildAt(0), R.string.favorite_remove);
        pick(popup, R.id.menu_context_share);
        assertShare(shadowOf(main).getNextStartedActivity(), "Duet of Spring 2");
        // Removing deletes vid "2" from the db, and the list then keeps only "Twin Voices 13".
        pick(popup, R.id.menu_context_favorite);
        assertEquals(0, db.findByVid("2").size());
        AppHost.waitUntil(() -> AppHost.visibleTexts(main).contains("Twin Voices 13"));
        assertTrue(!AppHost.visibleTexts(main).contains("Duet of Spring 2"));
    }

    @Test
    public void recentRowMenuAddsRemovesAndShares() {
        main.findViewById(R.id.navigation_recent).performClick();
        // The overflow button exists once Recent rows are bound; row 0 there is "River Song 45",
        // vid "45".
        AppHost.waitUntil(() -> main.findViewById(R.id.overflow) != null);
        View row = ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0);
        // The favourite label flips from add to remove and back as each pick toggles the stored
        // state, and share works in either state.
        pick(menu(row, R.string.favorite_add), R.id.menu_context_favorite);
        assertEquals("River Song 45", db.findByVid("45").get(0).video_title);
        pick(menu(row, R.string.favorite_remove), R.id.menu_context_favorite);
        assertEquals(0, db.findByVid("45").size());
        pick(menu(row, R.string.favorite_add), R.id.menu_context_share);
        assertShare(shadowOf(main).getNextStartedActivity(), "River Song 45");
    }
}
