/*
 * Stores favourite videos in an SQLite table and turns rows back into Video objects. addFavorite
 * writes one row per call, and every read goes through query. query selects COLUMNS in a fixed
 * order and passes them by position to Video's eleven-argument constructor, so the column list,
 * the constructor and the index reads must change together. Rows come back in insertion order
 * because the id primary key grows with each insert.
 */
package app.data.local.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talneria.videosongs.models.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite videos, kept in SQLite with the fields the Video constructor takes.
 */
public class FavoritesDb extends SQLiteOpenHelper {

    private static final String TABLE = "favorites";
    /**
     * Order matters: query reads index 0 as category_name through index 10 as date_time, matching
     * the Video constructor's parameters.
     */
    private static final String[] COLUMNS = {"category_name", "vid", "video_title", "video_url", "video_id",
            "video_thumbnail", "video_duration", "video_description", "video_type", "total_views", "date_time"};

    public FavoritesDb(Context context) {
        // Version 1; raising it makes SQLite call onUpgrade on the next open.
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, category_name TEXT, vid TEXT,"
                + " video_title TEXT, video_url TEXT, video_id TEXT, video_thumbnail TEXT, video_duration TEXT,"
                + " video_description TEXT, video_type TEXT, total_views INTEGER, date_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every stored favourite on any version change instead of migrating the rows.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Nothing makes vid unique, so adding the same video twice stores two rows; cat_id is not
     * stored and reads back as null.
     */
    public void addFavorite(Video video) {
        ContentValues values = new ContentValues();
        values.put("category_name", video.category_name);
        values.put("vid", video.vid);
        values.put("video_title", video.video_title);
        values.put("video_url", video.video_url);
        values.put("video_id", video.video_id);
        values.put("video_thumbnail", video.video_thumbnail);
        values.put("video_duration", video.video_duration);
        values.put("video_description", video.video_description);
        values.put("video_type", video.video_type);
        values.put("total_views", video.total_views);
        values.put("date_time", video.date_time);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public List<Video> getAllFavorites() {
        return query(null, null);
    }

    public List<Video> findByVid(String vid) {
        return query("vid = ?", new String[]{vid});
    }

    public void removeFavorite(Video video) {
        // Deletes every row whose vid matches, so duplicate rows are removed together.
        getWritableDatabase().delete(TABLE, "vid = ?", new String[]{video.vid});
    }

    private List<Video> query(String selection, String[] args) {
        List<Video> videos = new ArrayList<>();
        // try-with-resources closes the cursor even if building a Video throws.
        try (Cursor c = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, "id")) {
            while (c.moveToNext()) {
                videos.add(new Video(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getLong(9), c.getString(10)));
            }
        }
        return videos;
    }
}
