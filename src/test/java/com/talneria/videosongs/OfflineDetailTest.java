/*
 * Removes the active network and taps a favourites row. The tap opens ActivityVideoDetailOffline,
 * which must show the stored Video's fields from the db, toggle the favourite, share, and refuse
 * to play. The Video is stored before the network is removed and the favourites tab opened.
 */
package com.talneria.videosongs;

import static com.talneria.videosongs.VideoDetailTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.talneria.videosongs.activities.ActivityVideoDetailOffline;
import com.talneria.videosongs.activities.MainActivity;
import com.talneria.videosongs.models.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.data.local.db.FavoritesDb;
import talneria.com.ntrteluguoldsongs.R;

@RunWith(RobolectricTestRunner.class)
public class OfflineDetailTest {

    @Test
    public void openedFromFavouritesWithoutNetwork() throws Exception {
        AppHost.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FavoritesDb db = new FavoritesDb(main);
        // 27115 views should show as "27.1K Views"; duration "04:01" and category "Duets" (the
        // action bar title) are read back too.
        db.addFavorite(new Video("Duets", "9", "Two Hearts 9", "clip9.mp4", "", "", "04:01", "", "url", 27115, ""));
        // A null active network is how the shadow ConnectivityManager reports that no connection
        // exists.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.navigation_favorite).performClick();
        AppHost.waitUntil(() -> main.findViewById(R.id.lyt_parent) != null);
        Intent intent = tap(main, row(main.findViewById(R.id.recyclerView)));
        assertEquals(ActivityVideoDetailOffline.class.getName(), intent.getComponent().getClassName());

        ActivityVideoDetailOffline detail = Robolectric.buildActivity(ActivityVideoDetailOffline.class, intent).setup().get();
        assertTrue(AppHost.visibleTexts(detail).containsAll(List.of("Two Hearts 9", "04:01", "27.1K Views")));
        assertEquals("Duets", detail.getSupportActionBar().getTitle());
        // The video starts as a favourite, so the first click removes it and the second stores it
        // again.
        detail.findViewById(R.id.img_favorite).performClick();
        assertEquals(0, db.findByVid("9").size());
        detail.findViewById(R.id.img_favorite).performClick();
        assertEquals("Two Hearts 9", db.findByVid("9").get(0).video_title);
        assertShare(tap(detail, detail.findViewById(R.id.btn_share)), "Two Hearts 9");

        // Without network the thumbnail tap starts nothing (tap returns null) and shows the
        // network_required toast.
        assertNull(tap(detail, detail.findViewById(R.id.video_thumbnail)));
        assertEquals(detail.getString(R.string.network_required), ShadowToast.getTextOfLatestToast());
    }
}
