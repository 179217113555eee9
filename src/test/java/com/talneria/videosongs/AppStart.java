/*
 * Launches MainActivity under Robolectric after AppHost.start(). It then walks the bottom
 * navigation from Home to Recent to Categories and prints the texts AppHost.visibleTexts finds on
 * each screen. It has no assertions, and each print runs only after its waitUntil condition holds.
 */
package com.talneria.videosongs;

import android.view.View;

import com.talneria.videosongs.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import talneria.com.ntrteluguoldsongs.R;

/** The app's start here: MainActivity in Robolectric with the content server stand-in, printing what each first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is true from the start, so the wait step alone runs before Home is
        // printed.
        AppHost.waitUntil(() -> true);
        System.out.println("Home: " + AppHost.visibleTexts(activity));
        activity.findViewById(R.id.navigation_recent).performClick();
        // Recent counts as ready once its list exists and the shimmer placeholder has been set to
        // GONE.
        AppHost.waitUntil(() -> activity.findViewById(R.id.recyclerView) != null
                && activity.findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE);
        System.out.println("Recent: " + AppHost.visibleTexts(activity));
        activity.findViewById(R.id.navigation_category).performClick();
        // Categories count as loaded once some text ends in " Videos", the count label a category
        // row shows (for example "22 Videos").
        AppHost.waitUntil(() -> AppHost.visibleTexts(activity).stream().anyMatch(text -> text.endsWith(" Videos")));
        System.out.println("Categories: " + AppHost.visibleTexts(activity));
    }
}
