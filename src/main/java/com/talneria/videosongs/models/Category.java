/*
 * A category as parsed from JSON; Serializable so it can go whole into an Intent extra.
 */
package com.talneria.videosongs.models;

import java.io.Serializable;

public class Category implements Serializable {

    public String cid;
    public String category_name;
    public String category_image;
    public int video_count;

}
