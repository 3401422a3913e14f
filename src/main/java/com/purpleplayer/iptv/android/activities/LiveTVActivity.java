/*
 * Lists the connection's live channels in a six-column grid and plays the chosen one in a
 * full-screen fragment. onCreate attaches the adapter to the empty channels list at once. A
 * background task then reads every channel with its guide, and onPostExecute adds them to that
 * same list and notifies the adapter. On a click, the static cloudCatchupRequested decides between
 * playing catch-up and filling frame_live_fullscreen; currentTab decides what back does.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.fragments.LiveFullScreenFragment;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.EPGModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

import app.channels.ClassicChannelAdapter2;
import helpers.PlayerLauncher;
import tasks.BackgroundTask;

/** The live channels screen: the connection's live channels, each with its programmes where it has some. */
public class LiveTVActivity extends Activity implements ClassicChannelAdapter2.ChannelActionListener {

    /** Set when the user asked for cloud catch-up; in the catch-up tab a click then plays the channel's catch-up. */
    public static boolean cloudCatchupRequested;

    /**
     * Read from the intent; the background load calls getUid on it, so the screen expects it to be
     * present.
     */
    public ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;
    public boolean fullScreen;
    public int currentTab;
    /**
     * Shared with the adapter by reference; it is changed only on the main thread, in
     * onPostExecute, and is followed by notifyDataSetChanged.
     */
    public final List<BaseModel> channels = new ArrayList<>();
    public ClassicChannelAdapter2 adapter;
    private View fullScreenFrame;

    /** True when the list item is a channel together with its guide. */
    public static boolean isChannelWithEpg(BaseModel model) {
        return model instanceof LiveChannelWithEpgModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        setContentView(R.layout.activity_live_tv);
        fullScreenFrame = findViewById(R.id.frame_live_fullscreen);
        RecyclerView list = findViewById(R.id.recycler_live_channels);
        // the adapter sizes each card to a sixth of the list's width
        list.setLayoutManager(new GridLayoutManager(this, 6));
        adapter = new ClassicChannelAdapter2(this, channels, null, true, this, connectionInfoModel, list);
        list.setAdapter(adapter);
        new BackgroundTask<Void, Void>() {
            // Filled off the main thread and handed over in one step, so the adapter's list is not
            // changed while it may be drawing.
            final List<BaseModel> loaded = new ArrayList<>();

            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase db = AppDatabase.getInstance(LiveTVActivity.this);
                for (LiveChannelModel channel : db.getLiveChannels(connectionInfoModel.getUid())) {
                    // Asks for the channel's programmes by its epg_channel_id, with -1 for both
                    // bounds.
                    List<EPGModel> programmes = db.getEpgList(channel.getEpg_channel_id(), -1L, -1L);
                    // A channel without programmes goes in as a plain LiveChannelModel; one with
                    // programmes is wrapped in LiveChannelWithEpgModel, which isChannelWithEpg
                    // tells apart.
                    if (programmes.isEmpty()) {
                        loaded.add(channel);
                    } else {
                        LiveChannelWithEpgModel withEpg = new LiveChannelWithEpgModel();
                        withEpg.setLiveTVModel(channel);
                        withEpg.setEpgDes_list(programmes);
                        loaded.add(withEpg);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                channels.addAll(loaded);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void exitFullScreen() {
        fullScreen = false;
        // Only hides the frame; currentFragment stays where onItemClick put it until the next
        // click replaces it.
        fullScreenFrame.setVisibility(View.GONE);
    }

    /** Switches to a tab of the screen; 1 is catch-up, 0 the channels. */
    public void showTab(int tab) {
        currentTab = tab;
        ((TextView) findViewById(R.id.text_title_live)).setText(tab == 1 ? R.string.catch_up : R.string.live_tv);
    }

    /** Back leaves the catch-up tab first, then the screen. */
    @Override
    public void onBackPressed() {
        if (currentTab == 1) {
            // The flag is static, so it is cleared here; otherwise a later click in the channels
            // tab, or on a new instance of this screen, would still play catch-up.
            cloudCatchupRequested = false;
            showTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position) {
        // Catch-up takes precedence over normal playback and leaves the full-screen state
        // untouched.
        if (cloudCatchupRequested) {
            adapter.playCatchup(connectionInfoModel, channel);
            return;
        }
        currentFragment = LiveFullScreenFragment.newInstance(channel.getName(),
                PlayerLauncher.getItemUrl(this, connectionInfoModel, channel));
        // replace swaps out any fragment already in the frame, so clicking another channel changes
        // the player instead of stacking a second one.
        getFragmentManager().beginTransaction().replace(R.id.frame_live_fullscreen, currentFragment).commit();
        fullScreenFrame.setVisibility(View.VISIBLE);
        fullScreen = true;
        // the rows show their programme while the player is up, and keep the playing one selected
        adapter.selectedModel = channel;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPopupAction(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String player, boolean isExternal) {
        // Plays with the player named by the popup entry; the last two arguments are always null
        // and false here, whatever isExternal is.
        PlayerLauncher.play(this, connectionInfoModel, channel, player, null, false);
    }

    @Override
    public void onFavouriteChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onFavouriteRemoved(int position) {
    }

    @Override
    public void onItemRemoved(int position) {
    }
}
