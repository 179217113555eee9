/*
 * Callback for a tap on a search result row, with its video.
 */
package com.talneria.videosongs.adapters;

import android.view.View;

import com.talneria.videosongs.models.Video;

public interface AdapterSearch$OnItemClickListener {
    void onItemClick(View view, Video obj, int position);
}
