/*
 * Static helpers shared by the screens: a network check, an ad request and banner size, a blocking
 * HTTP fetch, view-count and date formatting, and status bar colouring from ThemeHelper's
 * dark-theme setting. None keeps state between calls.
 */
package com.talneria.videosongs.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import talneria.com.ntrteluguoldsongs.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null info, which is reported as unavailable.
        return info != null && info.isConnected();
    }

    public static AdRequest getAdRequest(Activity activity) {
        return new AdRequest.Builder().build();
    }

    // an adaptive banner as wide as the screen
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Screen width in dp; for example, 1080 px at density 2.75 gives 392 after truncation.
        int width = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width);
    }

    // an HTTP GET: the body, or null when the request fails
    public static String fetchUrl(String url) {
        try {
            // Blocks the calling thread for the whole request, so it must not run on the main
            // thread.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getInputStream throws for status codes of 400 and above, and the catch below turns
            // that into null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads until read returns -1 at the end of the stream, at most 4096 bytes per
                // chunk.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    // 950 stays "950", 1200 becomes "1.2K", 3400000 "3.4M"
    public static String formatViews(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        // exp is the floor of log base 1000, so 1200 gives 1 and picks "KMBTPE".charAt(0), the K.
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.US, "%.1f%c", count / Math.pow(1000, exp), "KMBTPE".charAt(exp - 1));
    }

    // the server's "yyyy-MM-dd HH:mm:ss" to epoch millis; 0 when it can't be read
    public static long parseDateTime(String dateTime) {
        try {
            // Parsed in the device's default time zone; a null or malformed string throws and is
            // caught.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    // colours the status bar after the theme
    public static void setupWindow(Activity activity) {
        int color = new ThemeHelper(activity).isDarkTheme() ? R.color.colorToolbarDark : R.color.colorPrimaryDark;
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
    }
}
