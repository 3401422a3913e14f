/*
 * With sourceType universal_history, fills four lists: recent live channels, 24/7 channels, movies
 * and series. Each list comes from its own background read through AppDatabase.getRecent and uses
 * its own adapter type. A list's adapter and its listener share one items list, so a removal edits
 * the rows on screen and then redraws them. Clicks play through PlayerLauncher, except a series,
 * which opens MovieSeriesActivity after a parental check. Any other sourceType leaves the layout's
 * lists without adapters.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;
import com.purpleplayer.iptv.android.models.SeriesModel;

import java.util.List;

import app.channel.classic.ClassicChannelAdapter;
import app.channels.ClassicChannelAdapter2;
import app.channels.VodSeriesListAdapter2;
import helpers.ConfirmDialogs;
import helpers.PlayerLauncher;
import tasks.BackgroundTask;

/**
 * The search and history screen; sourceType "universal_history" when it shows the history: the
 * connection's recent live channels, 24/7 channels, movies and series, one list each.
 */
public class UniversalSearchHistoryLiveActivity extends Activity {

    public ConnectionInfoModel connectionInfoModel;
    /**
     * Defaults to the empty string so the equals test in onCreate works when the extra is missing.
     */
    public String sourceType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        String source = getIntent().getStringExtra("sourceType");
        if (source != null) sourceType = source;
        setContentView(R.layout.activity_universal_history);
        if (sourceType.equals("universal_history")) {
            loadRecent("live", R.id.recycler_recent_live);
            loadRecent("24_7", R.id.recycler_recent_247);
            loadRecent("movie", R.id.recycler_recent_movies);
            loadRecent("series", R.id.recycler_recent_series);
        }
    }

    /** Shows the recent rows of one type in their list, through that type's adapter. */
    private void loadRecent(String type, int listId) {
        // Called again by Live247Listener, so each call sets a fresh layout manager and, after the
        // read, a fresh adapter over a new items list.
        RecyclerView list = findViewById(listId);
        // the live adapter sizes each card to a sixth of the list's width, as on the live screen
        list.setLayoutManager(type.equals("live") ? new GridLayoutManager(this, 6) : new LinearLayoutManager(this));
        new BackgroundTask<Void, Void>() {
            // Written on the background thread and read only in onPostExecute, after the read is
            // done.
            List<BaseModel> items;

            @Override
            public Void doInBackground(Void... voids) {
                // The same type string keys the read and, below, the choice of adapter; movie and
                // series both use VodSeriesListAdapter2.
                items = AppDatabase.getInstance(UniversalSearchHistoryLiveActivity.this).getRecent(connectionInfoModel.getUid(), type);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                if (type.equals("live")) {
                    // LiveListener keeps this items list and RecyclerView so its callbacks can
                    // edit the rows this adapter shows.
                    list.setAdapter(new ClassicChannelAdapter2(UniversalSearchHistoryLiveActivity.this, items, null, true, new LiveListener(items, list), connectionInfoModel, list));
                } else if (type.equals("24_7")) {
                    // Live247Listener holds no list, so its changes reload the whole section
                    // instead of editing a row.
                    list.setAdapter(new ClassicChannelAdapter(UniversalSearchHistoryLiveActivity.this, items, null, true, new Live247Listener(), connectionInfoModel));
                } else {
                    list.setAdapter(new VodSeriesListAdapter2(UniversalSearchHistoryLiveActivity.this, items, new VodListener(items, list), connectionInfoModel, null, false, ""));
                }
            }
        }.execute();
    }

    private void removeRow(List<BaseModel> items, RecyclerView list, int position) {
        // position is an index into items as the adapter reported it; removing shifts every later
        // row up by one, so the whole list is redrawn rather than a single row.
        items.remove(position);
        list.getAdapter().notifyDataSetChanged();
    }

    private class LiveListener implements ClassicChannelAdapter2.ChannelActionListener {
        final List<BaseModel> items;
        final RecyclerView list;

        LiveListener(List<BaseModel> items, RecyclerView list) {
            this.items = items;
            this.list = list;
        }

        @Override
        public void onItemRemoved(int position) {
            removeRow(items, list, position);
        }

        @Override
        public void onPopupAction(RecyclerView.ViewHolder viewHolder, LiveChannelModel liveChannelModel, int position, String clickText, boolean isExternal) {
            // clickText from the popup is passed as the player name.
            PlayerLauncher.play(UniversalSearchHistoryLiveActivity.this, connectionInfoModel, liveChannelModel, clickText, null, false);
        }

        @Override
        public void onFavouriteRemoved(int position) {
        }

        @Override
        public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int position) {
            // A plain click passes null as the player, leaving the choice to PlayerLauncher.
            PlayerLauncher.play(UniversalSearchHistoryLiveActivity.this, connectionInfoModel, liveChannelModel, null, null, false);
        }

        @Override
        public void onFavouriteChanged(int position) {
            list.getAdapter().notifyItemChanged(position);
        }
    }

    /** The 24/7 adapter reports a favourite change and a removal from recent alike: the list is read again. */
    private class Live247Listener implements ClassicChannelAdapter.OnChannelActionListener {
        @Override
        public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel247 channelModel, int position) {
            PlayerLauncher.play(UniversalSearchHistoryLiveActivity.this, connectionInfoModel, channelModel, null, null, false);
        }

        @Override
        public void onPluginAction(RecyclerView.ViewHolder holder, LiveChannelModel247 channelModel, int position, String pluginName, boolean isExternal) {
            PlayerLauncher.play(UniversalSearchHistoryLiveActivity.this, connectionInfoModel, channelModel, pluginName, null, false);
        }

        @Override
        public void onFavouriteChanged(int position) {
            // The reload builds a new items list and adapter; position is not used.
            loadRecent("24_7", R.id.recycler_recent_247);
        }
    }

    private class VodListener implements VodSeriesListAdapter2.ItemActionListener {
        final List<BaseModel> items;
        final RecyclerView list;

        VodListener(List<BaseModel> items, RecyclerView list) {
            this.items = items;
            this.list = list;
        }

        /** A series opens its episodes on the series screen; a movie plays with the default movie player. */
        @Override
        public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
            UniversalSearchHistoryLiveActivity activity = UniversalSearchHistoryLiveActivity.this;
            // The opening step runs as a callback of openWithParentalCheck, so nothing opens or
            // plays unless that helper calls it.
            ConfirmDialogs.openWithParentalCheck(activity, item, () -> {
                if (item instanceof SeriesModel) {
                    // media_type series together with seriesModel makes MovieSeriesActivity open
                    // that series' episodes; the connection goes along as on the other screens.
                    startActivity(new Intent(activity, MovieSeriesActivity.class).putExtra("media_type", "series")
                            .putExtra("seriesModel", item).putExtra("connectionInfoModel", connectionInfoModel));
                } else {
                    // The default movie player is read from preferences at click time, so a
                    // changed setting applies to the next click.
                    PlayerLauncher.play(activity, connectionInfoModel, item,
                            MyApplication.getInstance().getPrefManager().getDefaultMoviePlayer(), null, false);
                }
            });
        }

        @Override
        public void onFavouriteChanged(int position) {
            list.getAdapter().notifyItemChanged(position);
        }

        @Override
        public void onRemovedFromRecent(int position) {
            // Removal from recent edits this list in place, unlike the 24/7 list, which is read
            // again.
            removeRow(items, list, position);
        }
    }
}
