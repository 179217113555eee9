/*
 * Gson target for paged video and search lists; a missing count_total stays -1.
 */
package com.talneria.videosongs.callbacks;

import com.talneria.videosongs.models.Video;

import java.util.ArrayList;
import java.util.List;

public class CallbackListVideo {

    public String status = "";
    public int count_total = -1;
    public List<Video> posts = new ArrayList<>();

}
