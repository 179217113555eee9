/*
 * Tests ActivityNotificationDetail, which is built from an intent with a video id in the "id"
 * extra. Its static helpers are also used by FavoriteFragmentTest, OfflineDetailTest and PushTest.
 * open builds the screen and waits until it has loaded or failed; row, tap, assertDetail and
 * assertShare cover tapping rows and checking the intents that follow. The tests cover opening
 * from Recent with suggestions, the favourite toggle and share, the player each video type starts,
 * and failure with retry.
 */
package com.talneria.videosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talneria.videosongs.activities.ActivityNotificationDetail;
import com.talneria.videosongs.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Collections;
import java.util.List;

import app.data.local.db.FavoritesDb;
import talneria.com.ntrteluguoldsongs.R;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // the view counter calls the app's own host, which is not on this machine
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
    }

    static ActivityNotificationDetail open(Intent intent) {
        ActivityNotificationDetail a = Robolectric.buildActivity(ActivityNotificationDetail.class, intent).setup().get();
        // Waits for either outcome, so callers can check the failed layout too; open itself does
        // not say which one happened.
        AppHost.waitUntil(() -> loaded(a) || a.findViewById(R.id.lyt_failed_home).isShown());
        return a;
    }

    static ActivityNotificationDetail open(String vid) {
        // Builds an explicit intent that carries only the "id" extra.
        return open(new Intent(RuntimeEnvironment.getApplication(), ActivityNotificationDetail.class).putExtra("id", vid));
    }

    static boolean loaded(Activity a) {
        // The detail counts as loaded once its main content layout is shown.
        return a.findViewById(R.id.lyt_main_content).isShown();
    }

    /** A row's ripple layout hands its clicks to its child. */
    static View row(View item) {
        return ((ViewGroup) item.findViewById(R.id.lyt_parent)).getChildAt(0);
    }

    static Intent tap(Activity a, View v) {
        v.performClick();
        // Returns the next started activity's intent, or null when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertDetail(Intent intent, String vid) {
        assertEquals(ActivityNotificationDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals(vid, intent.getStringExtra("id"));
    }

    static void assertShare(Intent intent, String title) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // The share text must start with the title followed by a newline; what comes after is not
        // checked.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith(title + "\n"));
    }

    @Test
    public void openedFromRecentShowsServerDetailAndSuggestions() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_recent).performClick();
        AppHost.waitUntil(() -> main.findViewById(R.id.lyt_parent) != null);
        Intent intent = tap(main, row(main.findViewById(R.id.recyclerView)));
        assertDetail(intent, "45");
        ActivityNotificationDetail detail = open(intent);
        // 10.3K Views is how the detail formats this video's view count.
        assertTrue(AppHost.visibleTexts(detail).containsAll(List.of("River Song 45", "Melodies", "02:45", "10.3K Views")));

        RecyclerView suggested = detail.findViewById(R.id.recycler_view_suggested);
        // Suggestions arrive after the detail itself, so the test waits until five rows are shown.
        AppHost.waitUntil(() -> suggested.isShown() && suggested.getChildCount() == 5);
        // Six visible "Melodies" texts are expected once the five suggested rows are shown with
        // the detail.
        assertEquals(6, Collections.frequency(AppHost.visibleTexts(detail), "Melodies"));
        // The first suggestion opens the detail for video "44".
        assertDetail(tap(detail, row(suggested.getChildAt(0))), "44");
    }

    @Test
    public void favouriteToggleAndShare() {
        ActivityNotificationDetail detail = open("6");
        FavoritesDb db = new FavoritesDb(detail);
        detail.findViewById(R.id.img_favorite).performClick();
        assertEquals("Drum Beat 6", db.findByVid("6").get(0).video_title);
        detail.findViewById(R.id.img_favorite).performClick();
        assertEquals(0, db.findByVid("6").size());
        assertShare(tap(detail, detail.findViewById(R.id.btn_share)), "Drum Beat 6");
    }

    @Test
    public void thumbnailStartsThePlayerTheTypeAsksFor() {
        // Each case gives a video id, the player class's simple name, the intent extra to read and
        // the ending that extra must have.
        String[][] cases = {{"1", "ActivityYoutubePlayer", "video_id", "ors-6ILi8IH"}, // youtube
                {"2", "ActivityVideoPlayer", "url", "/upload/video/clip2.mp4"}, // Upload
                {"7", "ActivityRtmpPlayer", "url", "rtmp://127.0.0.1:1935/live/stream7"},
                {"11", "ActivityRtmpPlayer", "url", "rtsp://127.0.0.1:8554/live/stream11"},
                {"4", "ActivityVideoPlayer", "url", "http://127.0.0.1:8089/media/clip4.mp4"}};
        for (String[] c : cases) {
            ActivityNotificationDetail detail = open(c[0]);
            Intent player = tap(detail, detail.findViewById(R.id.video_thumbnail));
            // The id is used as the assertion message, so a failure names the case.
            assertEquals(c[0], "com.talneria.videosongs.activities." + c[1], player.getComponent().getClassName());
            // Only the ending is compared, so what comes before it in the extra is not fixed here.
            assertTrue(c[0], player.getStringExtra(c[2]).endsWith(c[3]));
        }
    }

    @Test
    public void unknownIdOrServerDownShowsFailedAndRetryLoads() throws Exception {
        // An id the server has no video for ends in the failed layout.
        assertTrue(open("9999").findViewById(R.id.lyt_failed_home).isShown());
        AppHost.serverDown();
        ActivityNotificationDetail detail = open("3");
        assertTrue(detail.findViewById(R.id.lyt_failed_home).isShown());
        // After AppHost starts again, the retry button loads video "3" and hides the failed
        // layout.
        AppHost.start();
        detail.findViewById(R.id.failed_retry).performClick();
        AppHost.waitUntil(() -> loaded(detail));
        assertTrue(AppHost.visibleTexts(detail).contains("River Song 3"));
        assertTrue(!detail.findViewById(R.id.lyt_failed_home).isShown());
    }
}
