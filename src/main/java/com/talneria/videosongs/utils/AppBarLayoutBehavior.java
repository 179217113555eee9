package com.talneria.videosongs.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The scrolling behaviour of the screens' app bars.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
}
