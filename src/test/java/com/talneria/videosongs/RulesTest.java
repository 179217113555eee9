/*
 * Checks three things with the Robolectric application context. FavoritesDb must keep stored
 * fields and order and handle removal. AppUtils must format view counts and parse dates.
 * ThemeHelper must store the sort order.
 */
package com.talneria.videosongs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talneria.videosongs.models.Video;
import com.talneria.videosongs.utils.AppUtils;
import com.talneria.videosongs.utils.ThemeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

import app.data.local.db.FavoritesDb;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void favouritesRoundTrip() {
        FavoritesDb db = new FavoritesDb(context);
        db.addFavorite(FavoriteFragmentTest.video("2", "Duet of Spring 2"));
        db.addFavorite(FavoriteFragmentTest.video("13", "Twin Voices 13"));
        Video found = db.findByVid("13").get(0);
        // Joins four stored fields into one string, so one assertion shows that each came back
        // unchanged.
        assertEquals("Twin Voices 13 clip13.mp4 12890 2020-04-02 10:14:00",
                found.video_title + " " + found.video_url + " " + found.total_views + " " + found.date_time);
        // "2" was added first and is listed first; after it is removed, only "13" is left.
        assertEquals("2", db.getAllFavorites().get(0).vid);
        // A Video built from only a vid is enough to remove the stored row.
        db.removeFavorite(new Video("2"));
        assertEquals(0, db.findByVid("2").size());
        assertEquals("13", db.getAllFavorites().get(0).vid);
        assertEquals(1, db.getAllFavorites().size());
    }

    @Test
    public void viewsDatesAndSortOrder() {
        // Counts under 1000 stay plain; 1200 gives "1.2K" and 3400000 gives "3.4M", one decimal
        // each.
        assertEquals("950", AppUtils.formatViews(950));
        assertEquals("1.2K", AppUtils.formatViews(1200));
        assertEquals("3.4M", AppUtils.formatViews(3400000));
        // GregorianCalendar months start at 0, so 3 is April, matching "04" in the text.
        assertEquals(new GregorianCalendar(2020, 3, 2, 10, 14, 5).getTimeInMillis(), AppUtils.parseDateTime("2020-04-02 10:14:05"));
        // Text that is not in the date format parses to 0.
        assertEquals(0, AppUtils.parseDateTime("yesterday"));
        new ThemeHelper(context).setSortOrder(0);
        assertEquals(0, new ThemeHelper(context).getSortOrder());
    }
}
