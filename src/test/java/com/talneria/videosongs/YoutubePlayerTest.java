/*
 * Starts the YouTube player screen with a video_id extra under Robolectric, where no YouTube
 * service is installed. It waits for an AlertDialog to appear, then checks that the dialog is
 * showing and carries the service-missing message.
 */
package com.talneria.videosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.talneria.videosongs.activities.ActivityYoutubePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Without the YouTube service the player screen shows the service's recoverable error dialog. */
@RunWith(RobolectricTestRunner.class)
public class YoutubePlayerTest {

    @Test
    public void missingServiceShowsErrorDialog() throws Exception {
        AppHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityYoutubePlayer.class);
        intent.putExtra("video_id", "ors-6ILi8IH");
        Robolectric.buildActivity(ActivityYoutubePlayer.class, intent).setup();
        // The dialog may appear only after setup returns, so the test waits for it instead of
        // checking at once.
        AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // shadowOf supplies the message text, which the platform AlertDialog has no getter for.
        assertEquals("The YouTube service is missing on this device.", shadowOf(dialog).getMessage().toString());
    }
}
