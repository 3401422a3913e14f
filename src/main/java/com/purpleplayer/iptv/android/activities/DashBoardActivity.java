/*
 * Shows the dashboard and sends the user on to the live, movies, series, history and reminders
 * screens, each started with the same connection. The connection comes from the extra
 * connectionInfoModel. When that extra is absent, it is the first connection in the database, read
 * on a background thread and stored in onPostExecute. Missing storage permissions are requested at
 * start.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

import app.dashboard.PurpleDashboardBinding;
import helpers.PermissionHelper;
import tasks.BackgroundTask;

public class DashBoardActivity extends Activity {

    public PurpleDashboardBinding binding;
    public ConnectionInfoModel connectionInfoModel;

    /** True when the user chose a storage (e.g. an OTG drive) for recordings. */
    public static boolean isOtgPathSelected() {
        return MyApplication.getInstance().getPrefManager().getExternalUrl() != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        binding = PurpleDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // recording needs the storage permissions: asked for once at start, as a splash screen would
        if (!PermissionHelper.forActivity(this).hasPermissions(SplashActivity.STORAGE_PERMISSION)) {
            // The request is asynchronous, so the dashboard is set up without waiting for the
            // user's answer.
            requestPermissions(SplashActivity.STORAGE_PERMISSION, 1);
        }
        if (connectionInfoModel == null) {
            new BackgroundTask<Void, Void>() {
                ConnectionInfoModel first;

                @Override
                public Void doInBackground(Void... voids) {
                    first = AppDatabase.getInstance(DashBoardActivity.this).getFirstConnection();
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    // Assigned on the main thread; until this runs connectionInfoModel is null,
                    // and a tile clicked earlier passes null as the extra.
                    connectionInfoModel = first;
                }
            }.execute();
        }
        binding.llLiveTv.setOnClickListener(v -> open(new Intent(this, LiveTVActivity.class)));
        // MovieSeriesActivity reads media_type to choose between movies and series, so these two
        // tiles differ only in that extra.
        binding.llMovies.setOnClickListener(v -> open(new Intent(this, MovieSeriesActivity.class).putExtra("media_type", "movie")));
        binding.llSeries.setOnClickListener(v -> open(new Intent(this, MovieSeriesActivity.class).putExtra("media_type", "series")));
        // The history screen fills its recent lists only when sourceType is universal_history.
        binding.llRecent.setOnClickListener(v -> open(new Intent(this, UniversalSearchHistoryLiveActivity.class).putExtra("sourceType", "universal_history")));
        binding.ivReminderList.setOnClickListener(v -> open(new Intent(this, RemainderTVActivity.class)));
    }

    /** Opens a screen with the dashboard's connection. */
    private void open(Intent intent) {
        startActivity(intent.putExtra("connectionInfoModel", connectionInfoModel));
    }
}
