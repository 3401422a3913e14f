/*
 * Binds channel rows, each a LiveChannelModel247 or a LiveChannel247WithEpgModel wrapping one,
 * into a RecyclerView and handles each row's actions. Binding sets name, number, logo and flag
 * icons at once, then starts background lookups for recording status and the current programme
 * that update the holder when done. A tap moves the selection highlight and calls the listener. A
 * long press loads external players from AppDatabase, then shows a popup whose entries lead to
 * favourite, archive, recording, default-channel, catch-up, cast, recent-removal and reporting
 * actions. Favourite and default-channel changes also post a form through HttpTask, whose body
 * reads the shared fields lastChannel and favouritePending.
 */
package app.channel.classic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.PopupMenuAdapter;


import callbacks.ApiCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.DashBoardActivity;
import com.purpleplayer.iptv.android.activities.LiveTVActivity247;
import com.purpleplayer.iptv.android.activities.SettingsFragmentActivity;
import com.purpleplayer.iptv.android.activities.SplashActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.activities.VideoPlayerActivity;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.EPGModel;
import com.purpleplayer.iptv.android.models.ExternalPlayerModel;
import com.purpleplayer.iptv.android.models.LiveChannel247WithEpgModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;
import com.purpleplayer.iptv.android.models.PlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.models.XstreamUserInfoModel;
import com.purpleplayer.iptv.android.utils.UtilMethods;

import events.FavouriteChangedEvent;

import helpers.ConfirmDialogs;
import helpers.PermissionHelper;
import helpers.PlayerLauncher;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import player.CastManager;
import player.PlayerConstants;


import reporting.ChannelReporter;


import tasks.BackgroundTask;
import tasks.HttpTask;

/**
 * Items are typed only as BaseModel. Every path tells the two row kinds apart with
 * LiveTVActivity247.isEpgModel and then casts, so the list must hold only those two kinds.
 */
public class ClassicChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ClassicChannelAdapter";
    public final int viewTypeClassic = 1;
    public final int viewTypeCompact = 2;
    public List<String> recordingNames;
    public Context context;
    public List<BaseModel> items;
    public OnChannelActionListener listener;
    public LayoutInflater inflater;
    public ConnectionInfoModel connectionInfo;
    public boolean showEpg;
    public View selectedView;
    /**
     * Static, so one PopupWindow is shared by every adapter instance and by showIssuePopup. Each
     * popup method dismisses whatever it holds before replacing it, and dismissPopup closes it
     * from outside.
     */
    public static PopupWindow popupWindow;
    public BaseModel selectedModel;
    public static String playerUrl = "";
    public static String playerSecondary = "";
    public static String playerTitle = "";

    /**
     * Read once when the adapter is created. The favourite and default-play paths use this copy,
     * while showPopup reads MyApplication.getRemoteConfig() again into a local of the same name.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * The channel the next cloud request describes. sendFavouriteToServer and
     * sendDefaultPlayToServer set it just before starting HttpTask, and both callbacks'
     * getRequestBody read stream type, connection id and stream id from it, so it must be set
     * before a task runs.
     */
    public LiveChannelModel247 lastChannel;
    public static ProgressDialog progressDialog;

    /**
     * Callbacks to the host. onItemClick fires on a row tap and onPluginAction when a player entry
     * is picked from the long-press popup. onFavouriteChanged fires after a favourite toggle
     * finishes and also after a recent entry is removed.
     */
    public interface OnChannelActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel247 channelModel, int position);

        void onPluginAction(RecyclerView.ViewHolder holder, LiveChannelModel247 channelModel, int position, String pluginName, boolean isExternal);

        void onFavouriteChanged(int position);
    }

    /**
     * showEpg only gates the programme progress bar in updateCurrentEpg. selectedModel may be
     * null, in which case no row starts highlighted.
     */
    public ClassicChannelAdapter(Context context, List<BaseModel> modelList, BaseModel selectedModel, boolean showEpg, OnChannelActionListener listener, ConnectionInfoModel connectionInfo) {
        this.context = context;
        this.items = modelList;
        this.listener = listener;
        this.showEpg = showEpg;
        this.selectedModel = selectedModel;
        this.inflater = LayoutInflater.from(context);
        Set<String> recordingNamesSet = MyApplication.getInstance().getPrefManager().getRecordingNames();
        // The saved recording names come as a Set and are copied into a list once here. Names
        // saved after construction do not affect the catch-up icon until a new adapter is built.
        recordingNames = new ArrayList<>(recordingNamesSet);
        UtilMethods.logDebug("currentRecording123_", Arrays.toString(new List[]{recordingNames}));
        this.connectionInfo = connectionInfo;
    }

    public final void reset() {
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it names a slot, not a channel, and it changes when items
        // move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position it was created for. onCreateViewHolder ignores the type and always builds a
        // ChannelViewHolder.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Both branches inflate cardview_channel_classic, so showEpg does not change the row
        // layout.
        if (showEpg) {
            view = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        } else {
            view = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        }
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelViewHolder) {
            final ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
            LiveChannelModel247 channelModel;
            LiveChannel247WithEpgModel epgModel = null;
            // A row may be a wrapper carrying an EPG list or a bare channel. The wrapper's inner
            // channel feeds the fields below, and epgModel stays non-null only for wrappers.
            if (LiveTVActivity247.isEpgModel(items.get(position))) {
                epgModel = (LiveChannel247WithEpgModel) items.get(position);
                channelModel = epgModel.getLiveTVModel();
            } else {
                channelModel = (LiveChannelModel247) items.get(position);
            }

            viewHolder.nameView.setText(channelModel.getName());
            viewHolder.numText.setText(String.valueOf(channelModel.getNum()));

            // Runs an AppDatabase lookup by connection id and name as a background task; the
            // recording icon changes only when that task finishes.
            updateRecordingStatus(channelModel, viewHolder);

            UtilMethods.logDebug("stream_icon123", String.valueOf(channelModel.getStream_icon()));
            // A logo loads only when the icon string contains "http"; for a null or other value
            // the ImageView is left as it was. Glide shows ic_smart_tv_svg while loading and on
            // failure.
            if (channelModel.getStream_icon() != null && channelModel.getStream_icon().contains("http")) {
                UtilMethods.logDebug("stream_icon123", String.valueOf(channelModel.getStream_icon()));
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
                requestOptions.error(R.drawable.ic_smart_tv_svg);
                Glide.with(context).load(channelModel.getStream_icon()).apply(requestOptions).into(viewHolder.logoView);
            }

            viewHolder.catchUpIcon.setVisibility(View.GONE);
            // Shows the catch-up icon when any saved recording name contains the channel name as a
            // substring. For example, a channel named "News" matches a saved name "World News 1".
            // The loop stops at the first match.
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    if (recordingNames.get(i).contains(channelModel.getName())) {
                        viewHolder.catchUpIcon.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                viewHolder.catchUpIcon.setVisibility(View.GONE);
            }

            // The favourite, archive and lock icons mirror the model's flags on each bind, so a
            // recycled row is set either way.
            if (channelModel.isFavourite())
                viewHolder.favouriteIcon.setVisibility(View.VISIBLE);
            else viewHolder.favouriteIcon.setVisibility(View.GONE);

            if (channelModel.isChannelarchive())
                viewHolder.archiveIcon.setVisibility(View.VISIBLE);
            else viewHolder.archiveIcon.setVisibility(View.GONE);

            if (channelModel.isParental_control()) {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            } else
                viewHolder.lockIcon.setVisibility(View.GONE);

            // Only wrapped rows have programme data; bare channels hide both the title and the
            // progress block.
            if (epgModel != null) {
                updateCurrentEpg(epgModel, viewHolder);
            } else {
                viewHolder.epgDetail.setVisibility(View.GONE);
                viewHolder.epgTitle.setVisibility(View.GONE);
            }

            // Selection is matched by channel number, not by object, unwrapping selectedModel the
            // same way as the row. The highlighted view is kept in selectedView so a later tap can
            // clear it.
            if (selectedModel != null) {
                BaseModel baseModel = selectedModel;
                if (LiveTVActivity247.isEpgModel(baseModel)) {
                    baseModel = ((LiveChannel247WithEpgModel) selectedModel).getLiveTVModel();
                } else {
                    baseModel = (LiveChannelModel247) selectedModel;
                }
                if (((LiveChannelModel247) baseModel).getNum() == channelModel.getNum()) {
                    viewHolder.itemView.setSelected(true);
                    selectedView = viewHolder.itemView;
                } else {
                    viewHolder.itemView.setSelected(false);
                }
            } else {
                viewHolder.itemView.setSelected(false);
            }
            LiveChannel247WithEpgModel finalEpgModel = epgModel;
            LiveChannelModel247 finalChannelModel = channelModel;
            // A tap clears the previous highlight, highlights this row, then tells the listener
            // the row's channel and the bound position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedView != null)
                        selectedView.setSelected(false);

                    selectedView = viewHolder.itemView;
                    // selectedModel is only replaced when one was set already. An adapter built
                    // with a null selection keeps it null, so later binds highlight nothing.
                    if (selectedModel != null)
                        selectedModel = finalEpgModel == null ? finalChannelModel : finalEpgModel;

                    selectedView.setSelected(true);

                    if (listener != null)
                        listener.onItemClick(holder, finalChannelModel, position);

                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Passes the original list item as baseModel, which the archive and catch-up
                    // actions need in order to rebuild EPG data. Returning true consumes the
                    // event, so no tap follows.
                    loadPlayersThenShowPopup(v, viewHolder, finalChannelModel, items.get(position), position);
                    return true;
                }
            });
        }

    }

    /**
     * Finds the current programme for a wrapped row as a background task: the first entry in list
     * order whose end time is after now. A null EPG list leaves nothing found, and the row's title
     * and progress block are hidden.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateCurrentEpg(LiveChannel247WithEpgModel epgModel, ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {
            EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... voids) {
                if (epgModel.getEpg_list() != null) {
                    for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                        EPGModel programme = epgModel.getEpg_list().get(i);
                        if (programme.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = programme;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (currentEpg != null) {
                    holder.epgTitle.setText(currentEpg.getProgramme_title());
                    // The programme title shows only when the context is LiveTVActivity247 and its
                    // fullScreenFragment is a LiveFullScreenFragment247; every other host hides
                    // it.
                    if (context instanceof LiveTVActivity247) {
                        if (((LiveTVActivity247)context).fullScreenFragment instanceof LiveFullScreenFragment247) {
                            holder.epgTitle.setVisibility(View.VISIBLE);
                        }else {
                            holder.epgTitle.setVisibility(View.GONE);
                        }
                    }else {
                        holder.epgTitle.setVisibility(View.GONE);
                    }

                    // Progress runs from the programme start to its end in milliseconds. For a
                    // programme from 10:00 to 11:00 viewed at 10:15, max is 3,600,000 and progress
                    // is 900,000, so the bar is a quarter full.
                    if (showEpg) {
                        long start_time = currentEpg.getStart_time();
                        long end_time = currentEpg.getEnd_time();
                        long max = end_time - start_time;
                        long progress = System.currentTimeMillis() - start_time;
                        // Both values are cast to int, which holds spans up to about 24.8 days in
                        // milliseconds.
                        holder.epgProgress.setMax((int) (max));
                        holder.epgProgress.setProgress((int) progress);
                        holder.epgDetail.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.epgDetail.setVisibility(View.GONE);
                    holder.epgTitle.setVisibility(View.GONE);
                }
            }
        }.execute();

    }

    /**
     * Closes the shared static popup if one has been created.
     */
    public void dismissPopup() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * Asks AppDatabase whether this channel, keyed by connection id and name, is being recorded.
     * It then shows or hides the holder's recording icon from that answer.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateRecordingStatus(LiveChannelModel247 channelModel, ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {

            boolean recording = false;

            @Override
            public Void doInBackground(Void... voids) {
                recording = AppDatabase.getInstance(context).isRecording(channelModel.getConnection_id(), channelModel.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (recording)
                    holder.recordingIcon.setVisibility(View.VISIBLE);
                else holder.recordingIcon.setVisibility(View.GONE);
            }
        }.execute();
    }



    /**
     * Loads the external player list as a background task and only then opens the popup, since the
     * popup adds one entry per player. A null list adds no player entries.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadPlayersThenShowPopup(View view, ChannelViewHolder holder, LiveChannelModel247 channel, BaseModel baseModel, int position) {
        new BackgroundTask<Void, Void>() {
            List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... voids) {
                players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopup(view, players, holder, baseModel, channel, position);
            }
        }.execute();
    }

    /**
     * Static popup for any anchor. The menu is the given issues plus a close entry, and a null
     * list leaves only close. It replaces whatever the shared popupWindow showed before.
     */
    public static void showIssuePopup(View anchor, List<String> issues, Context context) {

        if (popupWindow != null)
            popupWindow.dismiss();

        // Inflates through the application context, while the RecyclerView layout manager and the
        // popup width still use the passed context.
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ArrayList<String> menuItems = new ArrayList<>();
        if (issues != null) {
            menuItems.addAll(issues);
        }
        menuItems.add(context.getString(R.string.popup_close));

        recyclerView.setAdapter(new PopupMenuAdapter(context, menuItems, new PopupMenuAdapter.PopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder popupHolder, int pos) {
                String clickText = menuItems.get(pos);
                if (anchor instanceof TextView) {
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    // When the anchor is a TextView, a pick whose text equals one of these fixed
                    // English issue strings is copied onto the anchor. Any other text, including
                    // the close entry, takes the default branch and only dismisses, so the anchor
                    // keeps its text.
                    switch (clickText) {
                        case "Wrong program is playing":
                            ((TextView) anchor).setText("Wrong program is playing");
                            break;
                        case "-- Select Issue --":
                            ((TextView) anchor).setText("-- Select Issue --");
                            break;
                        case "Channel takes a very long time to load":
                            ((TextView) anchor).setText("Channel takes a very long time to load");
                            break;
                        case "Channel is not loading":
                            ((TextView) anchor).setText("Channel is not loading");
                            break;
                        case "Channel is buffering and/or freezing":
                            ((TextView) anchor).setText("Channel is buffering and/or freezing");
                            break;
                        case "Audio sync is off":
                            ((TextView) anchor).setText("Audio sync is off");
                            break;
                        case "Channel is skipping":
                            ((TextView) anchor).setText("Channel is skipping");
                            break;
                        default:
                            popupWindow.dismiss();
                            break;
                    }
                }
                // Every pick closes the popup, whether or not the anchor changed.
                popupWindow.dismiss();
            }
        }));

        if (popupWindow != null && anchor != null)
            popupWindow.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Builds the long-press menu for one channel from remote config, the channel's flags, the
     * hosting activity and cast state. A pick is handled by comparing its text with the same
     * string resources. Entry order follows the adds below, with close always last.
     */
    public final void showPopup(View view, List<ExternalPlayerModel> players, ChannelViewHolder holder, BaseModel baseModel, LiveChannelModel247 channel, int position) {

        if (popupWindow != null)
            popupWindow.dismiss();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ArrayList<String> menuItems = new ArrayList<>();
        // Recording is offered only when the config's recording value equals "true", ignoring
        // case.
        if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true"))
            menuItems.add(context.getString(R.string.dialog_start_recording));
        // Archive and favourite each add exactly one entry, add or remove, chosen by the channel's
        // current flag.
        if (channel != null) {
            if (!channel.isChannelarchive())
                menuItems.add(context.getString(R.string.str_addarchive));
            else
                menuItems.add(context.getString(R.string.str_removearchive));
            if (channel.isFavourite())
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            else menuItems.add(context.getString(R.string.str_add_to_favourite));
        }
        // Cloud time shift and cloud catch-up need both their config switch and a
        // LiveTVActivity247 host, because their handlers below act on that activity.
        if (remoteConfig != null && remoteConfig.isCloudTimeShift() && context instanceof LiveTVActivity247) {
            menuItems.add(context.getString(R.string.str_cloud_time_shift));
        }
        if (remoteConfig != null && remoteConfig.isCloudcatchup() && context instanceof LiveTVActivity247) {
            menuItems.add(context.getString(R.string.str_cloud_catchup));
        }

        // The default-channel entry appears only when default play is enabled and the theme layout
        // is L4, L5 or L6.
        if (remoteConfig != null && remoteConfig.isDefault_play() &&
                (remoteConfig.getTheme_default_layout().equals("L4") ||
                        remoteConfig.getTheme_default_layout().equals("L5") ||
                        remoteConfig.getTheme_default_layout().equals("L6"))) {
            menuItems.add(context.getString(R.string.str_default_channel));
        }

        // Remove-from-recent is offered only in UniversalSearchHistoryLiveActivity when its
        // sourceType is universal_history.
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            if (((UniversalSearchHistoryLiveActivity) context).sourceType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }

        // Cast playback is offered only while CastManager holds a session.
        if(CastManager.castSession!=null){
            menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }

        // Each saved external player adds its package name as an entry, except the one stored as
        // the default player. The handler later recognises these entries because the text contains
        // a dot.
        if (players != null) {
            String defaultPlayer = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
            for (int i = 0; i < players.size(); i++) {
                ExternalPlayerModel epm = players.get(i);
                if (!defaultPlayer.equals(epm.getPlayer_package_name()))
                    menuItems.add(epm.getPlayer_package_name());
            }
        }

        // Reporting needs the config switch set to "true" and a connection whose type is portal,
        // both ignoring case.
        if (remoteConfig != null && remoteConfig.getChannel_reporting().equalsIgnoreCase("true") && connectionInfo.getType().equalsIgnoreCase("portal")) {
            menuItems.add(context.getString(R.string.channel_reporting));
        }
        menuItems.add(context.getString(R.string.popup_close));

        recyclerView.setAdapter(new PopupMenuAdapter(context, menuItems, new PopupMenuAdapter.PopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder popupHolder, int pos) {
                String clickText = menuItems.get(pos);

                String playUrl = null;
                ConnectionInfoModel connectionInfoModel = null;
                // A play URL is resolved first, for every pick. A stream id that already contains
                // "http" is used as is and leaves connectionInfoModel null. Otherwise the
                // connection comes from the host activity and PlayerLauncher builds an m3u8 URL
                // from it. Any other host leaves both null.
                if (channel.getStream_id().contains("http")) {
                    playUrl = channel.getStream_id();
                } else {
                    if (context instanceof LiveTVActivity247) {
                        connectionInfoModel = ((LiveTVActivity247) context).connectionInfo;

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel;
                    }
                    if (connectionInfoModel != null)
                        playUrl = PlayerLauncher.buildStreamUrl(context, connectionInfoModel, "247", channel.getStream_id(), "m3u8");
                }
                if (clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                    // Plain play has no action here; the popup only closes.
                } else if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                    // Recording needs both a URL and a host connection, so a channel whose stream
                    // id is itself an http URL does not start recording from here.
                    if (playUrl != null && connectionInfoModel != null) {
                        startRecording(channel, channel.getName(), playUrl, connectionInfoModel);
                    }

                } else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
                    setFavourite("remove", channel, holder, position);
                } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
                    setFavourite("add", channel, holder, position);
                } else if (clickText.equals(PlayerConstants.PLAYER_INTERNAL) ||
                        clickText.contains(".") ||
                        clickText.equals(PlayerConstants.PLAYER_EXO)) {
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    if (listener != null) {
                        // Any entry containing a dot goes to the listener as a plugin action.
                        // isExternal is false for the internal, EXO and VLC names and true
                        // otherwise; a package name such as "org.example.player" gives true.
                        boolean isExternal = !clickText.equals(PlayerConstants.PLAYER_INTERNAL) &&
                                !clickText.equals(PlayerConstants.PLAYER_EXO) &&
                                !clickText.equals(PlayerConstants.PLAYER_VLC);
                        listener.onPluginAction(holder, channel, position, clickText, isExternal);
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    // Cast uses the host connection and the channel; playUrl is only checked for
                    // null here, not passed on.
                    if (playUrl != null && connectionInfoModel != null)
                        PlayerLauncher.playWithCast(context,connectionInfoModel,channel);

                } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // Removes the channel from the recent list in the database; the listener then
                    // gets onFavouriteChanged for this position.
                    removeFromRecent(channel, position);
                } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                    // Time shift goes through showMxPluginAlert, which picks the player by whether
                    // the plugin is installed. connectionInfoModel is the host's, or null for http
                    // stream ids, and null makes the catch-up task return early.
                    if (context instanceof LiveTVActivity247) {
                        showMxPluginAlert(connectionInfoModel, baseModel);
                    }
                } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                    if (context instanceof LiveTVActivity247) {
                        // The static flag is set before setPlaybackMode(1) is called, so it is
                        // already true while that call runs.
                        LiveTVActivity247.cloudCatchupRequested = true;
                        ((LiveTVActivity247) context).setPlaybackMode(1);
                    }
                } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                    // The default-channel entry stores the channel as the default and also posts a
                    // "defaultplay" request to the server.
                    setDefaultPlay(channel);
                } else if (clickText.equals(context.getString(R.string.str_addarchive))) {
                    // Archive changes pass the original list item so setArchive can put it back
                    // into items and rebind the row.
                    setArchive("add", channel, holder, position, baseModel);
                } else if (clickText.equals(context.getString(R.string.str_removearchive))) {
                    setArchive("remove", channel, holder, position, baseModel);
                } else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                    // Closes the popup before ChannelReporter runs; the dismiss below then finds
                    // it already closed.
                    popupWindow.dismiss();
                    new ChannelReporter().reportChannel(channel, connectionInfoModel, context);
                }
                // Every pick, including close and unmatched text, ends by dismissing the popup.
                popupWindow.dismiss();
            }
        }));

        // Shown as a drop-down under the long-pressed row with no offset.
        if (popupWindow != null && view != null)
            popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * When PlayerLauncher reports the recording plugin package as installed, this opens the plugin
     * chooser. Then, given a URL and storage permission, it checks the recording path and asks for
     * confirmation. Otherwise it opens the plugin settings with the connection attached.
     */
    public final void startRecording(LiveChannelModel247 channel, String name, String url, ConnectionInfoModel connectionInfoModel) {
        if (PlayerLauncher.isPackageInstalled(context, CastManager.RECORDING_PLUGIN_PACKAGE)) {
                // The chooser is started before the URL and permission checks, so it opens even
                // when those checks stop the recording.
                openShareChooser(context);
                if (url != null) {
                    // Casting context to Activity means this path needs an Activity host. Without
                    // the storage permission nothing further happens and no message is shown.
                    if (PermissionHelper.forActivity((Activity) context).hasPermissions(SplashActivity.STORAGE_PERMISSION)) {
                        // A recording path containing "emulated" is kept as is. Any other path is
                        // replaced with the default folder under external storage when the saved
                        // tree URI cannot be written.
                        if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated")){
                            if (!checkExternalStorageWritable(context)) {
                                MyApplication.getInstance().getPrefManager().setRecordingPath((Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath)));
                            }
                        }
                        ConfirmDialogs.confirmRecording(context, channel, name, url, connectionInfoModel);
                    }
                }else {
                    Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
                }

        } else {
            // Without the plugin, opens SettingsFragmentActivity on the plugin settings request,
            // labelled "Recording Plugin", passing the connection along.
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", PlayerConstants.PLUGIN_SETTINGS_REQUEST);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }

    /**
     * Tests writability by creating a throwaway file in the saved tree URI and then deleting it.
     * It returns true only when the file was created and the find-and-delete step threw nothing. A
     * null URL, an unresolvable tree, a failed create or any exception gives false.
     */
    public static boolean checkExternalStorageWritable(Context context) {
        String external_url = MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);
        if (external_url != null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
            DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(external_url));
            UtilMethods.logDebug("app1234_document", String.valueOf(document));
            UtilMethods.logDebug("app1234_external_url", String.valueOf(external_url));
            if (document != null) {
                try {
                    // The probe file is named "aaa" with an MPEG transport stream MIME type; the
                    // lookup below uses the name the created file actually got.
                    DocumentFile testFile = document.createFile("video/MP2T", "aaa");
                    UtilMethods.logDebug("app1234_apkFile", String.valueOf(testFile));
                    if (testFile != null) {
                        Log.e(TAG, "onRequestPermissionsResult: file created");
                        try {
                            Log.e(TAG, "delete: 2");
                            DocumentFile doc = document.findFile(testFile.getName());
                            Log.e(TAG, "delete: 3");
                            if (doc != null) {
                                if (doc.exists()) {
                                    doc.delete();
                                }
                            }
                            // Returns true even when findFile finds nothing to delete; only an
                            // exception in this block turns the result false.
                            return true;
                        } catch (Exception e) {
                            Log.e(TAG, "delete: 4 catch:" + e.getMessage());
                            return false;
                        }
                    } else {
                        Log.e(TAG, "onRequestPermissionsResult: file not created");
                        Log.e(TAG, "backgroundTask: apkfile is null");
                        return false;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                    UtilMethods.logDebug("app1234_ee1111", String.valueOf(e));
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Offers only ACTION_SEND targets whose package name contains RECORDING_PLUGIN_PACKAGE. Each target
     * gets the recording path, this app's package name and the OTG flag as extras. If no target
     * matches, nothing is started.
     */
    public static void openShareChooser(Context context) {
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        PackageManager pm = context.getPackageManager();
        Intent sIntent = new Intent(Intent.ACTION_SEND);
        sIntent.setType("*/*");
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sIntent, 0);
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            Log.e("Package Name", packageName);
            // Matches by substring, so any package whose name contains the plugin package name
            // qualifies.
            if (packageName.contains(CastManager.RECORDING_PLUGIN_PACKAGE)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                intent.putExtra("pkgname", context.getPackageName());
                intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                intent.setPackage(packageName);
                targetedShareIntents.add(intent);
            }
        }
        if (targetedShareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {
            // The first match becomes the chooser's main intent and the rest become initial
            // intents. With two matches, the first is the main target and one extra intent is
            // offered.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            context.startActivity(chooserIntent);
        }
    }

    /**
     * Posts the channel in lastChannel as a default-play add. Its body reads remoteConfig,
     * connectionInfo and lastChannel, so sendDefaultPlayToServer sets lastChannel first. Both
     * outcomes clear favouritePending, the same flag the favourite callback uses.
     */
    public ApiCallback defaultPlayCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }

        @Override
        public void onError(String message, int responseCode) {
            Log.e(TAG, "onError: called");
            favouritePending = false;
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            favouritePending = false;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // The stream id is prefixed with "defaultplay_", and reqtype is always add, unlike in
            // the favourite request.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "defaultplay")
                    .addFormDataPart("fav", "false")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", lastChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(lastChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "defaultplay_" + lastChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", "add")
                    .build();
        }
    };

    /**
     * Posts a favourite change for lastChannel. Success or error clears favouritePending, which
     * only matters for a body built afterwards.
     */
    public ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String response) {
        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }

        @Override
        public void onError(String message, int responseCode) {
            Log.e(TAG, "onError: called");
            favouritePending = false;
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            favouritePending = false;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // reqtype is add while favouritePending is true and del when it is false, read at the
            // moment the body is built. For example, sendFavouriteToServer(false, ch) yields
            // reqtype del with stream_id "favorite_" plus the channel's stream id.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", lastChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(lastChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "favorite_" + lastChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", favouritePending ? "add" : "del")
                    .build();
        }
    };

    /**
     * Set by sendFavouriteToServer to the requested state and cleared by either callback's
     * outcome; it selects add or del in the favourite request.
     */
    public boolean favouritePending = false;

    /**
     * Stores the channel and desired state in the shared fields, then starts HttpTask on the
     * configured cloud favourite URL. An empty or null URL, or a null connection, sends nothing,
     * but the fields are still overwritten.
     */
    public final void sendFavouriteToServer(boolean value, LiveChannelModel247 channelModel) {
        this.lastChannel = channelModel;
        this.favouritePending = value;
        final String authUrl = remoteConfig.getCloud_recent_fav_url();
        if (authUrl != null && !authUrl.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + authUrl);
            HttpTask task = new HttpTask(context, 11111, authUrl, null, favouriteCallback);
            task.execute();
        }
    }

    /**
     * Same flow as sendFavouriteToServer but with the default-play callback; favouritePending is
     * left as it is.
     */
    public final void sendDefaultPlayToServer(LiveChannelModel247 channelModel) {
        this.lastChannel = channelModel;

        final String authUrl = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (authUrl != null && !authUrl.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + authUrl);
            HttpTask task = new HttpTask(context, 11111, authUrl, null, defaultPlayCallback);
            task.execute();
        }
    }

    /**
     * Writes the favourite flag to the database and to the channel model as a background task.
     * Afterwards the icon is updated, a FavouriteChangedEvent is posted on EventBus and the
     * listener is told the position. Any value of what other than "add", ignoring case, counts as
     * remove.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setFavourite(String what, LiveChannelModel247 channel, ChannelViewHolder holder, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (what.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + channel);
                    AppDatabase.getInstance(context).setChannelFavourite(channel.getConnection_id(), channel.getStream_id(), true, channel.getName());
                    channel.setFavourite(true);
                } else {
                    AppDatabase.getInstance(context).setChannelFavourite(channel.getConnection_id(), channel.getStream_id(), false, channel.getName());
                    channel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (what.equalsIgnoreCase("add"))
                    holder.favouriteIcon.setVisibility(View.VISIBLE);
                else holder.favouriteIcon.setVisibility(View.GONE);
                EventBus.getDefault().post(new FavouriteChangedEvent());
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
        // The cloud sync starts right after the database task is launched, not after it finishes,
        // and only when the config's cloud_recent_fav is exactly "true".
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            if (what.equalsIgnoreCase("add")) {
                sendFavouriteToServer(true, channel);
            } else {
                sendFavouriteToServer(false, channel);
            }
        }
    }

    /**
     * Writes the archive flag to the database and channel, and builds an EPG wrapper from model as
     * a background task. When a wrapper exists, the row's icon and the wrapped channel's flag are
     * set, the original model is put back at position and the row is rebound. A null model skips
     * all UI updates.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setArchive(String what, LiveChannelModel247 channel, ChannelViewHolder holder, int position, BaseModel model) {
        new BackgroundTask<Void, Void>() {
            LiveChannel247WithEpgModel epgModel = null;

            @Override
            public Void doInBackground(Void... voids) {
                if (what.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + channel);
                    AppDatabase.getInstance(context).setChannelArchive(channel.getConnection_id(), channel.getStream_id(), true, channel.getName());
                    channel.setChannelarchive(true);
                } else {
                    AppDatabase.getInstance(context).setChannelArchive(channel.getConnection_id(), channel.getStream_id(), false, channel.getName());
                    channel.setChannelarchive(false);
                }
                if (model != null) {
                    if (!LiveTVActivity247.isEpgModel(model)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) model;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());

                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        // A bare channel gets its EPG list from the database by epg channel id.
                        // The wrapper's inner channel is model itself, so the flag set below also
                        // changes the list item.
                        epgModel.setEpg_list(AppDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id(), -1, -1));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) model;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (epgModel != null) {
                    if (what.equalsIgnoreCase("add")) {
                        holder.archiveIcon.setVisibility(View.VISIBLE);
                        epgModel.getLiveTVModel().setChannelarchive(true);
                        items.set(position, model);
                    } else {
                        epgModel.getLiveTVModel().setChannelarchive(false);
                        items.set(position, model);
                        holder.archiveIcon.setVisibility(View.GONE);
                    }
                    // Rebinding redraws the row at position from items, so its icons follow the
                    // updated flags.
                    notifyItemChanged(position);
                }
            }
        }.execute();
    }

    /**
     * Stores the channel as the connection's default in the database and, without waiting for
     * that, sends the default-play request.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setDefaultPlay(LiveChannelModel247 channel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(context).setDefaultChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute();
        sendDefaultPlayToServer(channel);
    }

    /**
     * Removes the channel's recent entry of type "24_7" as a background task, then calls the
     * listener's onFavouriteChanged with the position.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(LiveChannelModel247 channel, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(context).removeRecent(channel.getConnection_id(), channel.getStream_id(), "24_7");
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }

    /**
     * Chooses how time shift plays. With the plugin installed it goes straight to
     * playCatchupWithUrl with the plugin package. Without it, a warning dialog offers settings or
     * playback with the preferred player. Once either button has been pressed, later calls skip
     * the dialog and play at once.
     */
    public final void showMxPluginAlert(ConnectionInfoModel connectionInfo, BaseModel baseModel) {
        if (!PlayerLauncher.isPackageInstalled(context, CastManager.MX_PLUGIN_PACKAGE)) {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView textView = dialog.findViewById(R.id.text_instruction);
            TextView buttonOK = dialog.findViewById(R.id.btn_ok);
            TextView buttonCancel = dialog.findViewById(R.id.btn_cancel);
            textView.setText(context.getResources().getString(R.string.external_plugin_warning));
            // Cancel marks the alert dismissed and still plays, through playCatchup with the
            // preferred player.
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setMxAlertDismissed(true);
                    dialog.dismiss();
                    playCatchup(connectionInfo, baseModel);
                }
            });

            // OK also marks the alert dismissed, then opens the plugin settings instead of
            // playing.
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setMxAlertDismissed(true);
                    dialog.dismiss();
                    openMxPluginSettings(connectionInfo);
                }
            });

            // Sizes the dialog window to fill the screen; the dialog is built even when it will
            // not be shown.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            if (!MyApplication.getInstance().getPrefManager().isMxAlertDismissed()) {
                dialog.show();
            } else {
                playCatchup(connectionInfo, baseModel);
            }
        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            playCatchupWithUrl(connectionInfo, baseModel, CastManager.MX_PLUGIN_PACKAGE);
        }

    }

    /**
     * Opens SettingsFragmentActivity on the plugin settings request, with reqfor naming the plugin
     * and the connection attached.
     */
    public final void openMxPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("req_name", PlayerConstants.PLUGIN_SETTINGS_REQUEST);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(intent);
    }


    /**
     * Plays the current programme through the timeshift endpoint with the preferred player. The
     * background step loads user info and builds or takes the EPG wrapper. The post step picks the
     * programme, builds the URL and starts either an external player or VideoPlayerActivity. A
     * null connection ends the task early and nothing plays.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchup(ConnectionInfoModel connectionInfoModel, BaseModel model) {
        new BackgroundTask<Void, Void>() {


            XstreamUserInfoModel xstreamUserInfoModel;
            LiveChannel247WithEpgModel epgModel = null;

            String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (connectionInfoModel == null) return null;
                // User info is read by the parent profile id or by the connection's own uid, as
                // PlayerLauncher.usesParentProfile decides from the config. Its timezone later
                // formats the start time.
                if (PlayerLauncher.usesParentProfile(remoteConfig)) {
                    xstreamUserInfoModel = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (model != null) {
                    if (!LiveTVActivity247.isEpgModel(model)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) model;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());

                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(AppDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id(), -1, -1));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) model;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // Playback needs both the EPG wrapper and the user info; if either is missing,
                // only a log line is written.
                if (epgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel247 liveChannelModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int index = 0;
                        // The first programme whose end time is after now is used. index makes
                        // sure only that one is played, and later matches only log.
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel programme = epgModel.getEpg_list().get(i);
                            if (programme.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (index == 0) {
                                    index++;
                                    long startMilli = programme.getStart_time();
                                    long endMilli = programme.getEnd_time();

                                    // A start or end of -1 means no usable time, so nothing is
                                    // played.
                                    if (startMilli != -1 && endMilli != -1) {
                                        long durationMillis = (endMilli - startMilli);
                                        // Duration is in whole minutes, rounded down. A programme
                                        // from 20:00 to 21:30 gives 5,400,000 ms, so duration is
                                        // 90; a length of 89 minutes 59 seconds gives 89.
                                        long duration = durationMillis / (1000 * 60);
                                        // The start time is formatted in the account's timezone
                                        // from the user info, not the device's.
                                        String startTime = UtilMethods.formatDateTime(startMilli, xstreamUserInfoModel.getTimezone());
                                        UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(startMilli));
                                        UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                                        UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));
                                        String player_choice = MyApplication.getInstance().getPrefManager().getPreferredPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + player_choice);
                                            // The server credentials go into the query string of
                                            // the timeshift URL, each one URL-encoded.
                                            url = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + Uri.encode(connectionInfoModel.getUsername()) + "&password=" + Uri.encode(connectionInfoModel.getPassword()) + "&stream=" + liveChannelModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                                            // A preferred player other than internal, EXO and VLC
                                            // is taken as an external package and gets the URL
                                            // directly.
                                            if (!player_choice.equals(PlayerConstants.PLAYER_INTERNAL) &&
                                                    !player_choice.equals(PlayerConstants.PLAYER_EXO) &&
                                                    !player_choice.equals(PlayerConstants.PLAYER_VLC)) {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                playOnExternalPlayer(url, player_choice);
                                            } else {
                                                // Built-in players get a PlayerModel with name, URL,
                                                // player choice and user agent. The intent also
                                                // carries the connection as Gson JSON inside a
                                                // bundle, the stream id, and whatfrom set to
                                                // catchup.
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(liveChannelModel.getName());
                                                playerModel.setMedia_url(url);
                                                playerModel.setWhat(player_choice);
                                                playerModel.setUser_agent(liveChannelModel.getUser_agent());
                                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                                intent.putExtra("player_model", playerModel);
                                                intent.putExtra("whatfrom", "catchup");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                                                intent.putExtra("bundledata", bundle);
                                                intent.putExtra("Stream_ids", liveChannelModel.getStream_id());
                                                context.startActivity(intent);
                                            }
                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }
                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }


                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * Uses the same programme choice and URL as playCatchup, but always hands the URL to the given
     * external player package, whatever the preferred player is.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupWithUrl(ConnectionInfoModel connectionInfoModel, BaseModel model, String playerChoice) {
        new BackgroundTask<Void, Void>() {


            XstreamUserInfoModel xstreamUserInfoModel;
            LiveChannel247WithEpgModel epgModel = null;

            String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (connectionInfoModel == null) return null;
                if (PlayerLauncher.usesParentProfile(remoteConfig)) {
                    xstreamUserInfoModel = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfoModel.getUid());
                }
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (model != null) {
                    if (!LiveTVActivity247.isEpgModel(model)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) model;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());

                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(AppDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id(), -1, -1));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) model;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (epgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel247 liveChannelModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int index = 0;
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel programme = epgModel.getEpg_list().get(i);
                            if (programme.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (index == 0) {
                                    index++;
                                    long startMilli = programme.getStart_time();
                                    long endMilli = programme.getEnd_time();

                                    if (startMilli != -1 && endMilli != -1) {
                                        long durationMillis = (endMilli - startMilli);
                                        long duration = durationMillis / (1000 * 60);
                                        String startTime = UtilMethods.formatDateTime(startMilli, xstreamUserInfoModel.getTimezone());
                                        UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(startMilli));
                                        UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                                        UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));
                                        String player_choice = MyApplication.getInstance().getPrefManager().getPreferredPlayer();
                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + player_choice);
                                            url = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + Uri.encode(connectionInfoModel.getUsername()) + "&password=" + Uri.encode(connectionInfoModel.getPassword()) + "&stream=" + liveChannelModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            playOnExternalPlayer(url, playerChoice);

                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }
                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }


                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * A null URL does nothing; otherwise PlayerLauncher starts the named player with it.
     */
    public final void playOnExternalPlayer(String url, String player_choice) {
        Log.e(TAG, "playOnExternalPlayer: player:" + player_choice);
        if (url != null) {
            PlayerLauncher.launchExternalPlayer(context, player_choice, url);
        }
    }

    /**
     * Holds the row views looked up once from the inflated layout; the background tasks write to
     * these fields when their work finishes.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView epgTitle;
        public final ProgressBar epgProgress;
        public final TextView numText;
        public final RelativeLayout epgDetail;
        public final ImageView logoView;
        public final ImageView catchUpIcon;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final ImageView recordingIcon;
        public final ImageView archiveIcon;

        /**
         * Every id must exist in cardview_channel_classic, since the fields are final and binding
         * uses them without null checks.
         */
        public ChannelViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.text_channel_name);
            epgTitle = view.findViewById(R.id.text_current_epg_programme);
            epgProgress = view.findViewById(R.id.progressBar_epg);
            numText = view.findViewById(R.id.text_num);
            epgDetail = view.findViewById(R.id.relative_epg_detail);
            logoView = view.findViewById(R.id.channel_logo);
            catchUpIcon = view.findViewById(R.id.img_catch_up);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);
            recordingIcon = view.findViewById(R.id.img_recording);
            archiveIcon = view.findViewById(R.id.img_archive);
        }
    }
}
