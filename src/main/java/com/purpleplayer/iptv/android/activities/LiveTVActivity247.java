/*
 * Lists the connection's 24/7 channels in one column and plays the chosen one in a fragment in
 * frame_player_247. A background task reads each channel and its guide, wrapping those with
 * programmes in LiveChannel247WithEpgModel. Only onPostExecute creates the adapter over that list,
 * so the screen stays empty and adapter stays null until loading ends. playbackMode and the static
 * cloudCatchupRequested decide between live play and catch-up, and what back does.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.EPGModel;
import com.purpleplayer.iptv.android.models.LiveChannel247WithEpgModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;

import java.util.ArrayList;
import java.util.List;

import app.channel.classic.ClassicChannelAdapter;
import helpers.PlayerLauncher;
import tasks.BackgroundTask;

/** The 24/7 channels screen: the connection's 24/7 channels, and above them the one playing. */
public class LiveTVActivity247 extends Activity implements ClassicChannelAdapter.OnChannelActionListener {

    /** Set when the user asked for cloud catch-up; in catch-up mode a click then plays the channel's catch-up. */
    public static boolean cloudCatchupRequested;

    public ConnectionInfoModel connectionInfo;
    public Fragment fullScreenFragment;
    public int playbackMode;
    /**
     * Null until the load finishes; onItemClick and onFavouriteChanged dereference it, and they
     * are driven by this adapter once it is attached.
     */
    public ClassicChannelAdapter adapter;

    /** True when the list item is a channel together with its guide. */
    public static boolean isEpgModel(BaseModel model) {
        return model instanceof LiveChannel247WithEpgModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfo = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        setContentView(R.layout.activity_live_tv_247);
        RecyclerView recyclerView = findViewById(R.id.recycler_channels_247);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new BackgroundTask<Void, Void>() {
            final List<BaseModel> channels = new ArrayList<>();

            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase db = AppDatabase.getInstance(LiveTVActivity247.this);
                for (LiveChannelModel247 channel : db.getChannels247(connectionInfo.getUid())) {
                    // Each channel costs one guide query, all on the background thread.
                    List<EPGModel> epgList = db.getEpgList(channel.getEpg_channel_id(), -1, -1);
                    if (epgList.isEmpty()) {
                        channels.add(channel);
                    } else {
                        LiveChannel247WithEpgModel channelWithEpg = new LiveChannel247WithEpgModel();
                        channelWithEpg.setLiveTVModel(channel);
                        channelWithEpg.setEpg_list(epgList);
                        channels.add(channelWithEpg);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                // The list built off the main thread becomes the adapter's list as it is, with no
                // copy; nothing else here keeps a reference to it.
                adapter = new ClassicChannelAdapter(LiveTVActivity247.this, channels, null, true, LiveTVActivity247.this, connectionInfo);
                recyclerView.setAdapter(adapter);
            }
        }.execute();
    }

    /** Switches the screen between its channels (0) and catch-up (1). */
    public void setPlaybackMode(int mode) {
        playbackMode = mode;
        ((TextView) findViewById(R.id.text_title_247)).setText(mode == 1 ? R.string.catch_up : R.string.channels_247);
    }

    /** Back leaves catch-up mode first, then the screen. */
    @Override
    public void onBackPressed() {
        if (playbackMode == 1) {
            // Cleared because the flag is static and would otherwise make later clicks, here or on
            // a new instance, play catch-up.
            cloudCatchupRequested = false;
            setPlaybackMode(0);
        } else {
            super.onBackPressed();
        }
    }

    /** Plays the clicked channel in the full-screen part, or its catch-up in catch-up mode. */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel247 channelModel, int position) {
        if (cloudCatchupRequested) {
            adapter.playCatchup(connectionInfo, channelModel);
            return;
        }
        // The fragment gets the channel's name and the URL PlayerLauncher builds for it as
        // media_name and media_url; arguments survive the fragment being recreated, unlike
        // constructor fields.
        Bundle arguments = new Bundle();
        arguments.putString("media_name", channelModel.getName());
        arguments.putString("media_url", PlayerLauncher.getItemUrl(this, connectionInfo, channelModel));
        LiveFullScreenFragment247 fragment = new LiveFullScreenFragment247();
        fragment.setArguments(arguments);
        // replace removes the previous player fragment before adding the new one, so only one sits
        // in the frame.
        getFragmentManager().beginTransaction().replace(R.id.frame_player_247, fragment).commit();
        fullScreenFragment = fragment;
        // the rows show their programme while the player is up, and keep the playing one selected
        adapter.selectedModel = channelModel;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPluginAction(RecyclerView.ViewHolder holder, LiveChannelModel247 channelModel, int position, String pluginName, boolean isExternal) {
        // pluginName picks the player; isExternal is not passed on, and the last two arguments are
        // always null and false.
        PlayerLauncher.play(this, connectionInfo, channelModel, pluginName, null, false);
    }

    @Override
    public void onFavouriteChanged(int position) {
        // Redraws only the changed row.
        adapter.notifyItemChanged(position);
    }
}
