package com.talneria.videosongs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings the app ships with, kept in the "ad_config" preferences. A unit id of "0" turns
 * that unit off; ads stay off until the status is "on".
 */
public class AdConfig {

    private final SharedPreferences prefs;

    public AdConfig(Context context) {
        prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public String getAdStatus() {
        return prefs.getString("ad_status", "off");
    }

    // admob, fan or startapp
    public String getAdType() {
        return prefs.getString("ad_type", "admob");
    }

    public String getAdmobBannerId() {
        return prefs.getString("admob_banner_id", "0");
    }

    public String getAdmobInterstitialId() {
        return prefs.getString("admob_interstitial_id", "0");
    }

    public String getAdmobNativeId() {
        return prefs.getString("admob_native_id", "0");
    }

    public String getFanBannerId() {
        return prefs.getString("fan_banner_id", "0");
    }

    public String getFanInterstitialId() {
        return prefs.getString("fan_interstitial_id", "0");
    }

    public String getFanNativeId() {
        return prefs.getString("fan_native_id", "0");
    }

    public String getStartappAppId() {
        return prefs.getString("startapp_app_id", "0");
    }

    // an interstitial shows on every Nth opening of a video
    public int getInterstitialInterval() {
        return prefs.getInt("interstitial_interval", 3);
    }

    // a list row holds a native ad when its position modulo the interval equals the offset
    public int getAdInterval() {
        return prefs.getInt("native_ad_interval", 8);
    }

    public int getAdOffset() {
        return prefs.getInt("native_ad_offset", 4);
    }

    public String getYoutubeApiKey() {
        return prefs.getString("youtube_api_key", "0");
    }
}
