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

import c.a.b.b.e_2;
import c.a.b.b.f0;
import c.a.b.b.g0;
import c.a.b.b.h;
import c.a.b.b.p0.i;
import c.a.b.b.p0.k;
import c.a.b.b.p0.s;
import c.a.b.b.p0.x.j;
import c.a.b.b.p0.y.d_2;
import c.a.b.b.s0.g;
import c.a.b.b.s0.l;
import c.a.b.b.s0.n;
import c.a.b.b.s0.p;
import c.a.b.b.s0.r;
import c.a.b.b.t0.a0;
import c.a.b.b.w;
import c.a.b.b.y;

import com.google.android.exoplayer2.ui.PlayerView;

import talneria.com.ntrteluguoldsongs.R;

/**
 * Plays the "url" extra in a PlayerView. The source builder is chosen from the URL's inferred
 * type.
 */
public class ActivityVideoPlayer extends AppCompatActivity {

    String url;
    private ProgressBar progressBar;
    private PlayerView playerView;
    private f0 player;
    private g.a_2 dataSourceFactory;
    /**
     * Static, so every instance of this activity shares one meter.
     */
    private static final l bandwidthMeter = new l();
    private ImageView fullscreenIcon;
    private Handler handler;

    boolean fullscreen = false;

    /**
     * true passes the shared bandwidthMeter, false passes null.
     */
    private g.a_2 createDataSourceFactory(boolean useBandwidthMeter) {
        return createDefaultDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Only types 0 to 3 are handled. Any other value throws IllegalStateException, which neither
     * onCreate nor loadMedia catches. Cases 0 and 1 take dataSourceFactory plus a second factory
     * built without the meter.
     */
    private k buildMediaSource(Uri uri, String overrideExtension) {
        // overrideExtension gets a leading dot, e.g. "m3u8" is checked as ".m3u8".
        int type = TextUtils.isEmpty(overrideExtension) ? a0.E(uri)
                : a0.F("." + overrideExtension);
        switch (type) {
            case 0:
                return new c.a.b.b.p0.w.d_2.e_2(new c.a.b.b.p0.w.g.a_2(dataSourceFactory), createDataSourceFactory(false)).a(uri);
            case 1:
                return new d_2.b_2(new c.a.b.b.p0.y.a_2.a_3(dataSourceFactory), createDataSourceFactory(false)).a(uri);
            case 2:
                return new j.b_2(dataSourceFactory).a(uri);
            case 3:
                return new i.b_2(dataSourceFactory).a(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }


    /**
     * Both branches read and then flip fullscreen at the end, which keeps the icon, bars,
     * orientation and size in step. Any new exit path must flip it too.
     */
    private void toggleFullscreen(View view) {
        if (fullscreen) {
            fullscreenIcon.setImageDrawable(b.h.e.a_2.f(this, R.drawable.ic_fullscreen_open));
            getWindow().getDecorView().setSystemUiVisibility(0);

            if (x() != null) {
                x().y();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 200 dp converted to pixels, e.g. density 2.0 gives 400 px.
            params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
            playerView.setLayoutParams(params);

            fullscreen = false;
        } else {
            fullscreenIcon.setImageDrawable(b.h.e.a_2.f(this, R.drawable.ic_fullscreen_close));
            // Hides status and navigation bars. Leaving fullscreen sets visibility 0, which brings
            // them back.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            if (x() != null) {
                x().k();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);

            fullscreen = true;
        }
    }

    private void setupFullscreenButton() {
        // The icon lives inside the player's controller layout. playerView must be found first,
        // and that layout must contain exo_fullscreen_icon or setOnClickListener fails.
        fullscreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenIcon.setOnClickListener(this::toggleFullscreen);
    }

    public g.a_2 createDefaultDataSourceFactory(l bandwidthMeter) {
        return new n(this, bandwidthMeter, createHttpDataSourceFactory(bandwidthMeter));
    }

    public r.c_2 createHttpDataSourceFactory(l bandwidthMeter) {
        return new p(a0.C(this, "ExoPlayerDemo"), bandwidthMeter);
    }

    /**
     * Not cancelable, so the user must pick Retry, which rebuilds from the same url, or No, which
     * closes the activity.
     */
    public void showErrorDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                .f(android.R.drawable.ic_dialog_alert)
                .p("Oops!")
                .d(false)
                .h("Failed to load stream, probably the stream server currently down!")
                .l("Retry", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        loadMedia();
                    }
                })
                .i("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialogBuilder.r();
    }

    /**
     * Repeats the source setup from onCreate with the unchanged url.
     */
    public void loadMedia() {
        k videoSource = buildMediaSource(Uri.parse(url), null);
        player.a0(videoSource);
        player.q(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        player.e0();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");

        progressBar = findViewById(R.id.progressBar);

        // Must be built before buildMediaSource runs, since every case reads dataSourceFactory.
        dataSourceFactory = createDataSourceFactory(true);
        handler = new Handler();

        l trackBandwidthMeter = new l();
        c.a.b.b.g renderersFactory =
                new c.a.b.b.g(this);
        c.a.b.b.r0.a_2.a_3 trackSelectionFactory = new c.a.b.b.r0.a_2.a_3(trackBandwidthMeter);
        c.a.b.b.r0.c_2 trackSelector = new c.a.b.b.r0.c_2(trackSelectionFactory);
        e_2 loadControl = new e_2();
        player = c.a.b.b.j.c(renderersFactory, trackSelector, loadControl);

        playerView = findViewById(R.id.exoPlayerView);

        playerView.setPlayer(player);
        playerView.setUseController(true);
        playerView.requestFocus();

        setupFullscreenButton();

        k videoSource = buildMediaSource(Uri.parse(url), null);
        player.a0(videoSource);
        player.q(true);
        player.j(new y.b_2() {
            @Override
            public void l() {
            }

            @Override
            public void y(g0 timeline, Object manifest, int reason) {
                Log.d("ActivityStreamPlayer", "onTimelineChanged: ");
            }

            @Override
            public void F(s trackGroups, c.a.b.b.r0.g trackSelections) {
                Log.d("ActivityStreamPlayer", "onTracksChanged: " + trackGroups.b);
            }

            @Override
            public void d(boolean isLoading) {
                Log.d("ActivityStreamPlayer", "onLoadingChanged: " + isLoading);
            }

            @Override
            public void v(boolean playWhenReady, int playbackState) {
                Log.d("ActivityStreamPlayer", "onPlayerStateChanged: " + playWhenReady);
                // The progress bar is only ever hidden here, once the state equals 3. After a
                // retry it stays hidden.
                if (playbackState == 3) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void f(int repeatMode) {

            }

            @Override
            public void r(boolean shuffleModeEnabled) {

            }

            @Override
            public void j(h error) {
                // Every player error ends in the retry dialog.
                Log.e("ActivityStreamPlayer", "onPlayerError: ", error);
                player.e0();
                showErrorDialog();
            }

            @Override
            public void e(int reason) {
                Log.d("ActivityStreamPlayer", "onPositionDiscontinuity: true");
            }

            @Override
            public void c(w playbackParameters) {

            }

        });

        Log.d("INFO", "ActivityVideoPlayer");
    }
}
