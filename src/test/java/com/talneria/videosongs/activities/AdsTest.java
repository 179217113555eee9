/*
 * Writes an ad_config SharedPreferences set that turns ads on for one network before building the
 * screen under test. It then opens the category list and the main screen's recent tab to check the
 * banner containers and native-ad slots, and taps video rows to follow the interstitial counter.
 * loadedList waits for the list to fill and idles the main looper, so that callbacks posted there,
 * such as failed ad loads, have run before any view is checked.
 */
package com.talneria.videosongs.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talneria.videosongs.AppHost;
import com.talneria.videosongs.models.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import talneria.com.ntrteluguoldsongs.R;

/** AdConfig turns on one network's banner, native rows and interstitial rule; the stand-ins deliver no ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * commit writes synchronously, so the activity built right after this call reads these values.
     */
    private static void adsOn(String network, int interstitialInterval) {
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit()
                .putString("ad_status", "on").putString("ad_type", network)
                .putString("admob_banner_id", "b").putString("admob_native_id", "n").putString("admob_interstitial_id", "i")
                .putString("fan_banner_id", "b").putString("fan_native_id", "n").putString("fan_interstitial_id", "i")
                .putString("startapp_app_id", "a")
                .putInt("interstitial_interval", interstitialInterval)
                .putInt("native_ad_interval", 3).putInt("native_ad_offset", 0).commit();
    }

    private static ActivityVideoByCategory openCategory() {
        // The category is passed as the key.EXTRA_OBJC extra, and its cid picks which videos the
        // list shows.
        Category category = new Category();
        category.cid = "1";
        category.category_name = "Melodies";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoByCategory.class);
        intent.putExtra("key.EXTRA_OBJC", category);
        return Robolectric.buildActivity(ActivityVideoByCategory.class, intent).setup().get();
    }

    private static RecyclerView loadedList(android.app.Activity activity) {
        AppHost.waitUntil(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() > 0);
        // Idles the main looper after the rows appear, so posted callbacks, such as ad load
        // failures, run before the caller checks any view.
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.recyclerView);
    }

    /** Taps the first video row (the ripple layout hands its click listener to its child). */
    private static void tapFirstRow(RecyclerView list) {
        ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent)).getChildAt(0).performClick();
    }

    @Test
    public void bannersAndNativeSlotsEndHiddenAfterFailedLoads() {
        // The three arrays run in parallel: index i gives a network, its banner container and its
        // native slot inside a list row.
        String[] networks = {"admob", "fan", "startapp"};
        int[] banners = {R.id.admob_banner_view_container, R.id.fan_banner_view_container, R.id.startapp_banner_view_container};
        int[] slots = {R.id.native_template, R.id.lyt_fan_native, R.id.lyt_startapp_native};
        for (int i = 0; i < networks.length; i++) {
            adsOn(networks[i], 3);
            ActivityVideoByCategory category = openCategory();
            loadedList(category);
            ViewGroup banner = category.findViewById(banners[i]);
            // One child means the banner view was added to the container, and GONE means the
            // container was hidden again after the load failed.
            assertEquals(networks[i], 1, banner.getChildCount());
            assertEquals(networks[i], View.GONE, banner.getVisibility());

            // The main screen's recent tab holds a list whose first row carries the native slot,
            // which is checked for the same network.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.navigation_recent).performClick();
            RecyclerView list = loadedList(main);
            View slotRow = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(networks[i], View.GONE, slotRow.findViewById(slots[i]).getVisibility());
        }
    }

    @Test
    public void interstitialCounterFollowsInterval() {
        adsOn("startapp", 3);
        ActivityVideoByCategory activity = openCategory();
        RecyclerView list = loadedList(activity);
        // Taps one to three expect 2, 3 and 1: the counter climbs to the interval of 3, and the
        // next tap brings it back to 1.
        int[] expected = {2, 3, 1};
        for (int counter : expected) {
            tapFirstRow(list);
            // getNextStartedActivity removes the intent it returns, so each tap's launch is
            // checked on its own.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ActivityNotificationDetail.class.getName(), next.getComponent().getClassName());
            assertEquals(counter, activity.adCounter);
        }

        // AdMob counts a tap only while an interstitial is loaded, and its stand-in loads none.
        adsOn("admob", 3);
        activity = openCategory();
        tapFirstRow(loadedList(activity));
        // The detail screen still opens with an id for the tap, while the counter stays at 1.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasExtra("id"));
        assertEquals(1, activity.adCounter);
    }
}
