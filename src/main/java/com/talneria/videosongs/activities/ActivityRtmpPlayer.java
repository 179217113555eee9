package com.talneria.videosongs.activities;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Plays an rtmp:// or rtsp:// "url" as a plain stream on ActivityVideoPlayer's player. No RTMP or
 * RTSP extension is served here, so a stream that can't be played ends in the Retry / No dialog.
 */
public class ActivityRtmpPlayer extends ActivityVideoPlayer {

    @Override
    protected MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        return new ProgressiveMediaSource.Factory(createDefaultDataSourceFactory(DefaultBandwidthMeter.getSingletonInstance(this)))
                .createMediaSource(MediaItem.fromUri(uri));
    }
}
