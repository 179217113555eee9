package com.talneria.videosongs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import talneria.com.ntrteluguoldsongs.R;

/**
 * The display settings kept in the "settings" preferences: dark theme, video row layout
 * (0 default, 1 compact), category layout (0 list, 1 grid) and the chosen sort order.
 */
public class ThemeHelper {

    private final Context context;
    private final SharedPreferences prefs;

    public ThemeHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isDarkTheme() {
        return prefs.getBoolean("dark_theme", false);
    }

    public int getViewType() {
        return prefs.getInt("video_view_type", 0);
    }

    // 0 most viewed, 1 oldest, 2 newest
    public int getSortOrder() {
        return prefs.getInt("sort_order", 2);
    }

    public void setSortOrder(int order) {
        prefs.edit().putInt("sort_order", order).apply();
    }

    public int getColumnCount() {
        return prefs.getInt("column_count", 1);
    }

    public int getCategoryLayoutType() {
        return prefs.getInt("category_layout_type", 0);
    }

    public void applyTheme() {
        int color = isDarkTheme() ? R.color.colorBackgroundDark : R.color.colorBackgroundLight;
        ((Activity) context).getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(context, color));
    }
}
