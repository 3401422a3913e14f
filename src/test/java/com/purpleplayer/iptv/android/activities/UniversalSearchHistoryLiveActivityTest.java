package com.purpleplayer.iptv.android.activities;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import static com.purpleplayer.iptv.android.activities.LiveTVActivity247Test.click;
import static com.purpleplayer.iptv.android.activities.LiveTVActivity247Test.flush;
import static com.purpleplayer.iptv.android.activities.LiveTVActivity247Test.popupRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UniversalSearchHistoryLiveActivityTest {

    private SQLiteDatabase db;
    private UniversalSearchHistoryLiveActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app).getWritableDatabase();
        db.execSQL("INSERT INTO connections (uid, friendly_name, type, domain_url, username, password) VALUES (1, ?, ?, ?, ?, ?)",
                new Object[]{"Home", "xstream", "http://host.example", "demo", "secret"});
        db.execSQL("INSERT INTO live_channels (connection_id, num, name, stream_id) VALUES (1, 1, ?, ?)", new Object[]{"News", "5001"});
        db.execSQL("INSERT INTO live_channels (connection_id, num, name, stream_id) VALUES (1, 2, ?, ?)", new Object[]{"Sport", "5002"});
        db.execSQL("INSERT INTO channels_247 (connection_id, num, name, stream_id) VALUES (1, 1, ?, ?)", new Object[]{"Cartoons 24/7", "7001"});
        db.execSQL("INSERT INTO movies (connection_id, num, name, stream_id) VALUES (1, 1, ?, ?)", new Object[]{"The Movie", "9001"});
        db.execSQL("INSERT INTO series (connection_id, num, name, series_id) VALUES (1, 1, ?, ?)", new Object[]{"The Series", "8001"});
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
        assertEquals(2, recentCount("live"));
    }

    @Test
    public void withoutTheHistorySourceNothingIsListed() {
        start("search");
        assertNull(list(R.id.recycler_recent_live).getAdapter());
        assertNull(list(R.id.recycler_recent_movies).getAdapter());
    }

    private void start(String sourceType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getFirstConnection())
                .putExtra("sourceType", sourceType);
        activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        flush();
    }

    private void removeFromRecent(int listId, int position) {
        row(listId, position).performLongClick();
        flush();
        click(popupRows(), "Remove from Recent");
    }

    private RecyclerView list(int listId) {
        return activity.findViewById(listId);
    }

    private android.view.View row(int listId, int position) {
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private void recent(String streamId, String type, long lastPlayed) {
        db.execSQL("INSERT INTO recent (connection_id, stream_id, type, last_played) VALUES (1, ?, ?, ?)", new Object[]{streamId, type, lastPlayed});
    }

    private long recentCount(String type) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM recent WHERE type=?", new String[]{type})) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
