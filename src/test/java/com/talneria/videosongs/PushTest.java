/*
 * Opens the detail for video "45" and sends local broadcasts to it. A "registrationComplete"
 * broadcast must raise no dialog. A "pushNotification" broadcast must raise an alert with the
 * pushed title and message. That alert's positive button must start the detail for the pushed id
 * "6", whose screen then shows "Drum Beat 6".
 */
package com.talneria.videosongs;

import static com.talneria.videosongs.VideoDetailTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talneria.videosongs.activities.ActivityNotificationDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushToAnOpenDetailOffersTheVideoAndOpensIt() throws Exception {
        AppHost.start();
        ActivityNotificationDetail open = open("45");
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(open);
        broadcasts.sendBroadcast(new Intent("registrationComplete").putExtra("id", "6"));
        // Runs the main looper's pending work so the broadcast has been handled before the
        // no-dialog check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        broadcasts.sendBroadcast(new Intent("pushNotification").putExtra("id", "6")
                .putExtra("title", "New video").putExtra("message", "Drum Beat 6 is here"));
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is read from appcompat's alertTitle view and the message from
        // android.R.id.message.
        assertEquals("New video", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Drum Beat 6 is here", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The start happens after the button click has been handled, so the test waits for it
        // before taking the intent.
        AppHost.waitUntil(() -> shadowOf(open).peekNextStartedActivity() != null);
        Intent intent = shadowOf(open).getNextStartedActivity();
        assertDetail(intent, "6");
        // Builds that intent's screen with VideoDetailTest.open and checks it loaded video "6".
        assertTrue(AppHost.visibleTexts(open(intent)).contains("Drum Beat 6"));
    }
}
