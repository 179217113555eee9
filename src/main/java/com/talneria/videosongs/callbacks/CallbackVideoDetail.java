/*
 * Gson target for one video's detail and its suggested videos; post stays null if absent.
 */
package com.talneria.videosongs.callbacks;

import com.talneria.videosongs.models.Video;

import java.util.ArrayList;
import java.util.List;

public class CallbackVideoDetail {

    public String status = "";
    public Video post = null;
    public List<Video> suggested = new ArrayList<>();

}
