// Stand-in for the YouTube Android Player API: no player here (the YouTube service is missing).
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
