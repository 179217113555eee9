/*
 * Hosts the main screens in one container and swaps them from the bottom navigation. showScreen
 * builds a new fragment for the chosen item, shows the sort button only for the recent screen,
 * sets the toolbar title from the item and replaces the container's fragment. The activity starts
 * on the home screen.
 */
package com.talneria.videosongs.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talneria.videosongs.utils.AppUtils;

import app.fragments.CategoryFragment;
import app.fragments.FavoriteFragment;
import app.fragments.HomeFragment;
import app.fragments.RecentFragment;

import talneria.com.ntrteluguoldsongs.R;

public class MainActivity extends AppCompatActivity {

    // bound by RecentFragment to its sort dialog, so it shows only with that screen
    public ImageButton sortButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupWindow(this);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Looked up before the first showScreen, which sets its visibility.
        sortButton = findViewById(R.id.sortButton);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(this::showScreen);
        // On recreation the fragment manager restores the shown fragment itself, so adding home
        // again would replace it.
        if (savedInstanceState == null) {
            showScreen(navigation.getMenu().findItem(R.id.navigation_home));
        }
    }

    private boolean showScreen(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.navigation_recent:
                fragment = new RecentFragment();
                break;
            case R.id.navigation_category:
                fragment = new CategoryFragment();
                break;
            case R.id.navigation_favorite:
                fragment = new FavoriteFragment();
                break;
            // Any id not listed, including home, falls back to the home screen.
            default:
                fragment = new HomeFragment();
        }
        sortButton.setVisibility(item.getItemId() == R.id.navigation_recent ? View.VISIBLE : View.GONE);
        getSupportActionBar().setTitle(item.getTitle());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        // Returning true lets the bottom navigation mark the item as selected.
        return true;
    }
}
