/*
 * Starts MainActivity and checks that Home shows main_image and hides sortButton. Each tab must
 * put its fragment in fragment_container, with the sort button visible only on Recent. Setting
 * "dark_theme" in the "settings" preferences must make a new MainActivity show main_image_dark.
 */
package com.talneria.videosongs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talneria.videosongs.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fragments.CategoryFragment;
import app.fragments.FavoriteFragment;
import app.fragments.RecentFragment;
import talneria.com.ntrteluguoldsongs.R;

/** The start on the home screen and the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    private static int homeImage(MainActivity activity) {
        // The shadow drawable records the resource it was created from, which tells which home
        // image was set.
        return shadowOf(((ImageView) activity.findViewById(R.id.main_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsOnHomeLightOrDarkAndNavigatesToEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitUntil(() -> activity.findViewById(R.id.main_image) != null);
        assertEquals(R.drawable.main_image, homeImage(activity));
        assertEquals(View.GONE, activity.sortButton.getVisibility());

        activity.findViewById(R.id.navigation_recent).performClick();
        AppHost.waitUntil(() -> screen(activity) instanceof RecentFragment);
        assertEquals(View.VISIBLE, activity.sortButton.getVisibility());
        activity.findViewById(R.id.navigation_category).performClick();
        AppHost.waitUntil(() -> screen(activity) instanceof CategoryFragment);
        assertEquals(View.GONE, activity.sortButton.getVisibility());
        activity.findViewById(R.id.navigation_favorite).performClick();
        AppHost.waitUntil(() -> screen(activity) instanceof FavoriteFragment);

        // commit() writes at once, so the next MainActivity reads dark_theme as true when it is
        // created.
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("dark_theme", true).commit();
        MainActivity dark = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitUntil(() -> dark.findViewById(R.id.main_image) != null);
        assertEquals(R.drawable.main_image_dark, homeImage(dark));
    }

    private static Object screen(MainActivity activity) {
        // Returns the fragment that currently fills fragment_container, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
