package com.talneria.videosongs;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.talneria.videosongs.activities.ActivityRtmpPlayer;
import com.talneria.videosongs.activities.ActivityVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import talneria.com.ntrteluguoldsongs.R;

/** The stream player opens rtsp:// and rtmp:// URLs and ends in the Retry / No dialog when the stream can't play. */
@RunWith(RobolectricTestRunner.class)
public class RtmpPlayerTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void streamUrlsShowPlayerThenRetryDialog() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once leaves a port number with no listener, so
        // both streams fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // previous holds the dialog returned by the last round and is passed back in on the next
        // one.
        Dialog previous = null;
        for (String scheme : new String[]{"rtsp", "rtmp"}) {
            ActivityVideoPlayer activity = VideoPlayerTest.open(ActivityRtmpPlayer.class, scheme + "://127.0.0.1:" + port + "/live");
            assertTrue(scheme, activity.findViewById(R.id.exoPlayerView).isShown());
            previous = VideoPlayerTest.awaitErrorDialog(previous);
        }
    }
}
