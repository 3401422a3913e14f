/*
 * Robolectric checks of the dashboard. Its tiles must start the right screens with the connection,
 * taken from the database when the intent has none and from the intent otherwise. Starting the
 * dashboard must request the storage permissions only when they are not yet granted. flush, shared
 * from LiveTVActivity247Test, runs after setup in the database case and before any click.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.Application;
import android.content.Intent;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.purpleplayer.iptv.android.activities.LiveTVActivity247Test.flush;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    @Test
    public void tileOpensItsScreenWithTheFirstStoredConnection() {
        Application app = RuntimeEnvironment.getApplication();
        // Only uid, friendly_name and type are filled; uid 7 is what the started screen's
        // connection must carry.
        AppDatabase.getInstance(app).getWritableDatabase().execSQL(
                "INSERT INTO connections (uid, friendly_name, type) VALUES (7, ?, ?)", new Object[]{"Home", "xstream"});
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        flush();
        activity.findViewById(R.id.ll_recent).performClick();
        // getNextStartedActivity returns and removes the next recorded intent, so each click is
        // checked on its own.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UniversalSearchHistoryLiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("universal_history", intent.getStringExtra("sourceType"));
        assertEquals(7, ((ConnectionInfoModel) intent.getSerializableExtra("connectionInfoModel")).getUid());
    }

    @Test
    public void tilesOpenTheirScreensWithTheHandedConnection() {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(3);
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class)
                        .putExtra("connectionInfoModel", connection)).setup().get();
        // Each row holds a view id, the expected activity and the expected media_type extra; null
        // means the extra must be absent.
        Object[][] tiles = {{R.id.ll_livetv, LiveTVActivity.class, null}, {R.id.ll_movies, MovieSeriesActivity.class, "movie"},
                {R.id.ll_series, MovieSeriesActivity.class, "series"}, {R.id.iv_reminder_list, RemainderTVActivity.class, null}};
        for (Object[] tile : tiles) {
            activity.findViewById((Integer) tile[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), intent.getComponent().getClassName());
            // Movies and series open the same MovieSeriesActivity and differ only by media_type.
            assertEquals(tile[2], intent.getStringExtra("media_type"));
            assertEquals(3, ((ConnectionInfoModel) intent.getSerializableExtra("connectionInfoModel")).getUid());
        }
    }

    @Test
    public void startAsksForTheStoragePermissionsUnlessTheyAreHeld() {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // With nothing granted, the first start must ask for exactly
        // SplashActivity.STORAGE_PERMISSION, in that order.
        assertArrayEquals(SplashActivity.STORAGE_PERMISSION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Granting on the application's shadow makes the check pass for activities built
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivity.STORAGE_PERMISSION);
        DashBoardActivity again = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // A fresh activity has no recorded request, so null proves that none was made.
        assertNull(shadowOf(again).getLastRequestedPermission());
    }
}
