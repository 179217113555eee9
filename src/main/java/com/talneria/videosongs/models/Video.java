/*
 * One video, parsed from the server's JSON or rebuilt from the favourites table. It is
 * Serializable so it can travel in Intent extras, and its field names match the JSON keys Gson
 * fills.
 */
package com.talneria.videosongs.models;

import java.io.Serializable;

public class Video implements Serializable {

    public String cat_id;
    public String category_name;
    public String vid;
    public String video_title;
    public String video_url;
    public String video_id;
    public String video_thumbnail;
    public String video_duration;
    public String video_description;
    public String video_type;
    public long total_views;
    public String date_time;

    public Video() {
    }

    /**
     * Only vid is set, for a video known by its id alone.
     */
    public Video(String vid) {
        this.vid = vid;
    }

    /**
     * The parameter order matches FavoritesDb's column order; cat_id is left null.
     */
    public Video(String category_name, String vid, String video_title, String video_url, String video_id, String video_thumbnail, String video_duration, String video_description, String video_type, long total_views, String date_time) {
        this.category_name = category_name;
        this.vid = vid;
        this.video_title = video_title;
        this.video_url = video_url;
        this.video_id = video_id;
        this.video_thumbnail = video_thumbnail;
        this.video_duration = video_duration;
        this.video_description = video_description;
        this.video_type = video_type;
        this.total_views = total_views;
        this.date_time = date_time;
    }

    public String getVid() {
        return vid;
    }

}
