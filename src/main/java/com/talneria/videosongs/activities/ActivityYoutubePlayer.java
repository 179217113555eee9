/*
 * Plays one YouTube video, chosen by the video_id extra, in a full-screen YouTube player view.
 * onCreate starts player initialization with the API key from AdConfig. On success, a listener
 * with empty callbacks is attached and the video is loaded unless the player state was restored.
 * On failure, the library's recovery dialog is shown under request code 1, or else a toast. When
 * that dialog returns, onActivityResult starts initialization again.
 */
package com.talneria.videosongs.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import com.talneria.videosongs.utils.AdConfig;

import talneria.com.ntrteluguoldsongs.R;

public class ActivityYoutubePlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    AdConfig keyProvider;
    private String videoId;
    private YouTubePlayerView playerView;
    private EmptyPlaybackListener playbackListener;

    /**
     * requestWindowFeature must come before setContentView; the title bar is removed and the
     * window is set to fullscreen before the layout is inflated.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_youtube);

        keyProvider = new AdConfig(this);

        Intent intent = getIntent();
        if (intent != null) {
            videoId = intent.getStringExtra("video_id");
        }

        playerView = findViewById(R.id.youtube_view);
        playerView.initialize(keyProvider.getYoutubeApiKey(), this);

        playbackListener = new EmptyPlaybackListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    protected YouTubePlayer.Provider getPlayerProvider() {
        return playerView;
    }

    /**
     * Only request code 1, the code given to getErrorDialog, restarts initialization; any result
     * code leads to a new attempt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            getPlayerProvider().initialize(keyProvider.getYoutubeApiKey(), this);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
        player.setPlayerStateChangeListener(playbackListener);
        // restored is true when the player brings back its own earlier state, and calling
        // loadVideo then would start the video over.
        if (!restored) {
            player.loadVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors get the library's dialog, whose result comes back through
        // onActivityResult; all other errors only show the error_player toast.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, 1).show();
        } else {
            String errorMessage =
                    getResources().getString(R.string.error_player);
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every callback is empty, so registering this listener means no player state change has any
     * effect here.
     */
    private final class EmptyPlaybackListener implements YouTubePlayer.PlayerStateChangeListener {
        @Override
        public void onLoaded(String s) {
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason reason) {
        }

        @Override
        public void onVideoStarted() {
        }

        @Override
        public void onVideoEnded() {
        }
    }

}
