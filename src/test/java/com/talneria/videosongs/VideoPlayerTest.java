/*
 * Drives the video player screen under Robolectric against a local HTTP server that serves a
 * generated silent WAV at /clip.wav and a 404 for any other path. setUp starts AppHost and a fresh
 * server on a free port for each test, and tearDown stops that server. The helpers build the
 * activity with the url extra, and awaitErrorDialog polls until a new error dialog appears. The
 * tests check that playback loads and the fullscreen icon toggles, that a missing file brings the
 * Retry and No dialog, and that the player pauses, resumes and ends its thread as the lifecycle
 * moves.
 */
package com.talneria.videosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sun.net.httpserver.HttpServer;
import com.talneria.videosongs.activities.ActivityVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import talneria.com.ntrteluguoldsongs.R;

/** The ExoPlayer screen plays the "url" extra, toggles fullscreen, and offers Retry / No when loading fails. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * Recreated in every setUp, so each test gets its own port, which the tests read back through
     * getAddress to build their urls.
     */
    private HttpServer media;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        byte[] wav = silentWav();
        // Port 0 lets the system pick any free port, and a backlog of 0 means the system default.
        media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        media.createContext("/", exchange -> {
            // Only this exact path is served; any other path, such as /missing.wav, gets a 404.
            boolean found = exchange.getRequestURI().getPath().equals("/clip.wav");
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            // A length of -1 tells HttpServer that no body follows, which the 404 needs; a 200
            // announces the exact WAV length.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? wav.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(wav);
                }
            }
        });
        media.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        media.stop(0);
    }

    /** 0.3 s of 16-bit mono silence at 8 kHz in a RIFF/WAVE file. */
    static byte[] silentWav() {
        // 8000 samples per second for 0.3 s gives 2400 samples, and at 2 bytes each that is 4800
        // data bytes. Writing it as 8000 * 3 / 10 keeps the arithmetic in integers.
        int data = 8000 * 3 / 10 * 2;
        // 44 header bytes precede the samples, and WAV fields are little-endian; the sample bytes
        // stay zero from allocate, which is the silence.
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus 8, so 36 + 4800. The fmt chunk is 16 bytes long
        // and gives PCM format 1, 1 channel, 8000 Hz, a byte rate of 8000 × 2 = 16000, a block
        // align of 2 and 16 bits per sample.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        return b.array();
    }

    static ActivityVideoPlayer open(Class<? extends ActivityVideoPlayer> screen, String url) {
        return start(screen, url).get();
    }

    /**
     * Returns the controller after setup has resumed the activity, so the lifecycle test can
     * pause, stop and destroy it later; open keeps only the activity.
     */
    static <T extends ActivityVideoPlayer> ActivityController<T> start(Class<T> screen, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("url", url);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Waits for a new "Oops!" dialog (a 404 is retried by the player for some seconds first). */
    static AlertDialog awaitErrorDialog(Dialog previous) {
        // Allows up to five waits. Each wait that times out throws AssertionError, which is
        // swallowed, and the loop checks again while the latest dialog is still the previous one.
        for (int i = 0; i < 5 && ShadowDialog.getLatestDialog() == previous; i++) {
            try {
                AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != previous);
            } catch (AssertionError stillLoading) {
                // the player's load retries run on real time
            }
        }
        // If all five waits time out, this is still the previous dialog and the assertNotSame
        // below fails the test.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(previous, dialog);
        assertTrue(dialog.isShowing());
        // The title is read from AppCompat's alertTitle view inside the dialog layout.
        assertEquals("Oops!", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void playsUrlAndTogglesFullscreen() {
        ActivityVideoPlayer activity = open(ActivityVideoPlayer.class, "http://127.0.0.1:" + media.getAddress().getPort() + "/clip.wav");
        // The progress bar turning GONE is taken to mean that the clip has loaded.
        AppHost.waitUntil(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        View playerView = activity.findViewById(R.id.exoPlayerView);
        View icon = playerView.findViewById(R.id.exo_fullscreen_icon);
        icon.performClick();
        // The first click makes the player match its parent. The second click brings back 200 dp
        // converted to pixels by density, which is 200 px at density 1.0.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, playerView.getLayoutParams().height);
        icon.performClick();
        assertEquals((int) (200 * activity.getResources().getDisplayMetrics().density), playerView.getLayoutParams().height);
        activity.onBackPressed();
    }

    @Test
    public void failedLoadOffersRetryAndNo() {
        Activity activity = open(ActivityVideoPlayer.class, "http://127.0.0.1:" + media.getAddress().getPort() + "/missing.wav");
        // Passing null as the previous dialog means any dialog that shows up counts as new.
        AlertDialog first = awaitErrorDialog(null);

        // Retry loads the url again, which fails again and brings a new dialog.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog second = awaitErrorDialog(first);

        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Drains the main looper so that anything the No handler posted runs before isFinishing is
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingPausesAndDestroyReleasesThePlayer() {
        ActivityController<ActivityVideoPlayer> screen = start(ActivityVideoPlayer.class, "http://127.0.0.1:" + media.getAddress().getPort() + "/clip.wav");
        // Takes the player right after setup so that this same instance can be checked after each
        // lifecycle change.
        ExoPlayer player = (ExoPlayer) ((PlayerView) screen.get().findViewById(R.id.exoPlayerView)).getPlayer();

        // Home or the task switcher stops the screen: playback pauses, and coming back plays on.
        screen.pause().stop();
        assertFalse(player.getPlayWhenReady());
        screen.start().resume();
        assertTrue(player.getPlayWhenReady());

        // Leaving other than by Back (a recreation, the system) ends the player's thread too.
        screen.pause().stop().destroy();
        // The playback thread is fetched after destroy, and the wait passes only once that thread
        // has ended.
        Thread playback = player.getPlaybackLooper().getThread();
        AppHost.waitUntil(() -> !playback.isAlive());
    }
}
