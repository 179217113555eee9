/*
 * Shows one video's details, which come in as extras on the launching Intent, and lets the user
 * favorite, share or play it. onCreate copies the extras into fields, sets up the toolbar and
 * looks up the views. bindVideoDetails then fills the views and wires the thumbnail and share
 * taps, and setupFavoriteButton sets the heart icon from FavoritesDb and wires toggling. Tapping
 * the thumbnail picks a player activity from type and url, then starts a background view-count
 * request. A BroadcastReceiver built in onCreate is registered in onResume for two local actions
 * and unregistered in onPause, and it acts only on pushNotification.
 */
package com.talneria.videosongs.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.talneria.videosongs.models.Video;
import com.talneria.videosongs.notification.NotificationHelper;
import com.talneria.videosongs.utils.AppBarLayoutBehavior;
import com.talneria.videosongs.utils.AppUtils;
import com.talneria.videosongs.utils.ThemeHelper;
import com.squareup.picasso.Picasso;

import app.data.local.db.FavoritesDb;

import talneria.com.ntrteluguoldsongs.R;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocpsoft.prettytime.PrettyTime;

public class ActivityVideoDetailOffline extends AppCompatActivity {

    int position;
    /**
     * Filled from the launching Intent in onCreate; a missing extra leaves its field null, and the
     * Video stored as a favorite is assembled from these same fields.
     */
    String categoryId, categoryName, videoVid, title, url, videoId, thumbnail, duration, description, type, dateTime;
    /**
     * Defaults to 0 when the total_views extra is absent, so the views line then shows the
     * formatted value of 0.
     */
    long totalViews;

    ImageView thumbnailView;
    TextView titleView, categoryNameView, durationView, totalViewsView, dateTimeView;
    WebView descriptionWebView;
    LinearLayout viewCountLayout, dateLayout;

    ImageButton favoriteButton, shareButton;
    BroadcastReceiver receiver;
    View rootView;
    Snackbar snackbar;
    FavoritesDb favoritesDb;
    ThemeHelper themeHelper;

    /**
     * Looks the video up by videoVid. No match adds a Video built from every current field, shows
     * a snackbar and switches to the filled icon. A match whose first row has the same vid is
     * removed through a Video holding only the vid, and the icon goes back to the outline. If the
     * first row carries some other vid, nothing changes. The icon rules here mirror
     * setupFavoriteButton, so the two must change together.
     */
    private void toggleFavorite(View view) {
        List<Video> favorite = favoritesDb.findByVid(videoVid);
        if (favorite.size() == 0) {
            favoritesDb.addFavorite(new Video(categoryName, videoVid, title, url, videoId, thumbnail, duration, description, type, totalViews, dateTime));
            snackbar = Snackbar.make(view, getResources().getString(R.string.favorite_added), Snackbar.LENGTH_SHORT);
            snackbar.show();
            favoriteButton.setImageResource(R.drawable.ic_fav);
        } else if (favorite.get(0).getVid().equals(videoVid)) {
            favoritesDb.removeFavorite(new Video(videoVid));
            snackbar = Snackbar.make(view, getResources().getString(R.string.favorite_removed), Snackbar.LENGTH_SHORT);
            snackbar.show();
            favoriteButton.setImageResource(R.drawable.ic_fav_outline);
        }
    }

    private void openVideo(View view) {
        if (AppUtils.isNetworkAvailable(this)) {
            if (type != null && type.equals("youtube")) {
                Intent intent = new Intent(this, ActivityYoutubePlayer.class);
                intent.putExtra("video_id", videoId);
                startActivity(intent);
            } else if (type != null && type.equals("Upload")) {
                Intent intent = new Intent(this, ActivityVideoPlayer.class);
                intent.putExtra("url", "http://media.example/app/upload/video/" + url);
                startActivity(intent);
            } else if (url != null && url.startsWith("rtmp://")) {
                Intent intent = new Intent(this, ActivityRtmpPlayer.class);
                intent.putExtra("url", url);
                startActivity(intent);
            } else if (url != null && url.startsWith("rtsp://")) {
                Intent intent = new Intent(this, ActivityRtmpPlayer.class);
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ActivityVideoPlayer.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            // Reached after any of the five launches, so every online tap sends one view-count
            // request; the offline branch never sends it.
            fetchTotalViews();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_required), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Html.fromHtml strips markup from the title and from the share_text resource, so plain text
     * is sent; the message is title, text and a fixed app-store link separated by blank lines,
     * offered to any app that handles ACTION_SEND with text/plain.
     */
    private void shareVideo(View view) {
        String shareTitle = Html.fromHtml(title).toString();
        String information = Html.fromHtml(getResources().getString(R.string.share_text)).toString();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n\n" + information + "\n\n" + "https://play.google.com/store/apps/details?id=talneria.com.ntrteluguoldsongs");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private void fetchTotalViews() {
        // videoVid is appended as the id query parameter exactly as it is, with no encoding.
        new FetchViewsTask().execute("http://media.example/app/api/get_total_views/?id=" + videoVid);
    }

    /**
     * Static, so it holds no reference to the activity. doInBackground fetches the URL through
     * AppUtils.fetchUrl off the main thread, and onPostExecute gets the body back on the main
     * thread.
     */
    private static class FetchViewsTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            return AppUtils.fetchUrl(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null or empty body is only logged, and no JSON parsing is attempted.
            if (s == null || s.length() == 0) {
                Log.d("TAG", "no data found!");
            } else {
                // A body that is not a JSON object with a result array throws JSONException, which
                // is caught and printed here, so a malformed reply never crashes the screen.
                try {
                    JSONObject mainJson = new JSONObject(s);
                    JSONArray jsonArray = mainJson.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Needs themeHelper and categoryName to be set first, as onCreate does. The toolbar color
     * follows the dark-theme flag, and the title shows the category name next to an up arrow that
     * onOptionsItemSelected treats as back.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (themeHelper.isDarkTheme()) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbarDark));
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(categoryName);
        }
    }

    /**
     * Uses the same lookup as toggleFavorite, but only to set the starting icon: an empty result
     * gives the outline, a first row with the same vid gives the filled heart. Any other first row
     * leaves the icon from the layout.
     */
    public void setupFavoriteButton() {
        List<Video> favorite = favoritesDb.findByVid(videoVid);
        if (favorite.size() == 0) {
            favoriteButton.setImageResource(R.drawable.ic_fav_outline);
        } else if (favorite.get(0).getVid().equals(videoVid)) {
            favoriteButton.setImageResource(R.drawable.ic_fav);
        }
        favoriteButton.setOnClickListener(this::toggleFavorite);
    }

    /**
     * Must run after the views are looked up in onCreate. The views line is the formatViews output
     * plus the views_count label. dateTime is turned into milliseconds by AppUtils.parseDateTime,
     * and PrettyTime renders that relative to now, so a time three days back reads like 3 days
     * ago.
     */
    public void bindVideoDetails() {
        titleView.setText(title);
        categoryNameView.setText(categoryName);
        durationView.setText(duration);
        totalViewsView.setText(AppUtils.formatViews(totalViews) + " " + getResources().getString(R.string.views_count));

        PrettyTime prettyTime = new PrettyTime();
        long milliSeconds = AppUtils.parseDateTime(dateTime);
        dateTimeView.setText(prettyTime.format(new Date(milliSeconds)));

        // YouTube videos take the high-quality image from the YouTube thumbnail host by videoId;
        // every other type loads thumbnail as a path under the upload base, and the placeholder
        // shows while Picasso loads.
        if (type != null && type.equals("youtube")) {
            Picasso.get()
                    .load("http://img.youtube.com/vi/" + videoId + "/hqdefault.jpg")
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(thumbnailView);
        } else {
            Picasso.get()
                    .load("http://media.example/app/upload/" + thumbnail)
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(thumbnailView);
        }
        thumbnailView.setOnClickListener(this::openVideo);

        // A transparent background and no focus let the description read as part of the page
        // without the WebView taking focus from the other controls.
        descriptionWebView.setBackgroundColor(Color.TRANSPARENT);
        descriptionWebView.setFocusableInTouchMode(false);
        descriptionWebView.setFocusable(false);
        descriptionWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        descriptionWebView.getSettings().setDefaultFontSize(getResources().getInteger(R.integer.font_size));
        String text;
        String mime = "text/html; charset=UTF-8";
        String encoding = "utf-8";
        // Wraps the description HTML in a page whose styles cap images and figures at the view
        // width and stretch iframes to it. The dark theme sets light body and link colors; the
        // light theme sets only black body text.
        if (themeHelper.isDarkTheme()) {
            text = "<html><head>"
                    + "<style>img{max-width:100%;height:auto;} figure{max-width:100%;height:auto;} iframe{width:100%;}</style> "
                    + "<style type=\"text/css\">body{color: #eeeeee;} a{color:#ffffff;}"
                    + "</style></head>"
                    + "<body>"
                    + description
                    + "</body></html>";
        } else {
            text = "<html><head>"
                    + "<style>img{max-width:100%;height:auto;} figure{max-width:100%;height:auto;} iframe{width:100%;}</style> "
                    + "<style type=\"text/css\">body{color: #000000;}"
                    + "</style></head>"
                    + "<body>"
                    + description
                    + "</body></html>";
        }
        descriptionWebView.loadDataWithBaseURL(null, text, mime, encoding, null);

        shareButton.setOnClickListener(this::shareVideo);
    }

    /**
     * Only builds the receiver; onResume registers it and onPause removes it, so this must run in
     * onCreate for receiver to be set before the first onResume. registrationComplete broadcasts
     * reach it but fail the action check and are ignored.
     */
    public void initReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("pushNotification")) {
                    NotificationHelper.handlePushNotification(ActivityVideoDetailOffline.this, intent);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.setupWindow(this);

        setContentView(R.layout.activity_video_detail_offline);

        rootView = findViewById(android.R.id.content);
        themeHelper = new ThemeHelper(this);

        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        // Replaces the app bar's scrolling behavior with AppBarLayoutBehavior through its
        // CoordinatorLayout params; the cast requires the app bar to sit directly inside a
        // CoordinatorLayout.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        params.setBehavior(new AppBarLayoutBehavior());


        // Favorites
        favoritesDb = new FavoritesDb(getApplicationContext());

        // Extras must be read before setupToolbar and bindVideoDetails, which both use these
        // fields; with no Intent every field keeps its default of null or 0.
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("POSITION_ID", 0);
            categoryId = intent.getStringExtra("category_id");
            categoryName = intent.getStringExtra("category_name");
            videoVid = intent.getStringExtra("vid");
            title = intent.getStringExtra("video_title");
            url = intent.getStringExtra("video_url");
            videoId = intent.getStringExtra("video_id");
            thumbnail = intent.getStringExtra("video_thumbnail");
            duration = intent.getStringExtra("video_duration");
            description = intent.getStringExtra("video_description");
            type = intent.getStringExtra("video_type");
            totalViews = intent.getLongExtra("total_views", 0);
            dateTime = intent.getStringExtra("date_time");
        }

        setupToolbar();

        thumbnailView = findViewById(R.id.video_thumbnail);
        titleView = findViewById(R.id.video_title);
        categoryNameView = findViewById(R.id.category_name);
        durationView = findViewById(R.id.video_duration);
        descriptionWebView = findViewById(R.id.video_description);
        totalViewsView = findViewById(R.id.total_views);
        dateTimeView = findViewById(R.id.date_time);
        viewCountLayout = findViewById(R.id.lyt_view_count);
        dateLayout = findViewById(R.id.lyt_date);
        favoriteButton = findViewById(R.id.img_favorite);
        shareButton = findViewById(R.id.btn_share);

        // These run after the view lookups above and after favoritesDb is created, since they use
        // both.
        bindVideoDetails();
        setupFavoriteButton();
        initReceiver();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and acts like the back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Unregister receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
    }

    /**
     * The same receiver is registered twice, once per action; the single unregisterReceiver call
     * in onPause removes both registrations.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // register receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("registrationComplete"));

        // register receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("pushNotification"));
    }

}
