package app.channels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.activities.DashBoardActivity;
import com.purpleplayer.iptv.android.activities.LiveTVActivity;
import com.purpleplayer.iptv.android.activities.SettingsFragmentActivity;
import com.purpleplayer.iptv.android.activities.SplashActivity;
import com.purpleplayer.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.purpleplayer.iptv.android.activities.VideoPlayerActivity;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.fragments.LiveFullScreenFragment;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.EPGModel;
import com.purpleplayer.iptv.android.models.ExternalPlayerModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;
import com.purpleplayer.iptv.android.models.LiveChannelWithEpgModel;
import com.purpleplayer.iptv.android.models.PlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.models.XstreamUserInfoModel;
import com.purpleplayer.iptv.android.utils.UtilMethods;

import com.phoenix.purplev13.R;

import callbacks.ApiCallback;
import player.CastManager;
import player.PlayerConstants;
import events.FavouriteChangedEvent;
import events.ChannelFocusEvent;
import helpers.ConfirmDialogs;
import helpers.PermissionHelper;
import helpers.PlayerLauncher;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import reporting.ChannelReporter;
import tasks.BackgroundTask;
import tasks.HttpTask;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Each entry of channelList is either a LiveChannelModel or a LiveChannelWithEpgModel, told apart
 * with LiveTVActivity.isChannelWithEpg; every method that reads an entry unwraps it the same way
 * before using the channel fields.
 */
public class ClassicChannelAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ClassicChannelAdapter";
    /**
     * Holds the one long-press menu that is open at a time; showPopup dismisses the previous
     * window before replacing this reference, and dismissPopup closes it from outside.
     */
    public PopupWindow popupWindow;
    public final int viewTypeOne = 1;
    public final int viewTypeTwo = 2;
    public Context mContext;
    /**
     * Picks the tile layout in onCreateViewHolder and also decides whether updateCurrentProgramme
     * fills and shows the EPG progress bar.
     */
    public boolean useCardLayout = false;
    /**
     * May hold either model type; onBindViewHolder marks every tile whose channel number equals
     * this model's number as selected, and a click replaces it only when it is already non-null.
     */
    public BaseModel selectedModel;
    public ChannelActionListener listener;
    public List<BaseModel> channelList;
    /**
     * Tile currently drawn as selected; a click clears its selected state before the clicked tile
     * takes its place, so at most one tile is marked by clicks.
     */
    public View selectedView;
    /**
     * Snapshot of the recording names taken once in the constructor; recordings started later do
     * not show up here until a new adapter is built.
     */
    public List<String> recordingChannelNames;
    /**
     * Position of the tile that last gained focus; it keeps that value after focus leaves, and is
     * 0 before any tile is focused.
     */
    public int focusedPosition;
    public LayoutInflater inflater;
    /**
     * Container whose measured width resizeCard divides into columns, so it must be non-null
     * before the first view holder is created.
     */
    public View parentView;
    /**
     * Connection used for the channel-reporting menu check and for the form fields both server
     * callbacks send.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Set by sendFavouriteToServer and sendDefaultToServer immediately before an HttpTask starts;
     * the callbacks read it when they build their request body, so a second send before the first
     * builds its body changes what the first sends.
     */
    public LiveChannelModel selectedChannel;
    /**
     * Read by favouriteCallback to choose "add" or "del"; both callbacks reset it to false once
     * their request ends, whether it failed or succeeded.
     */
    public boolean favouriteAdd = false;
    public RemoteConfigModel remoteConfig;

    /**
     * Only remoteConfig is set here; mContext, channelList, inflater and the other fields stay at
     * their defaults until assigned elsewhere.
     */
    public ClassicChannelAdapter2() {
        remoteConfig = MyApplication.getRemoteConfig();
    }

    /**
     * The list, listener and parent view are stored as given, so updateItemAt and updateArchive
     * write straight into the caller's list object.
     */
    public ClassicChannelAdapter2(Context mContext, List<BaseModel> channelList, BaseModel selectedModel,
                                  boolean useCardLayout, ChannelActionListener listener, ConnectionInfoModel connectionInfoModel, View parentView) {
        Log.e(TAG, "ClassicChannelAdapter: called:" + String.valueOf(mContext.getClass()));
        remoteConfig = MyApplication.getRemoteConfig();
        this.mContext = mContext;
        this.channelList = channelList;
        this.listener = listener;
        this.parentView = parentView;
        this.useCardLayout = useCardLayout;
        this.selectedModel = selectedModel;

        inflater = LayoutInflater.from(mContext);

        // The saved name set is turned into a list once here; onBindViewHolder walks it in this
        // order and stops at the first name that contains the channel's name.
        Set<String> recordingNamesSet = MyApplication.getInstance().getPrefManager().getRecordingNames();
        recordingChannelNames = new ArrayList<>(recordingNamesSet);
        UtilMethods.logDebug("currentRecording123_", Arrays.toString(new List[]{recordingChannelNames}));
        connectionInfo = connectionInfoModel;
    }

    /**
     * Static accessors and forwarders read or set this adapter's fields and call its methods for
     * the given instance; the anonymous callbacks and tasks below go through them rather than
     * through the fields.
     */
    public static RemoteConfigModel getRemoteConfig(ClassicChannelAdapter2 classicChannelAdapter2) {
        return classicChannelAdapter2.remoteConfig;
    }

    /**
     * Forwards the loaded external-player list to showPopup on the given adapter;
     * loadPlayersAndShowPopup calls this from onPostExecute, so the menu opens on the main thread
     * after the database read.
     */
    public static void showPopupAfterLoad(ClassicChannelAdapter2 classicChannelAdapter2, View anchor, List<ExternalPlayerModel> externalPlayerModels,
                                          ChannelViewHolder holder, BaseModel catchupModel, LiveChannelModel channelModel, int position) {
        classicChannelAdapter2.showPopup(anchor, externalPlayerModels, holder, catchupModel, channelModel, position);
    }

    public static void playExternalFor(ClassicChannelAdapter2 classicChannelAdapter2, String mediaUrl, String selectedPlayer) {
        classicChannelAdapter2.playOnExternalPlayer(mediaUrl, selectedPlayer);
    }

    public static Context getContext(ClassicChannelAdapter2 classicChannelAdapter2) {
        return classicChannelAdapter2.mContext;
    }

    public static View getSelectedView(ClassicChannelAdapter2 classicChannelAdapter2) {
        return classicChannelAdapter2.selectedView;
    }

    public static View setSelectedView(ClassicChannelAdapter2 classicChannelAdapter2, View selectedView) {
        classicChannelAdapter2.selectedView = selectedView;
        return selectedView;
    }

    /**
     * Returns true so the long click is consumed and no ordinary click follows it; the list entry
     * at position, which may be the EPG wrapper, is passed on as the catch-up model while
     * liveTVModel is the unwrapped channel.
     */
    private boolean handleLongPress(final ClassicChannelAdapter2.ChannelViewHolder holder,
                                    final LiveChannelModel liveTVModel, final int position, View itemView) {

        loadPlayersAndShowPopup(itemView, holder, liveTVModel, channelList.get(position), position);

        return true;
    }

    /**
     * Only gaining focus has an effect: the position is stored and a ChannelFocusEvent with the
     * position and channel is posted on the default EventBus; losing focus leaves focusedPosition
     * unchanged.
     */
    private void handleFocusChange(final int position, final LiveChannelModel liveTVModel, final View itemView, final boolean hasFocus) {
        if (hasFocus) {

            focusedPosition = position;

            EventBus.getDefault().post(new ChannelFocusEvent(position, liveTVModel));
        }
    }


    /**
     * When the recording plugin package is installed, the plugin chooser opens first, whatever the
     * URL; then a null URL only shows a toast, and a missing storage permission stops the flow
     * silently. The context must be an Activity because it is cast for PermissionHelper. When the
     * plugin is not installed, the settings screen is opened instead with the plugin-settings
     * request extras.
     */
    public static void startRecording(LiveChannelModel liveChannelModel, String channelName, String mediaUrl, ConnectionInfoModel connectionInfoModel, Context context) {
        if (PlayerLauncher.isPackageInstalled(context, CastManager.RECORDING_PLUGIN_PACKAGE)) {
            openPluginChooser(context);
            if (mediaUrl != null) {
                PermissionHelper permissionHelper = PermissionHelper.forActivity((Activity) context);
                if (permissionHelper.hasPermissions(SplashActivity.STORAGE_PERMISSION)) {
                    // Only a recording path without "emulated" in it is probed; if the stored tree
                    // location cannot take a test file, the path is reset to the default recording
                    // folder under external storage before the confirmation dialog opens.
                    if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated")) {
                        if (!isExternalStorageWritable(context)) {
                            MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        }
                    }
                    ConfirmDialogs.confirmRecording(context, liveChannelModel, channelName, mediaUrl, connectionInfoModel);
                }
            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            // Opens the settings screen with the plugin-settings request name and connection, and
            // "reqfor" naming the recording plugin, so the user can install it.
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", PlayerConstants.PLUGIN_SETTINGS_REQUEST);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }

    /**
     * Same flow as startRecording, step for step, except that the 24/7 channel model is passed to
     * ConfirmDialogs.confirmRecording.
     */
    public static void startRecording247(LiveChannelModel247 liveChannelModel, String channelName, String mediaUrl, ConnectionInfoModel connectionInfoModel, Context context) {
        if (PlayerLauncher.isPackageInstalled(context, CastManager.RECORDING_PLUGIN_PACKAGE)) {
            openPluginChooser(context);
            if (mediaUrl != null) {
                PermissionHelper permissionHelper = PermissionHelper.forActivity((Activity) context);
                if (permissionHelper.hasPermissions(SplashActivity.STORAGE_PERMISSION)) {
                    if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated")) {
                        if (!isExternalStorageWritable(context)) {
                            MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        }
                    }
                    ConfirmDialogs.confirmRecording(context, liveChannelModel, channelName, mediaUrl, connectionInfoModel);
                }
            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", PlayerConstants.PLUGIN_SETTINGS_REQUEST);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }

    // Probes the chosen storage location by creating and deleting a test file
    public static boolean isExternalStorageWritable(Context context) {
        // Returns true only when a tree URI is stored, DocumentFile wraps it, and createFile
        // yields a file; an exception while creating gives false, an exception while deleting
        // turns an earlier true back to false, and a null stored URI gives false without touching
        // storage.
        boolean isavailable = false;
        String filename = "aaa";
        String external_url = MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);
        if (external_url != null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
            Uri rootUri = Uri.parse(external_url);
            DocumentFile document = DocumentFile.fromTreeUri(context, rootUri);
            UtilMethods.logDebug("app1234_document", String.valueOf(document));
            UtilMethods.logDebug("app1234_external_url", external_url);
            if (document != null) {
                try {
                    // The test file gets MIME type video/MP2T and the name "aaa"; the provider may
                    // change the stored name, which is why deletion below looks the file up by the
                    // name the created file reports.
                    DocumentFile testFile = document.createFile("video/MP2T", filename);
                    UtilMethods.logDebug("app1234_apkFile", String.valueOf(testFile));
                    if (testFile != null) {
                        Log.e(TAG, "onRequestPermissionsResult: file created");
                        isavailable = true;
                        try {
                            Log.e(TAG, "delete: 2");
                            // findFile searches the tree by the created file's actual name; if it
                            // finds nothing, the file stays and the result is still true.
                            DocumentFile documentFile = document.findFile(testFile.getName());
                            Log.e(TAG, "delete: 3");
                            if (documentFile != null && documentFile.exists()) {
                                documentFile.delete();
                            }

                        } catch (Exception ed) {
                            Log.e(TAG, "delete: 4 catch:" + ed.getMessage());
                            isavailable = false;
                        }

                    } else {
                        Log.e(TAG, "onRequestPermissionsResult: file not created");
                        Log.e(TAG, "backgroundTask: apkfile is null");

                    }
                } catch (Exception e) {
                    Log.e(TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                    UtilMethods.logDebug("app1234_ee1111", String.valueOf(e));
                }
            }

        }
        return isavailable;
    }

    public static void openPluginChooser(Context context) {
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        PackageManager packageManager = context.getPackageManager();
        // A generic send intent for any MIME type is only used to ask the package manager which
        // activities accept shares; the real intents are built per matching activity below.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("*/*");

        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(share, 0);

        for (int i = 0; i < resInfos.size(); i++) {

            ResolveInfo ri = resInfos.get(i);
            String packageName = ri.activityInfo.packageName;
            Log.e("Package Name", packageName);
            // Matching is by substring, so any package whose name contains the recording plugin
            // package name qualifies; each match gets an explicit component plus the OTG flag,
            // this app's package name and the current recording path.
            if (packageName.contains(CastManager.RECORDING_PLUGIN_PACKAGE)) {
                Intent targetedShareIntent = new Intent();
                targetedShareIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                targetedShareIntent.setAction(Intent.ACTION_SEND);
                targetedShareIntent.setType("*/*");
                targetedShareIntent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                targetedShareIntent.putExtra("pkgname", context.getPackageName());
                targetedShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                targetedShareIntent.setPackage(packageName);
                targetedShareIntents.add(targetedShareIntent);

            }
        }
        // When nothing matches, only a line is printed and no activity is started.
        if (targetedShareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {
            // The first matching intent becomes the chooser's main target and the rest are passed
            // as initial intents; with two matching activities, one is removed from the list as
            // the main target and the other remains as the single extra entry.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            context.startActivity(chooserIntent);
        }
    }


    public static BaseModel getSelectedModel(ClassicChannelAdapter2 classicChannelAdapter2) {
        return classicChannelAdapter2.selectedModel;
    }

    public static BaseModel setSelectedModel(ClassicChannelAdapter2 classicChannelAdapter2, BaseModel selectedModel) {
        classicChannelAdapter2.selectedModel = selectedModel;
        return classicChannelAdapter2.selectedModel;
    }

    public static ChannelActionListener getListener(ClassicChannelAdapter2 classicChannelAdapter2) {
        return classicChannelAdapter2.listener;
    }

    public static boolean isUseCardLayout(ClassicChannelAdapter2 classicChannelAdapter2) {
        return classicChannelAdapter2.useCardLayout;
    }

    public static void updateFavouriteFor(ClassicChannelAdapter2 classicChannelAdapter2, String action, LiveChannelModel liveChannelModel, ChannelViewHolder holder, int position) {
        classicChannelAdapter2.updateFavourite(action, liveChannelModel, holder, position);
    }

    public static void removeFromRecentFor(ClassicChannelAdapter2 classicChannelAdapter2, LiveChannelModel liveChannelModel, int position) {
        classicChannelAdapter2.removeFromRecent(liveChannelModel, position);
    }

    public static void showInstallPluginAlertFor(ClassicChannelAdapter2 classicChannelAdapter2, ConnectionInfoModel connectionInfoModel, BaseModel catchupModel) {
        classicChannelAdapter2.showInstallPluginAlert(connectionInfoModel, catchupModel);
    }

    public static void setAsDefaultChannelFor(ClassicChannelAdapter2 classicChannelAdapter2, LiveChannelModel selectedChannel) {
        classicChannelAdapter2.setAsDefaultChannel(selectedChannel);
    }

    public static void updateArchiveFor(ClassicChannelAdapter2 classicChannelAdapter2, String action, LiveChannelModel liveChannelModel,
                                        ChannelViewHolder holder, int position, BaseModel catchupModel) {
        classicChannelAdapter2.updateArchive(action, liveChannelModel, holder, position, catchupModel);
    }

    public static void openPluginSettingsFor(ClassicChannelAdapter2 classicChannelAdapter2, ConnectionInfoModel connectionInfoModel) {
        classicChannelAdapter2.openPluginSettings(connectionInfoModel);
    }

    public static List<BaseModel> getChannelList(ClassicChannelAdapter2 classicChannelAdapter2) {
        return classicChannelAdapter2.channelList;
    }

    public static LiveChannelModel getSelectedChannel(ClassicChannelAdapter2 classicChannelAdapter2) {
        return classicChannelAdapter2.selectedChannel;
    }

    public static ConnectionInfoModel getConnectionInfo(ClassicChannelAdapter2 classicChannelAdapter2) {
        return classicChannelAdapter2.connectionInfo;
    }

    public final void reset() {

    }

    /**
     * Returns the last position reported by handleFocusChange; it is not cleared when the list
     * changes.
     */
    public int getFocusedPosition() {
        return focusedPosition;
    }

    public final void resizeCard(View v, View parentView) {
        Log.e(TAG, "resizecard: m->" + parentView.getMeasuredWidth());
        Log.e(TAG, "resizecard: w->" + parentView.getWidth());


        // The width is read from the parent's last measure pass, so a parent not yet measured
        // yields 0 and zero-width tiles.
        int columnWidth = parentView.getMeasuredWidth();
        int gap_size = UtilMethods.dpToPx(1);
        int columnCount = 6;
        // Six columns share the parent width minus one dp gap, with integer division; if dpToPx(1)
        // gives 2 and the parent measures 1202 px, each tile is (1202 - 2) / 6 = 200 px wide, and
        // 1205 px would still give 200.
        int itemWidth = (columnWidth - gap_size) / columnCount;
        v.getLayoutParams().width = itemWidth;
    }

    /**
     * Replaces the entry in the shared list and redraws only that row; the position must be within
     * the list, otherwise List.set throws before any notify.
     */
    public void updateItemAt(BaseModel baseModel, int position) {
        channelList.set(position, baseModel);
        notifyItemChanged(position);
    }

    /**
     * Writes the archive flag to the database and the in-memory channel on a background thread,
     * then updates the archive icon on the main thread. Any action other than "add", ignoring
     * case, clears the flag. The tile is only touched when catchupModel is non-null, because
     * onPostExecute works from the wrapper built in the background.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateArchive(String action, LiveChannelModel liveChannelModel, ChannelViewHolder holder, int position, BaseModel catchupModel) {
        new BackgroundTask<Void, Void>() {
            LiveChannelWithEpgModel liveChannelWithEpgModel = null;

            @Override
            public Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).setChannelArchive(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(),
                            true, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(true);

                } else {
                    AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).setChannelArchive(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(),
                            false, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(false);
                }
                // For a bare channel a wrapper is built with its EPG list read from the database;
                // an entry that already carries EPG is used as is.
                if (catchupModel != null) {
                    if (!LiveTVActivity.isChannelWithEpg(catchupModel)) {
                        LiveChannelModel liveTVModel = (LiveChannelModel) catchupModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        liveChannelWithEpgModel = new LiveChannelWithEpgModel();
                        liveChannelWithEpgModel.setLiveTVModel(liveTVModel);
                        List<EPGModel> epgModelList = AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).getEpgList(liveTVModel.getEpg_channel_id(), -1L, -1L);
                        liveChannelWithEpgModel.setEpgDes_list(epgModelList);
                    } else {
                        liveChannelWithEpgModel = (LiveChannelWithEpgModel) catchupModel;
                    }
                }


                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // When catchupModel was null the database and the channel object are still
                // updated, but no icon changes and the list is not notified.
                if (liveChannelWithEpgModel != null) {
                    if (action.equalsIgnoreCase("add")) {
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
                        liveChannelWithEpgModel.getLiveTVModel().setChannelarchive(true);
                        // The original entry, not the wrapper built above, is written back at the
                        // same position before notifyItemChanged redraws the row.
                        getChannelList(ClassicChannelAdapter2.this).set(position, catchupModel);
                    } else {

                        liveChannelWithEpgModel.getLiveTVModel().setChannelarchive(false);
                        getChannelList(ClassicChannelAdapter2.this).set(position, catchupModel);
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
                    }
                    notifyItemChanged(position);

                }

            }
        }.execute();
    }

    /**
     * Updates the favourite flag in the database and on the channel in the background, then shows
     * or hides the heart icon and notifies the listener and EventBus. The server sync below starts
     * right away on the calling thread, without waiting for the database write.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(String action, LiveChannelModel liveChannelModel, ChannelViewHolder holder, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).setChannelFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(),
                            true, liveChannelModel.getName());
                    liveChannelModel.setFavourite(true);

                } else {
                    AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).setChannelFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(),
                            false, liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // Any action other than "add", ignoring case, counts as removal here and in the
                // database step above.
                if (action.equalsIgnoreCase("add")) {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                }


                // onFavouriteChanged is sent for both add and remove; onFavouriteRemoved follows
                // only for removals.
                if (getListener(ClassicChannelAdapter2.this) != null) {
                    getListener(ClassicChannelAdapter2.this).onFavouriteChanged(position);

                }
                if (getListener(ClassicChannelAdapter2.this) != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    getListener(ClassicChannelAdapter2.this).onFavouriteRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // Posts a FavouriteChangedEvent on the default EventBus after the listener calls,
                // whether or not a listener is set.
                EventBus.getDefault().post(new FavouriteChangedEvent());
            }
        }.execute();
        // Runs only when the remote flag equals "true" exactly, with case, unlike the recording
        // flag which is compared ignoring case.
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            sendFavouriteToServer(action.equalsIgnoreCase("add"), liveChannelModel);
        }
    }

    /**
     * Ids are the positions themselves, so after an insert or removal a channel gets a different
     * id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Every position is its own view type, so RecyclerView never hands a holder created for one
     * position to another; onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;

        // The card layout is inflated when useCardLayout is set, otherwise the classic tile
        // layout; both must contain the ids ChannelViewHolder looks up.
        if (useCardLayout) {
            v = inflater.inflate(R.layout.cardview_channel_classic18, parent, false);
        } else {
            v = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        }


        // Every new tile is sized against parentView at creation time, so its width follows the
        // parent width measured at that moment.
        resizeCard(v, parentView);
        return new ChannelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {

        if (holder instanceof ClassicChannelAdapter2.ChannelViewHolder) {

            ClassicChannelAdapter2.ChannelViewHolder itemViewHolder = (ClassicChannelAdapter2.ChannelViewHolder) holder;

            final LiveChannelModel liveTVModel;
            LiveChannelWithEpgModel liveChannelWithEpgModel = null;
            // Unwraps the entry: a wrapper supplies both its channel and its EPG list, while a
            // bare channel leaves the wrapper null so the EPG views are hidden further down.
            if (LiveTVActivity.isChannelWithEpg(channelList.get(position))) {
                liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(position);
                liveTVModel = liveChannelWithEpgModel.getLiveTVModel();
            } else {
                liveTVModel = (LiveChannelModel) channelList.get(position);
            }
            final LiveChannelWithEpgModel finalEpgModel = liveChannelWithEpgModel;
            itemViewHolder.channelName.setText(liveTVModel.getName());
            ChannelViewHolder.getChannelNumber(itemViewHolder).setText(String.valueOf(liveTVModel.getNum()));
            // The recording icon is set later by a database query in the background, so it can
            // appear after the rest of the tile.
            updateRecordingIcon(liveTVModel, itemViewHolder);

            UtilMethods.logDebug("stream_icon123", String.valueOf(liveTVModel.getStream_icon()));

            // A logo is loaded only when the icon string contains "http"; otherwise the image view
            // keeps what the layout gives it, and Glide shows the TV drawable while loading and on
            // failure.
            if (liveTVModel.getStream_icon() != null && liveTVModel.getStream_icon().contains("http")) {
                UtilMethods.logDebug("stream_icon123", String.valueOf(liveTVModel.getStream_icon()));
                BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_smart_tv_svg);
                requestOptions.error(R.drawable.ic_smart_tv_svg);

                Log.e(TAG, "onBindViewHolder: mContext instance:" + String.valueOf(mContext.getClass()));
                Glide.with(mContext).load(liveTVModel.getStream_icon())
                        .apply(requestOptions)
                        .into(ChannelViewHolder.getChannelLogo(itemViewHolder));
            }

            // Hidden first so a tile only shows the icon when a match is found in the loop below.
            ChannelViewHolder.getCatchUpIcon(itemViewHolder).setVisibility(View.GONE);
            if (recordingChannelNames.size() > 0) {
                for (int i = 0; i < recordingChannelNames.size(); i++) {

                    // Matching is by substring: a saved name "Sports One_rec" shows the icon on a
                    // channel named "Sports One", and also on one named "One".
                    if (recordingChannelNames.get(i).contains(liveTVModel.getName())) {
                        ChannelViewHolder.getCatchUpIcon(itemViewHolder).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                ChannelViewHolder.getCatchUpIcon(itemViewHolder).setVisibility(View.GONE);
            }

            if (liveTVModel.isFavourite()) {
                ChannelViewHolder.getFavouriteIcon(itemViewHolder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getFavouriteIcon(itemViewHolder).setVisibility(View.GONE);
            }

            if (liveTVModel.isChannelarchive()) {
                ChannelViewHolder.getArchiveIcon(itemViewHolder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getArchiveIcon(itemViewHolder).setVisibility(View.GONE);
            }

            if (liveTVModel.isParental_control()) {
                ChannelViewHolder.getLockIcon(itemViewHolder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getLockIcon(itemViewHolder).setVisibility(View.GONE);
            }

            // Only wrapped entries get a programme lookup; bare channels hide both the EPG detail
            // block and the programme text.
            if (liveChannelWithEpgModel != null) {
                updateCurrentProgramme(liveChannelWithEpgModel, itemViewHolder);

            } else {
                ChannelViewHolder.getEpgDetail(itemViewHolder).setVisibility(View.GONE);
                ChannelViewHolder.getCurrentProgramme(itemViewHolder).setVisibility(View.GONE);
            }


            // Selection compares channel numbers after unwrapping selectedModel, so two channels
            // with the same number would both be drawn selected; the matching tile also becomes
            // selectedView.
            if (selectedModel != null && (LiveTVActivity.isChannelWithEpg(selectedModel) ? ((LiveChannelWithEpgModel) selectedModel).getLiveTVModel() : (LiveChannelModel) selectedModel).getNum() == liveTVModel.getNum()) {
                itemViewHolder.itemView.setSelected(true);
                selectedView = itemViewHolder.itemView;

            } else {
                itemViewHolder.itemView.setSelected(false);
            }
            // On a LiveTVActivity in full-screen mode a click only leaves full screen and does
            // nothing else; otherwise the previous tile is deselected, this one selected, and the
            // listener told.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getContext(ClassicChannelAdapter2.this) instanceof LiveTVActivity &&
                            ((LiveTVActivity) getContext(ClassicChannelAdapter2.this)).isFullScreen()) {
                        ((LiveTVActivity) getContext(ClassicChannelAdapter2.this)).exitFullScreen();
                        return;
                    }
                    if (getSelectedView(ClassicChannelAdapter2.this) != null) {
                        getSelectedView(ClassicChannelAdapter2.this).setSelected(false);
                    }

                    setSelectedView(ClassicChannelAdapter2.this, itemViewHolder.itemView);
                    // selectedModel is replaced, by the wrapper when there is one, only when it
                    // was already set, so an adapter created with a null selected model never
                    // tracks clicks in it.
                    if (getSelectedModel(ClassicChannelAdapter2.this) != null) {
                        setSelectedModel(ClassicChannelAdapter2.this, finalEpgModel == null ? liveTVModel : finalEpgModel);
                    }
                    getSelectedView(ClassicChannelAdapter2.this).setSelected(true);

                    // Call the interface method to notify channel click
                    if (getListener(ClassicChannelAdapter2.this) != null) {
                        getListener(ClassicChannelAdapter2.this).onItemClick(holder, liveTVModel, position);
                    }
                }
            });

            // Long press opens the options menu for this tile; see handleLongPress.
            itemViewHolder.itemView.setOnLongClickListener(view -> handleLongPress(itemViewHolder, liveTVModel, position, view));

            // Focus changes are forwarded with this tile's position and channel so the host can
            // follow remote-control navigation.
            itemViewHolder.itemView.setOnFocusChangeListener((view, hasFocus) ->
                    handleFocusChange(position, liveTVModel, view, hasFocus));
        }
    }


    @Override
    public int getItemCount() {
        return channelList.size();
    }

    /**
     * Picks the programme in the background and fills the tile on the main thread. The programme
     * text is visible only when the host is a LiveTVActivity showing LiveFullScreenFragment; the
     * progress bar is filled and the EPG block shown only in the card layout. Without a current
     * programme both the block and the text are hidden.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateCurrentProgramme(final LiveChannelWithEpgModel liveChannelWithEpgModel, final ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {
            EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... voids) {

                if (liveChannelWithEpgModel.getEpg_list() != null) {
                    for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                        EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);
                        // Takes the first entry in list order whose end time is after now and
                        // stops, so with entries ordered by time this is the programme airing now
                        // or the next one.
                        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = epgModel;
                            return null;
                        }
                    }

                }


                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (currentEpg != null) {
                    ChannelViewHolder.getCurrentProgramme(holder).setText(currentEpg.getProgramme_title());
                    if (!(mContext instanceof LiveTVActivity && ((LiveTVActivity) mContext).currentFragment instanceof LiveFullScreenFragment)) {
                        ChannelViewHolder.getCurrentProgramme(holder).setVisibility(View.GONE);
                    } else {
                        ChannelViewHolder.getCurrentProgramme(holder).setVisibility(View.VISIBLE);
                    }
                    // Progress is how far now is into the programme: start 10:00 and end 11:00
                    // give max 3,600,000 ms, and at 10:15 progress is 900,000, a quarter of the
                    // bar. Both values are cast to int, which holds durations up to about 24.8
                    // days.
                    if (isUseCardLayout(ClassicChannelAdapter2.this)) {
                        long startTime = currentEpg.getStart_time(), endTime = currentEpg.getEnd_time();
                        long now = System.currentTimeMillis();

                        long max = endTime - startTime;
                        long progress = now - startTime;
                        ChannelViewHolder.getEpgProgress(holder).setMax((int) max);
                        ChannelViewHolder.getEpgProgress(holder).setProgress((int) progress);
                        ChannelViewHolder.getEpgDetail(holder).setVisibility(View.VISIBLE);
                    }

                } else {

                    ChannelViewHolder.getEpgDetail(holder).setVisibility(View.GONE);
                    ChannelViewHolder.getCurrentProgramme(holder).setVisibility(View.GONE);

                }

            }
        }.execute();
    }

    /**
     * Safe to call before any menu was opened, since only a non-null window is dismissed.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Asks the database whether a recording exists for the channel's connection id and name, then
     * shows or hides the recording icon on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateRecordingIcon(final LiveChannelModel liveChannelModel, final ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {
            boolean isRecording = false;

            @Override
            public Void doInBackground(Void... voids) {
                isRecording = AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).isRecording(liveChannelModel.getConnection_id(), liveChannelModel.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (isRecording) {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.GONE);
                }
            }
        }.execute();

    }

    /**
     * Reads the configured external players off the main thread and opens the menu in
     * onPostExecute; a null list from the database only drops the player entries from the menu.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadPlayersAndShowPopup(View anchor, ChannelViewHolder holder, LiveChannelModel channelModel, BaseModel catchupModel, int position) {
        new BackgroundTask<Void, Void>() {
            List<ExternalPlayerModel> externalPlayerModels = null;

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayerModels = AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                showPopupAfterLoad(ClassicChannelAdapter2.this, anchor, externalPlayerModels, holder, catchupModel, channelModel, position);
            }
        }.execute();
    }

    public final void showPopup(View anchor, List<ExternalPlayerModel> externalPlayerModels, ChannelViewHolder holder,
                                BaseModel catchupModel, LiveChannelModel channelModel, int position) {

        // Any open menu is closed before a new window replaces the reference, so only one menu is
        // shown at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        final List<String> menuItems = new ArrayList<String>();
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        popupWindow = new PopupWindow(
                popupView,
                (int) mContext.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // Start recording is offered when the remote recording flag equals "true", ignoring case;
        // it comes first in the menu.
        if (remoteConfigModel != null && remoteConfigModel.getRecording() != null &&
                remoteConfigModel.getRecording().equalsIgnoreCase("true")) {
            menuItems.add(mContext.getString(R.string.dialog_start_recording));
        }


        // Archive and favourite entries offer the opposite of the channel's current flags, e.g. a
        // favourite channel shows the remove entry.
        if (channelModel != null) {

            if (!channelModel.isChannelarchive()) {
                menuItems.add(mContext.getString(R.string.str_addarchive));
            } else {
                menuItems.add(mContext.getString(R.string.str_removearchive));
            }
            if (channelModel.isFavourite()) {
                menuItems.add(mContext.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(mContext.getString(R.string.str_add_to_favourite));
            }
        }


        // Cloud time shift and cloud catch-up entries need both their remote flag and a
        // LiveTVActivity host, since their handlers act on that activity.
        if (remoteConfigModel != null && remoteConfigModel.isCloudTimeShift() && mContext instanceof LiveTVActivity) {
            menuItems.add(mContext.getString(R.string.str_cloud_time_shift));
        }
        if (remoteConfigModel != null && remoteConfigModel.isCloudcatchup() && mContext instanceof LiveTVActivity) {
            menuItems.add(mContext.getString(R.string.str_cloud_catchup));
        }
        // The default-channel entry needs default play enabled and one of the theme layouts "L4",
        // "L5" or "L6"; getTheme_default_layout must be non-null when default play is on.
        if (remoteConfigModel != null && remoteConfigModel.isDefault_play()
                && (remoteConfigModel.getTheme_default_layout().equals("L4") || remoteConfigModel.getTheme_default_layout().equals("L5")
                || remoteConfigModel.getTheme_default_layout().equals("L6"))) {
            menuItems.add(mContext.getString(R.string.str_default_channel));
        }
        // Remove from recent is offered only in the universal search activity when its source type
        // is "universal_history".
        if (mContext instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) mContext).sourceType.equals("universal_history")) {
            menuItems.add(mContext.getString(R.string.longpressed_popup_remove_from_recent));
        }
        // Play with cast appears only while CastManager holds an active cast session.
        if (CastManager.castSession != null) {
            menuItems.add(mContext.getString(R.string.longpressed_popup_play_with_cast));
        }
        /*Extra players*/
        if (externalPlayerModels != null) {
            // External players are listed by package name, except the one stored as the default
            // player package; the preference value must be non-null for equals to work.
            final String externalPlayerPreference = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
            for (int i = 0; i < externalPlayerModels.size(); i++) {
                ExternalPlayerModel externalPlayerModel = externalPlayerModels.get(i);
                if (!externalPlayerPreference.equals(externalPlayerModel.getPlayer_package_name())) {
                    menuItems.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }
        // Channel reporting is offered only when reporting is enabled and the connection type is
        // "portal", ignoring case; connectionInfo must be set for this check.
        if (UtilMethods.isChannelReportingEnabled(remoteConfigModel)) {
            if (connectionInfo.getType().equalsIgnoreCase("portal")) {
                menuItems.add(mContext.getString(R.string.channel_reporting));
            }
        }

        // Close is always last; picking it falls through every branch and only dismisses the
        // window.
        menuItems.add(mContext.getString(R.string.popup_close));
        // The handler dispatches on the clicked text, so the order above only affects display; two
        // entries with equal text would trigger the same branch.
        recyclerView.setAdapter(new PopupMenuAdapter(mContext, menuItems, new PopupMenuAdapter.PopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder popupHolder, int popupPosition) {
                String clickText = menuItems.get(popupPosition);
                // A stream id containing "http" is used directly as the URL and leaves
                // connectionInfoModel null, so recording and cast, which need both, do nothing for
                // such channels. Otherwise the connection comes from the hosting LiveTVActivity or
                // search activity and a live m3u8 URL is built from it.
                String mediaUrl = null;

                ConnectionInfoModel connectionInfoModel = null;
                if (channelModel.getStream_id().contains("http")) {
                    mediaUrl = channelModel.getStream_id();
                } else {
                    if (getContext(ClassicChannelAdapter2.this) instanceof LiveTVActivity) {
                        LiveTVActivity liveTVActivity = (LiveTVActivity) getContext(ClassicChannelAdapter2.this);
                        connectionInfoModel = liveTVActivity.connectionInfoModel;
                    } else if (getContext(ClassicChannelAdapter2.this) instanceof UniversalSearchHistoryLiveActivity) {
                        connectionInfoModel = ((UniversalSearchHistoryLiveActivity) getContext(ClassicChannelAdapter2.this)).connectionInfoModel;
                    }
                    if (connectionInfoModel != null) {
                        mediaUrl = PlayerLauncher.buildStreamUrl(mContext, connectionInfoModel, "live", channelModel.getStream_id(), "m3u8");
                    }
                }
                if (!clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.longpressed_popup_play))) {
                    if (clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.dialog_start_recording))) {
                        // Recording starts only when both a URL and a connection were resolved
                        // above; otherwise the click just closes the menu.
                        if (mediaUrl != null && connectionInfoModel != null) {
                            ClassicChannelAdapter2.startRecording(channelModel, channelModel.getName(), mediaUrl, connectionInfoModel, getContext(ClassicChannelAdapter2.this));
                        }
                    } else if (clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.str_remove_from_favourite))) {
                        updateFavouriteFor(ClassicChannelAdapter2.this, "remove", channelModel, holder, position);
                    } else if (clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.str_add_to_favourite))) {
                        updateFavouriteFor(ClassicChannelAdapter2.this, "add", channelModel, holder, position);


                    } else if (clickText.equals(PlayerConstants.PLAYER_INTERNAL) || clickText.contains(".") || clickText.equals(PlayerConstants.PLAYER_EXO) ||
                            clickText.equals(PlayerConstants.PLAYER_VLC)) {
                        Log.e(TAG, "onClick: clickText:" + clickText);
                        if (getListener(ClassicChannelAdapter2.this) != null) {

                            // Internal, Exo and VLC names go to the listener with isExternal
                            // false; any other text containing "." is taken as an external package
                            // name and sent with isExternal true.
                            if (clickText.equals(PlayerConstants.PLAYER_INTERNAL)
                                    || clickText.equals(PlayerConstants.PLAYER_EXO) || clickText.equals(PlayerConstants.PLAYER_VLC)) {
                                getListener(ClassicChannelAdapter2.this).onPopupAction(holder, channelModel, position, clickText, false);
                            } else {
                                getListener(ClassicChannelAdapter2.this).onPopupAction(holder, channelModel, position, clickText, true);
                            }

                        }
                    } else if (clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.longpressed_popup_play_with_cast))) {
                        // Casting needs the same two values as recording, although only the
                        // connection and channel are passed on.
                        if (mediaUrl != null && connectionInfoModel != null) {
                            PlayerLauncher.playWithCast(getContext(ClassicChannelAdapter2.this), connectionInfoModel, channelModel);
                        }
                    } else if (clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.longpressed_popup_remove_from_recent))) {
                        removeFromRecentFor(ClassicChannelAdapter2.this, channelModel, position);
                    } else if (clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.str_cloud_time_shift))) {
                        if (getContext(ClassicChannelAdapter2.this) instanceof LiveTVActivity) {
                            showInstallPluginAlertFor(ClassicChannelAdapter2.this, connectionInfoModel, catchupModel);
                        }
                    } else if (clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.str_cloud_catchup))) {
                        if (getContext(ClassicChannelAdapter2.this) instanceof LiveTVActivity) {
                            // The static flag is set before tab 1 is shown, so code handling that
                            // tab can see that the switch came from this menu.
                            LiveTVActivity.cloudCatchupRequested = true;
                            ((LiveTVActivity) getContext(ClassicChannelAdapter2.this)).showTab(1);

                        }
                    } else if (clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.str_default_channel))) {
                        setAsDefaultChannelFor(ClassicChannelAdapter2.this, channelModel);
                    } else if (clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.str_addarchive))) {
                        updateArchiveFor(ClassicChannelAdapter2.this, "add", channelModel, holder, position, catchupModel);
                    } else if (clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.str_removearchive))) {
                        updateArchiveFor(ClassicChannelAdapter2.this, "remove", channelModel, holder, position, catchupModel);
                    } else if (clickText.equals(getContext(ClassicChannelAdapter2.this).getString(R.string.channel_reporting))) {
                        // The window is closed before reporting starts; the report runs only with
                        // a resolved connection and a live activity, and any other case shows the
                        // unknown-error toast.
                        popupWindow.dismiss();
                        if (connectionInfoModel != null && !((Activity) getContext(ClassicChannelAdapter2.this)).isDestroyed()) {
                            new ChannelReporter()
                                    .reportChannel(channelModel, connectionInfoModel, getContext(ClassicChannelAdapter2.this));
                        } else {
                            Toast.makeText(MyApplication.getContext(), "" + MyApplication.getContext().getResources()
                                    .getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Every click ends by closing the menu, after the chosen action has been started.
                popupWindow.dismiss();

            }
        }));


        // The menu opens directly below the anchor tile with no offset; a null anchor leaves the
        // window created but not shown.
        if (popupWindow != null && anchor != null) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }

    }

    /**
     * Loads the user info for the connection (parent profile or own uid, as the remote config
     * decides) and the channel's EPG in the background. On the main thread it picks the first
     * programme not yet ended, builds a timeshift URL for it and opens it in the internal player
     * activity or in the external player named by the preferred-player setting.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchup(ConnectionInfoModel connectionInfoModel, BaseModel catchupModel) {

        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel xstreamUserInfoModel;
            LiveChannelWithEpgModel liveChannelWithEpgModel = null;
            String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                // With no connection both task fields stay null, so onPostExecute only logs and
                // nothing plays.
                if (connectionInfoModel == null) return null;
                if (PlayerLauncher.usesParentProfile(remoteConfig)) {
                    xstreamUserInfoModel = AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).getXstreamUserInfo
                            (connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).getXstreamUserInfo(connectionInfoModel.getUid());
                }

                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (catchupModel != null) {
                    if (!LiveTVActivity.isChannelWithEpg(catchupModel)) {
                        LiveChannelModel liveTVModel = (LiveChannelModel) catchupModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        liveChannelWithEpgModel = new LiveChannelWithEpgModel();
                        liveChannelWithEpgModel.setLiveTVModel(liveTVModel);
                        List<EPGModel> epgModelList = AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).getEpgList(liveTVModel.getEpg_channel_id(), -1L, -1L);
                        liveChannelWithEpgModel.setEpgDes_list(epgModelList);
                    } else {
                        liveChannelWithEpgModel = (LiveChannelWithEpgModel) catchupModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (liveChannelWithEpgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveTVModel = liveChannelWithEpgModel.getLiveTVModel();
                    if (liveChannelWithEpgModel.getEpg_list() != null && liveChannelWithEpgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        boolean programmeChosen = false;
                        for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);

                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                // programmeChosen makes only the first unfinished programme play;
                                // the loop keeps running over later entries without acting on
                                // them.
                                if (!programmeChosen) {
                                    programmeChosen = true;
                                    long start_milli = epgModel.getStart_time();
                                    long end_milli = epgModel.getEnd_time();
                                    // Entries whose start or end equals -1 are skipped without
                                    // choosing another entry, since programmeChosen is already
                                    // set.
                                    if (start_milli != -1 && end_milli != -1) {
                                        // Duration is whole minutes, rounded down: start 10:00 and
                                        // end 10:45 give 2,700,000 ms / 60,000 = 45, and 10:00 to
                                        // 10:59:59 gives 59.
                                        long duration = (end_milli - start_milli) / (60 * 1000);
                                        String startTime = UtilMethods.formatDateTime(start_milli, xstreamUserInfoModel.getTimezone());
                                        UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));
                                        String whatPlayer = MyApplication.getInstance().getPrefManager().getPreferredPlayer();

                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + whatPlayer);

                                            // Only username and password are URI-encoded; stream
                                            // id, the start time formatted in the user's timezone
                                            // and the duration are appended as they are.
                                            url = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?" +
                                                    "username=" + Uri.encode(connectionInfoModel.getUsername()) + "&" +
                                                    "password=" + Uri.encode(connectionInfoModel.getPassword()) + "&" +
                                                    "stream=" + liveTVModel.getStream_id() + "&" +
                                                    "start=" + startTime + "&" +
                                                    "duration=" + duration;

                                            // The three built-in player names open
                                            // VideoPlayerActivity; any other preference value is
                                            // treated as an external app and goes to
                                            // playOnExternalPlayer.
                                            if (whatPlayer.equals(PlayerConstants.PLAYER_INTERNAL)
                                                    || whatPlayer.equals(PlayerConstants.PLAYER_EXO) || whatPlayer.equals(PlayerConstants.PLAYER_VLC)) {
                                                UtilMethods.logDebug("catchplay12_url", String.valueOf(url));
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(liveTVModel.getName());
                                                playerModel.setMedia_url(url);
                                                playerModel.setWhat(whatPlayer);
                                                playerModel.setUser_agent(liveTVModel.getUser_agent());

                                                Intent intent = new Intent(getContext(ClassicChannelAdapter2.this), VideoPlayerActivity.class);
                                                intent.putExtra("player_model", playerModel);
                                                intent.putExtra("whatfrom", "catchup");
                                                Bundle aBundle = new Bundle();
                                                // The connection travels as a Gson JSON string
                                                // inside a nested bundle, next to the player model
                                                // and stream id extras.
                                                String json = new Gson().toJson(connectionInfoModel);
                                                aBundle.putString("connectionInfoModel1", json);
                                                intent.putExtra("bundledata", aBundle);
                                                intent.putExtra("Stream_ids", liveTVModel.getStream_id());
                                                getContext(ClassicChannelAdapter2.this).startActivity(intent);

                                            } else {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                playExternalFor(ClassicChannelAdapter2.this, url, whatPlayer);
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
     * Same loading and programme choice as playCatchup, but the resulting timeshift URL always
     * goes to the external app given by packageName, ignoring the preferred-player setting.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupViaPlugin(ConnectionInfoModel connectionInfoModel, BaseModel catchupModel, final String packageName) {

        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel xstreamUserInfoModel;
            LiveChannelWithEpgModel liveChannelWithEpgModel = null;
            String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (connectionInfoModel == null) return null;
                if (PlayerLauncher.usesParentProfile(remoteConfig)) {
                    xstreamUserInfoModel = AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).getXstreamUserInfo
                            (connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).getXstreamUserInfo(connectionInfoModel.getUid());
                }

                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (catchupModel != null) {
                    if (!LiveTVActivity.isChannelWithEpg(catchupModel)) {
                        LiveChannelModel liveTVModel = (LiveChannelModel) catchupModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        liveChannelWithEpgModel = new LiveChannelWithEpgModel();
                        liveChannelWithEpgModel.setLiveTVModel(liveTVModel);
                        List<EPGModel> epgModelList = AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).getEpgList(liveTVModel.getEpg_channel_id(), -1L, -1L);
                        liveChannelWithEpgModel.setEpgDes_list(epgModelList);
                    } else {
                        liveChannelWithEpgModel = (LiveChannelWithEpgModel) catchupModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (liveChannelWithEpgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveTVModel = liveChannelWithEpgModel.getLiveTVModel();
                    if (liveChannelWithEpgModel.getEpg_list() != null && liveChannelWithEpgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        boolean programmeChosen = false;
                        for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);

                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (!programmeChosen) {
                                    programmeChosen = true;
                                    long start_milli = epgModel.getStart_time();
                                    long end_milli = epgModel.getEnd_time();
                                    if (start_milli != -1 && end_milli != -1) {
                                        long duration = (end_milli - start_milli) / (60 * 1000);
                                        String startTime = UtilMethods.formatDateTime(start_milli, xstreamUserInfoModel.getTimezone());
                                        UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));
                                        String whatPlayer = MyApplication.getInstance().getPrefManager().getPreferredPlayer();

                                        if (connectionInfoModel != null) {
                                            Log.e(TAG, "onPostExecute: 123" + whatPlayer);

                                            url = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?" +
                                                    "username=" + Uri.encode(connectionInfoModel.getUsername()) + "&" +
                                                    "password=" + Uri.encode(connectionInfoModel.getPassword()) + "&" +
                                                    "stream=" + liveTVModel.getStream_id() + "&" +
                                                    "start=" + startTime + "&" +
                                                    "duration=" + duration;

                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            // The URL is handed to the given package; with no
                                            // connection or no matching programme only a log line
                                            // is written.
                                            playExternalFor(ClassicChannelAdapter2.this, url, packageName);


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
     * A null URL is logged and ignored; otherwise PlayerLauncher starts the selected player with
     * the adapter's context.
     */
    public final void playOnExternalPlayer(String mediaUrl, String selectedPlayer) {
        Log.e(TAG, "playOnExternalPlayer: url:" + mediaUrl);
        if (mediaUrl != null) {
            PlayerLauncher.launchExternalPlayer(mContext, selectedPlayer, mediaUrl);
        }
    }

    /**
     * Deletes the channel's "live" recent entry in the background and then asks the listener to
     * drop the row; the adapter does not remove the entry from channelList itself.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(LiveChannelModel liveChannelModel, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).removeRecent(liveChannelModel.getConnection_id()
                        , liveChannelModel.getStream_id(), "live");
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // Without a listener the database entry is gone but the row stays on screen until
                // the list is reloaded.
                if (getListener(ClassicChannelAdapter2.this) != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    getListener(ClassicChannelAdapter2.this).onItemRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();


    }

    public final void showInstallPluginAlert(ConnectionInfoModel connectionInfoModel, BaseModel catchupModel) {

        // When the plugin package is missing the user is warned once; when it is installed,
        // catch-up goes straight through the plugin.
        if (!PlayerLauncher.isPackageInstalled(mContext, CastManager.MX_PLUGIN_PACKAGE)) {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            final Dialog dialog = new Dialog(mContext, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView dialog_title = dialog.findViewById(R.id.text_instruction);
            TextView btn_ok = dialog.findViewById(R.id.btn_ok);
            TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);
            dialog_title.setText(mContext.getResources().getString(R.string.external_plugin_warning));
            // Cancel remembers the dismissal and plays catch-up with the preferred player instead.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setMxAlertDismissed(true);
                    dialog.dismiss();
                    playCatchup(connectionInfoModel, catchupModel);


                }
            });

            // OK also remembers the dismissal, then opens the plugin settings screen instead of
            // playing.
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().getPrefManager().setMxAlertDismissed(true);
                    dialog.dismiss();
                    openPluginSettingsFor(ClassicChannelAdapter2.this, connectionInfoModel);

                }
            });

            // The dialog is built and sized to fill the screen before deciding whether to show it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // After either button has been pressed once, later calls skip the dialog and play with
            // the preferred player.
            if (!MyApplication.getInstance().getPrefManager().isMxAlertDismissed()) {
                dialog.show();
            } else {
                playCatchup(connectionInfoModel, catchupModel);
            }


        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            playCatchupViaPlugin(connectionInfoModel, catchupModel, CastManager.MX_PLUGIN_PACKAGE);

        }
    }

    /**
     * Opens the settings screen with the plugin-settings request and "reqfor" naming the catch-up
     * plugin, so the user can install it.
     */
    public final void openPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent intent = new Intent(mContext, SettingsFragmentActivity.class);
        intent.putExtra("req_name", PlayerConstants.PLUGIN_SETTINGS_REQUEST);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("reqfor", "Purple MX Plugin");
        mContext.startActivity(intent);
    }

    /**
     * Stores the channel as default for its connection in the background; the server send below
     * starts at once, without waiting for the database write.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setAsDefaultChannel(LiveChannelModel liveChannelModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(getContext(ClassicChannelAdapter2.this)).setDefaultChannel(liveChannelModel.getConnection_id(),
                        liveChannelModel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

            }
        }.execute();
        sendDefaultToServer(liveChannelModel);

    }

    public final void sendFavouriteToServer(boolean isadd, LiveChannelModel channelModel) {
        selectedChannel = channelModel;
        favouriteAdd = isadd;
        // Favourites and default channel are both posted to the cloud recent/favourite URL from
        // remote config.
        String authUrl = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        // Nothing is sent when the URL is null or empty or when no connection is set; the fields
        // above are assigned even then.
        if (authUrl != null && !authUrl.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + authUrl);
            // Logging calls getRequestBody, which builds the form from selectedChannel, so that
            // field has to be assigned before this line.
            Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.getRequestBody());
            new HttpTask(getContext(ClassicChannelAdapter2.this), 11111, authUrl, null, favouriteCallback).execute();
        }
    }


    public final void sendDefaultToServer(LiveChannelModel channelModel) {
        selectedChannel = channelModel;
        String authUrl = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (authUrl != null && !authUrl.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + authUrl);
            Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayCallback.getRequestBody());
            new HttpTask(getContext(ClassicChannelAdapter2.this), 11111, authUrl, null, defaultPlayCallback).execute();
        }
    }

    /**
     * Request description for the default-channel sync; HttpTask asks it for headers (none) and
     * the form body, and then calls back with the result.
     */
    public ApiCallback defaultPlayCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // The stream id is prefixed "defaultplay_", e.g. stream 42 becomes "defaultplay_42",
            // and reqtype is always "add"; remoteConfig, connectionInfo and selectedChannel must
            // all be non-null when HttpTask asks for the body.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", getRemoteConfig(ClassicChannelAdapter2.this).getAbout_name())
                    .addFormDataPart("friendlyname", getConnectionInfo(ClassicChannelAdapter2.this).getFriendly_name())
                    .addFormDataPart("url", getConnectionInfo(ClassicChannelAdapter2.this).getDomain_url())
                    .addFormDataPart("user", getConnectionInfo(ClassicChannelAdapter2.this).getUsername())
                    .addFormDataPart("pass", getConnectionInfo(ClassicChannelAdapter2.this).getPassword())
                    .addFormDataPart("type", "defaultplay")
                    .addFormDataPart("fav", "false")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", getSelectedChannel(ClassicChannelAdapter2.this).getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(getSelectedChannel(ClassicChannelAdapter2.this).getConnection_id()))
                    .addFormDataPart("stream_id", "defaultplay_" + getSelectedChannel(ClassicChannelAdapter2.this).getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", "add")
                    .build();
        }

        // Resets the shared favouriteAdd flag, although this request does not read it.
        @Override
        public void onError(String message, int code) {
            Log.e(TAG, "onError: called");
            favouriteAdd = false;
        }

        @Override
        public void onResponse(String r) {

        }

        @Override
        public void onStream(@NotNull InputStream is) {

        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            favouriteAdd = false;
        }
    };

    /**
     * Request description for the favourite sync; it reads selectedChannel and favouriteAdd as
     * they are when the body is built, not as they were when the send began.
     */
    public ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // For stream 42 added as favourite the form carries stream_id "favorite_42" and
            // reqtype "add"; a removal sends "del" with the same id.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", getRemoteConfig(ClassicChannelAdapter2.this).getAbout_name())
                    .addFormDataPart("friendlyname", getConnectionInfo(ClassicChannelAdapter2.this).getFriendly_name())
                    .addFormDataPart("url", getConnectionInfo(ClassicChannelAdapter2.this).getDomain_url())
                    .addFormDataPart("user", getConnectionInfo(ClassicChannelAdapter2.this).getUsername())
                    .addFormDataPart("pass", getConnectionInfo(ClassicChannelAdapter2.this).getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", getSelectedChannel(ClassicChannelAdapter2.this).getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(getSelectedChannel(ClassicChannelAdapter2.this).getConnection_id()))
                    .addFormDataPart("stream_id", "favorite_" + getSelectedChannel(ClassicChannelAdapter2.this).getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", favouriteAdd ? "add" : "del")
                    .build();
        }

        // Failure clears favouriteAdd, so a body built later without a new send would say "del".
        @Override
        public void onError(String message, int code) {
            Log.e(TAG, "onError: called");
            favouriteAdd = false;
        }

        @Override
        public void onResponse(String r) {

        }

        @Override
        public void onStream(@NotNull InputStream is) {

        }

        // Success clears favouriteAdd the same way as failure.
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            favouriteAdd = false;
        }

    };

    /**
     * Host callbacks; every method is called on the main thread, from click handlers or from
     * BackgroundTask.onPostExecute.
     */
    public interface ChannelActionListener {
        /**
         * Called after the recent entry was deleted in the database; the host must remove the row
         * itself.
         */
        void onItemRemoved(int position);

        /**
         * Called for player entries of the long-press menu with the clicked text; isExternal is
         * false for the internal, Exo and VLC names and true for package names.
         */
        void onPopupAction(RecyclerView.ViewHolder viewHolder, LiveChannelModel liveChannelModel,
                           int position, String clickText, boolean isExternal);

        /**
         * Called after a removal from favourites, right after onFavouriteChanged for the same
         * position.
         */
        void onFavouriteRemoved(int position);

        /**
         * Called on a normal tile click, after the selection was moved, with the holder passed to
         * onBindViewHolder.
         */
        void onItemClick(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int position);

        /**
         * Called after every favourite add or remove once the database write finished.
         */
        void onFavouriteChanged(int position);

    }

    /**
     * Holds the views of one tile; the static getters read its fields for the callers above.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelName;
        public final TextView currentProgramme;
        public final ProgressBar epgProgress;
        public final TextView channelNumber;
        public final RelativeLayout epgDetail;
        public final ImageView channelLogo;


        public final ImageView catchUpIcon;
        public final ImageView recordingIcon;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final ImageView archiveIcon;


        public ChannelViewHolder(View view) {
            super(view);
            // Holders are kept out of RecyclerView's recycling pool, which fits the per-position
            // view types, so a background task never updates a holder that has moved to another
            // channel.
            this.setIsRecyclable(false);
            // The same ids are looked up in whichever layout was inflated; a view absent from that
            // layout comes back null from findViewById.
            channelName = view.findViewById(R.id.text_channel_name);
            currentProgramme = view.findViewById(R.id.text_current_epg_programme);
            epgProgress = view.findViewById(R.id.progressBar_epg);
            channelNumber = view.findViewById(R.id.text_num);
            epgDetail = view.findViewById(R.id.relative_epg_detail);
            channelLogo = view.findViewById(R.id.channel_logo);

            catchUpIcon = view.findViewById(R.id.img_catch_up);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);
            recordingIcon = view.findViewById(R.id.img_recording);
            archiveIcon = view.findViewById(R.id.img_archive);


        }

        /**
         * Static getters return the view for the given holder and are used by the adapter and its
         * background tasks.
         */
        public static TextView getChannelNumber(ChannelViewHolder holder) {
            return holder.channelNumber;
        }

        public static ImageView getChannelLogo(ChannelViewHolder itemViewHolder) {
            return itemViewHolder.channelLogo;
        }

        public static ProgressBar getEpgProgress(ChannelViewHolder holder) {
            return holder.epgProgress;
        }

        public static ImageView getCatchUpIcon(ChannelViewHolder itemViewHolder) {
            return itemViewHolder.catchUpIcon;
        }

        public static ImageView getRecordingIcon(ChannelViewHolder itemViewHolder) {
            return itemViewHolder.recordingIcon;
        }

        public static ImageView getFavouriteIcon(ChannelViewHolder itemViewHolder) {
            return itemViewHolder.favouriteIcon;
        }

        public static ImageView getArchiveIcon(ChannelViewHolder itemViewHolder) {
            return itemViewHolder.archiveIcon;
        }

        public static ImageView getLockIcon(ChannelViewHolder itemViewHolder) {
            return itemViewHolder.lockIcon;
        }

        public static RelativeLayout getEpgDetail(ChannelViewHolder itemViewHolder) {
            return itemViewHolder.epgDetail;
        }

        public static TextView getCurrentProgramme(ChannelViewHolder itemViewHolder) {
            return itemViewHolder.currentProgramme;
        }
    }

}
