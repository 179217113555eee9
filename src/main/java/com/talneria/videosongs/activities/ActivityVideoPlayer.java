/*
 * Plays the stream or file URL given as the url extra with ExoPlayer. onCreate builds a player
 * with its own bandwidth meter, track selector and load control, then builds a media source whose
 * kind is inferred from the URL, prepares it and starts it. A listener hides the progress bar once
 * the player is ready; on an error it stops the player and offers a retry dialog, and Retry
 * rebuilds the source through loadMedia. A static bandwidth meter feeds the data-source factories
 * used for network reads. The player is released on back and in onDestroy, and the fullscreen icon
 * switches between a 200dp portrait strip and a full landscape view.
 */
package com.talneria.videosongs.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.ui.PlayerView;

import talneria.com.ntrteluguoldsongs.R;

public class ActivityVideoPlayer extends AppCompatActivity {

    String url;
    private ProgressBar progressBar;
    private PlayerView playerView;
    private ExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    /**
     * Static and assigned in onCreate from the app-wide singleton; createDataSourceFactory(true)
     * reads it, so it must be set before dataSourceFactory is built.
     */
    private static DefaultBandwidthMeter bandwidthMeter;
    private ImageView fullscreenIcon;
    private Handler handler;

    /**
     * Records which of the two layouts toggleFullscreen applied last; it starts false, so the
     * first tap enters fullscreen.
     */
    boolean fullscreen = false;
    /**
     * Saved in onStop from the player's play-when-ready state and reapplied in onStart; it starts
     * true, so the first onStart keeps playing.
     */
    private boolean resumePlayback = true;

    /**
     * With true, the shared meter goes into both the upstream and the HTTP factories, so every
     * transfer feeds its estimate; with false, both factories are built without a meter.
     */
    private DataSource.Factory createDataSourceFactory(boolean useBandwidthMeter) {
        return createDefaultDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Only DASH, SmoothStreaming, HLS and other (progressive) types are handled. Any other value,
     * such as RTSP, throws IllegalStateException, which neither onCreate nor loadMedia catches.
     * DASH and SmoothStreaming take dataSourceFactory plus a second factory built without the meter.
     */
    protected MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        // When an override extension is given, its type is inferred from the dotted suffix instead
        // of from the URI. onCreate and loadMedia always pass null, so the URI decides: a URL
        // ending in .m3u8 maps to TYPE_HLS, .mpd to TYPE_DASH, and a plain .mp4 to TYPE_OTHER.
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri)
                : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), createDataSourceFactory(false)).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_SS:
                return new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), createDataSourceFactory(false)).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }


    /**
     * Each branch changes the icon, the system UI, the action bar, the orientation and the player
     * height together, then flips the flag, so they stay in step. Leaving fullscreen locks
     * portrait and turns 200dp into pixels by truncation: at density 1.5 that is (int)(200 * 1.5)
     * = 300 px. Entering fullscreen locks landscape and fills the parent.
     */
    private void toggleFullscreen(View view) {
        if (fullscreen) {
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_open));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The cast requires playerView's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
            playerView.setLayoutParams(params);

            fullscreen = false;
        } else {
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_close));
            // Hides status and navigation bars. Leaving fullscreen sets SYSTEM_UI_FLAG_VISIBLE, which
            // brings them back.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);

            fullscreen = true;
        }
    }

    /**
     * Looks the icon up inside playerView, so the controller layout must contain
     * exo_fullscreen_icon; this must run after playerView is found in onCreate.
     */
    private void setupFullscreenButton() {
        fullscreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenIcon.setOnClickListener(this::toggleFullscreen);
    }

    /**
     * The upstream factory takes the meter as its transfer listener and wraps an HTTP factory that
     * gets the same meter and a user-agent string from Util.getUserAgent; a null meter means no
     * listener is attached.
     */
    public DataSource.Factory createDefaultDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactory(this, bandwidthMeter, createHttpDataSourceFactory(bandwidthMeter));
    }

    public HttpDataSource.Factory createHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this, "ExoPlayerDemo")).setTransferListener(bandwidthMeter);
    }

    /**
     * Back and outside taps cannot close the dialog, so the user must choose Retry, which reloads
     * the same url through loadMedia, or No, which finishes the activity.
     */
    public void showErrorDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Oops!")
                .setCancelable(false)
                .setMessage("Failed to load stream, probably the stream server currently down!")
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        loadMedia();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialogBuilder.show();
    }

    /**
     * Repeats the media setup from onCreate on the existing player: onPlayerError stopped it, and
     * setMediaSource plus prepare take it out of idle before play-when-ready starts it again.
     */
    public void loadMedia() {
        MediaSource videoSource = buildMediaSource(Uri.parse(url), null);
        player.setMediaSource(videoSource);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * Releases the player after super.onBackPressed begins finishing the activity; onDestroy also
     * calls release.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        player.release();
    }

    /**
     * Reapplies the state onStop saved; on the first start resumePlayback is true, which matches
     * the play-when-ready set in onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
        player.setPlayWhenReady(resumePlayback);
    }

    /**
     * Pauses while the screen is out of sight; onStart plays on if it was playing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        resumePlayback = player.getPlayWhenReady();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is set before setContentView and hides the status bar for the whole
        // activity, apart from the immersive flags toggled later.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);

        Intent intent = getIntent();
        // The url extra must be present; ActivityVideoDetailOffline sends it for uploads and plain
        // URLs.
        url = intent.getStringExtra("url");

        progressBar = findViewById(R.id.progressBar);

        // The shared meter has to be assigned here, before createDataSourceFactory(true) reads it
        // on the next line.
        bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
        dataSourceFactory = createDataSourceFactory(true);
        handler = new Handler();

        // A separately built meter goes to the player for its own bandwidth estimates, while
        // data-source transfers report to the shared singleton assigned above.
        DefaultBandwidthMeter trackBandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(this);
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        player = new ExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector)
                .setLoadControl(loadControl).setBandwidthMeter(trackBandwidthMeter).build();

        playerView = findViewById(R.id.exoPlayerView);

        playerView.setPlayer(player);
        playerView.setUseController(true);
        playerView.requestFocus();

        setupFullscreenButton();

        // The same four steps as loadMedia, which is used for later retries.
        MediaSource videoSource = buildMediaSource(Uri.parse(url), null);
        player.setMediaSource(videoSource);
        player.prepare();
        player.setPlayWhenReady(true);
        player.addListener(new Player.Listener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Log.d("ActivityStreamPlayer", "onTimelineChanged: ");
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                Log.d("ActivityStreamPlayer", "onTracksChanged: " + tracks.getGroups().size());
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d("ActivityStreamPlayer", "onLoadingChanged: " + isLoading);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d("ActivityStreamPlayer", "onPlayerStateChanged: " + playWhenReady);
                // The progress bar is only ever hidden here, once the player is ready. After a
                // retry it stays hidden.
                if (playbackState == Player.STATE_READY) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            // Stops the player before showing the dialog, so it stays idle until Retry prepares it
            // again through loadMedia.
            @Override
            public void onPlayerError(PlaybackException error) {
                Log.e("ActivityStreamPlayer", "onPlayerError: ", error);
                player.stop();
                showErrorDialog();
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d("ActivityStreamPlayer", "onPositionDiscontinuity: true");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

        });

        Log.d("INFO", "ActivityVideoPlayer");
    }
}
