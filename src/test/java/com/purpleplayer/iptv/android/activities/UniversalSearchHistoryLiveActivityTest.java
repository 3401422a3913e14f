/*
 * Robolectric tests for UniversalSearchHistoryLiveActivity's recent-history lists (live, 24/7,
 * movies, series). setUp writes one connection, one row of content per kind and matching rows in
 * the recent table straight into AppDatabase. Each test starts the activity with that connection
 * and a sourceType. It relies on flush, click and popupRows from LiveTVActivity247Test to run
 * pending work and drive popups. Removals go through a long click and the "Remove from Recent"
 * entry. They are checked both in the list's adapter and in the recent table.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.database.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.channels.VodSeriesListAdapter2;

import static com.purpleplayer.iptv.android.activities.LiveTVActivity247Test.click;
import static com.purpleplayer.iptv.android.activities.LiveTVActivity247Test.flush;
import static com.purpleplayer.iptv.android.activities.LiveTVActivity247Test.popupRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UniversalSearchHistoryLiveActivityTest {

    /**
     * The app's own writable database, used for raw inserts and for counting recent rows.
     */
    private SQLiteDatabase db;
    private UniversalSearchHistoryLiveActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app).getWritableDatabase();
        // Connection uid 1 matches connection_id 1 on every content and recent row. Its domain,
        // username and password build the movie URL checked later.
        db.execSQL("INSERT INTO connections (uid, friendly_name, type, domain_url, username, password) VALUES (1, ?, ?, ?, ?, ?)",
                new Object[]{"Home", "xstream", "http://host.example", "demo", "secret"});
        db.execSQL("INSERT INTO live_channels (connection_id, num, name, stream_id) VALUES (1, 1, ?, ?)", new Object[]{"News", "5001"});
        db.execSQL("INSERT INTO live_channels (connection_id, num, name, stream_id) VALUES (1, 2, ?, ?)", new Object[]{"Sport", "5002"});
        db.execSQL("INSERT INTO channels_247 (connection_id, num, name, stream_id) VALUES (1, 1, ?, ?)", new Object[]{"Cartoons 24/7", "7001"});
        db.execSQL("INSERT INTO movies (connection_id, num, name, stream_id) VALUES (1, 1, ?, ?)", new Object[]{"The Movie", "9001"});
        // parental_control is 1 on the series, and the PIN test expects a PIN prompt before it
        // opens.
        db.execSQL("INSERT INTO series (connection_id, num, name, series_id, parental_control) VALUES (1, 1, ?, ?, 1)", new Object[]{"The Series", "8001"});
        // The episode is keyed by the series' series_id 8001, so the opened series lists "Pilot".
        db.execSQL("INSERT INTO episodes (connection_id, series_id, episode_id, title, season) VALUES (1, ?, ?, ?, 1)", new Object[]{"8001", "80011", "Pilot"});
        // Recent rows point at content by stream id, or by series id for the series, plus a type.
        // The tests expect News at row 0 and Sport at row 1.
        recent("5001", "live", 4);
        recent("5002", "live", 3);
        recent("7001", "24_7", 2);
        recent("9001", "movie", 1);
        recent("8001", "series", 1);
    }

    @Test
    public void removeFromRecentDropsALiveChannel() {
        start("universal_history");
        removeFromRecent(R.id.recycler_recent_live, 0);
        assertEquals(1, list(R.id.recycler_recent_live).getAdapter().getItemCount());
        assertEquals("Sport", ((TextView) row(R.id.recycler_recent_live, 0).findViewById(R.id.text_channel_name)).getText().toString());
        // The removal also reaches the recent table, not just the adapter. One live entry remains.
        assertEquals(1, recentCount("live"));
    }

    @Test
    public void removeFromRecentDropsA247Channel() {
        start("universal_history");
        removeFromRecent(R.id.recycler_recent_247, 0);
        assertEquals(0, list(R.id.recycler_recent_247).getAdapter().getItemCount());
        assertEquals(0, recentCount("24_7"));
    }

    @Test
    public void removeFromRecentDropsAMovieAndASeries() {
        start("universal_history");
        removeFromRecent(R.id.recycler_recent_movies, 0);
        removeFromRecent(R.id.recycler_recent_series, 0);
        assertEquals(0, list(R.id.recycler_recent_movies).getAdapter().getItemCount());
        assertEquals(0, list(R.id.recycler_recent_series).getAdapter().getItemCount());
        assertEquals(0, recentCount("movie"));
        assertEquals(0, recentCount("series"));
        // Removing from one list leaves other types alone: both live entries remain.
        assertEquals(2, recentCount("live"));
    }

    @Test
    public void liveRowsSitSideBySideInTheGrid() {
        start("universal_history");
        View news = row(R.id.recycler_recent_live, 0);
        View sport = row(R.id.recycler_recent_live, 1);
        // Same top and Sport starting at or after News' right edge means the live list lays out
        // rows side by side, not stacked.
        assertEquals(news.getTop(), sport.getTop());
        assertTrue(sport.getLeft() >= news.getRight());
    }

    @Test
    public void aTappedMoviePlaysWithTheDefaultMoviePlayer() {
        // commit() writes synchronously, so the preference is stored before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("purple_prefs", 0).edit()
                .putString("default_movie_player", "org.videolan.vlc").commit();
        start("universal_history");
        row(R.id.recycler_recent_movies, 0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.videolan.vlc", play.getPackage());
        // Movie URLs take the form domain/movie/username/password/streamId.mp4.
        assertEquals("http://host.example/movie/demo/secret/9001.mp4", play.getDataString());
    }

    @Test
    public void aTappedLockedSeriesAsksThePinThenOpensItsEpisodes() {
        RuntimeEnvironment.getApplication().getSharedPreferences("purple_prefs", 0).edit().putString("parental_pin", "1234").commit();
        start("universal_history");
        row(R.id.recycler_recent_series, 0).performClick();
        // Nothing may start before the PIN is entered.
        flush();
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("series", open.getStringExtra("media_type"));
        // Builds the series screen from the captured intent. The flush after it lets its episodes
        // load.
        MovieSeriesActivity series = Robolectric.buildActivity(MovieSeriesActivity.class, open).setup().get();
        flush();
        VodSeriesListAdapter2.VodViewHolder episode = (VodSeriesListAdapter2.VodViewHolder) ((RecyclerView) series
                .findViewById(R.id.list_recycler)).findViewHolderForAdapterPosition(0);
        assertEquals("Pilot", episode.titleView.getText().toString());
    }

    @Test
    public void withoutTheHistorySourceNothingIsListed() {
        // Any sourceType other than "universal_history" leaves the lists without adapters.
        start("search");
        assertNull(list(R.id.recycler_recent_live).getAdapter());
        assertNull(list(R.id.recycler_recent_movies).getAdapter());
    }

    private void start(String sourceType) {
        // getFirstConnection() returns the connection inserted in setUp, the only one in the
        // table.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getFirstConnection())
                .putExtra("sourceType", sourceType);
        activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        flush();
    }

    private void removeFromRecent(int listId, int position) {
        // The long click opens the row's popup. The flush lets it appear before the entry is
        // clicked by its text.
        row(listId, position).performLongClick();
        flush();
        click(popupRows(), "Remove from Recent");
    }

    private RecyclerView list(int listId) {
        return activity.findViewById(listId);
    }

    private android.view.View row(int listId, int position) {
        // Throws a NullPointerException if the position has no laid-out view holder.
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private void recent(String streamId, String type, long lastPlayed) {
        db.execSQL("INSERT INTO recent (connection_id, stream_id, type, last_played) VALUES (1, ?, ?, ?)", new Object[]{streamId, type, lastPlayed});
    }

    private long recentCount(String type) {
        // Counts across all connections. Try-with-resources closes the cursor.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM recent WHERE type=?", new String[]{type})) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
