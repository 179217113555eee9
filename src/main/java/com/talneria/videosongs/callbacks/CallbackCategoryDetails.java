/*
 * Gson target for one category's page of videos; count_total stays -1 and category null when the
 * JSON omits them.
 */
package com.talneria.videosongs.callbacks;

import com.talneria.videosongs.models.Category;
import com.talneria.videosongs.models.Video;

import java.util.ArrayList;
import java.util.List;

public class CallbackCategoryDetails {

    public String status = "";
    public int count_total = -1;
    public Category category = null;
    public List<Video> posts = new ArrayList<>();

}
