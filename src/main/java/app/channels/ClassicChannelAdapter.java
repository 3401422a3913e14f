/*
 * Binds a list of live channels, each either a bare channel model or one wrapped with its EPG
 * list, into non-recycled rows that show name, number, logo, status icons and the programme now on
 * air. A long press loads external players from the database and opens an options popup, whose
 * text-matched choices toggle favourite or archive, start recording, cast, play catch-up, report a
 * channel or hand the channel to a chosen player. Database work runs in BackgroundTask subclasses
 * and touches views only in onPostExecute. Favourite and default-channel changes can also be
 * posted to a cloud URL through shared ApiCallback fields that read selectedChannel and
 * favouriteAdding, so both are set before each request.
 */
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
import android.view.Window;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.phoenix.purplev13.R;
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

import callbacks.ApiCallback;
import events.ChannelFocusEvent;
import events.FavouriteChangedEvent;
import helpers.ConfirmDialogs;
import helpers.PermissionHelper;
import helpers.PlayerLauncher;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import player.CastManager;
import player.PlayerConstants;
import reporting.ChannelReporter;
import tasks.BackgroundTask;
import tasks.HttpTask;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ClassicChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only one options popup exists at a time: showOptionsPopup dismisses the previous one before
     * replacing this field, and the click handler and dismissPopup both close it through this
     * reference.
     */
    public PopupWindow popupWindow;
    public static final String TAG = "ClassicChannelAdapter";
    public final int defaultViewType = 1;
    public final int cardViewType = 2;
    public LayoutInflater inflater;
    /**
     * Holds LiveChannelModel or LiveChannelWithEpgModel entries; onBindViewHolder, toggleArchive
     * and updateItem all index it by adapter position, so positions must match the list order.
     */
    public List<BaseModel> items;
    /**
     * The model of the highlighted row; onBindViewHolder compares its channel number with each
     * row, and a click replaces it only when it is already non-null.
     */
    public BaseModel selectedItem;
    /**
     * Row view currently marked selected, kept so that a click can clear the old highlight before
     * setting the new one.
     */
    public View selectedView;
    /**
     * Channel read by both cloud callbacks when they build their form bodies;
     * sendFavouriteToServer and sendDefaultPlayToServer assign it before starting the request.
     */
    public LiveChannelModel selectedChannel;
    public ChannelActionListener listener;
    public ConnectionInfoModel connectionInfo;
    public Context context;
    /**
     * Snapshot of recording names copied from preferences in the constructor, so recordings saved
     * later are not seen until a new adapter is built.
     */
    public List<String> recordingNames;
    /**
     * Whether the pending favourite request adds or deletes; getRequestBody turns it into reqtype
     * "add" or "del", and both callbacks reset it to false on success or error.
     */
    public boolean favouriteAdding = false;
    /**
     * Read once when the adapter is created; the cloud-sync and catch-up paths use this copy,
     * while showOptionsPopup fetches the config again each time it opens.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public boolean cardLayoutEnabled;
    /**
     * Last position whose row gained focus, set in handleFocusChange and returned by
     * getFocusedPosition.
     */
    public int focusedPosition;
    /**
     * Callback for the favourite sync request; apart from the request body and the resetting of
     * favouriteAdding, its hooks are empty or only log.
     */
    public ApiCallback favouriteCallback=new ApiCallback() {

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }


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

        // Failure only logs and clears the add flag, so the local database change made by
        // toggleFavourite stays in place.
        @Override
        public void onError(String error, int responseCode) {
            Log.e(TAG, "onError: called" );
            favouriteAdding=false;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Builds the multipart form at call time from the adapter's current remote config,
            // connection info and selectedChannel, so those must be non-null when the request body
            // is requested; the stream id is prefixed, for example stream 42 becomes
            // "favorite_42".
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", getRemoteConfig(ClassicChannelAdapter.this).getAbout_name())
                    .addFormDataPart("friendlyname", getConnectionInfo(ClassicChannelAdapter.this).getFriendly_name())
                    .addFormDataPart("url", getConnectionInfo(ClassicChannelAdapter.this).getDomain_url())
                    .addFormDataPart("user", getConnectionInfo(ClassicChannelAdapter.this).getUsername())
                    .addFormDataPart("pass", getConnectionInfo(ClassicChannelAdapter.this).getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", getCurrentChannel(ClassicChannelAdapter.this).getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(getCurrentChannel(ClassicChannelAdapter.this).getConnection_id()))
                    .addFormDataPart("stream_id", "favorite"+'_'+getCurrentChannel(ClassicChannelAdapter.this).getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", favouriteAdding ?"add":"del")
                    .build();
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called" );
            favouriteAdding=false;
        }
    };

    /**
     * Callback for the default-channel sync; it mirrors favouriteCallback but sends type
     * "defaultplay" with a fixed reqtype of "add", and it also clears favouriteAdding when it
     * finishes.
     */
    public ApiCallback defaultPlayCallback=new ApiCallback() {

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }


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

        // Failure only logs; the default channel already written by setDefaultPlay is left as is.
        @Override
        public void onError(String error, int responseCode) {
            Log.e(TAG, "onError: called" );
            favouriteAdding=false;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Same fields as the favourite form, but fav is "false" and the stream id carries a
            // "defaultplay_" prefix, so stream 42 is sent as "defaultplay_42".
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", getRemoteConfig(ClassicChannelAdapter.this).getAbout_name())
                    .addFormDataPart("friendlyname", getConnectionInfo(ClassicChannelAdapter.this).getFriendly_name())
                    .addFormDataPart("url", getConnectionInfo(ClassicChannelAdapter.this).getDomain_url())
                    .addFormDataPart("user", getConnectionInfo(ClassicChannelAdapter.this).getUsername())
                    .addFormDataPart("pass", getConnectionInfo(ClassicChannelAdapter.this).getPassword())
                    .addFormDataPart("type", "defaultplay")
                    .addFormDataPart("fav", "false")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", getCurrentChannel(ClassicChannelAdapter.this).getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(getCurrentChannel(ClassicChannelAdapter.this).getConnection_id()))
                    .addFormDataPart("stream_id", "defaultplay"+'_'+getCurrentChannel(ClassicChannelAdapter.this).getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", "add")
                    .build();
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called" );
            favouriteAdding=false;
        }
    };

    public ClassicChannelAdapter() {
    }

    /**
     * Static pass-throughs that take the adapter explicitly; the anonymous tasks and listeners
     * below reach adapter state and methods through them.
     */
    public static RemoteConfigModel getRemoteConfig(ClassicChannelAdapter classicChannelAdapter) {
        return classicChannelAdapter.remoteConfig;
    }



    /**
     * Lets the task in loadPlayersAndShow open the popup once the player list has been loaded.
     */
    public static void showPopupFor(ClassicChannelAdapter classicChannelAdapter, View view, List<ExternalPlayerModel> players, ChannelViewHolder holder, BaseModel selectedItem, LiveChannelModel channel, int position) {
        classicChannelAdapter.showOptionsPopup(view,players,holder,selectedItem,channel,position);
    }



    public static void playOnExternalPlayerFor(ClassicChannelAdapter classicChannelAdapter, String mediaUrl, String clickText) {
        classicChannelAdapter.playOnExternalPlayer(mediaUrl,clickText);
    }

    public static Context getContext(ClassicChannelAdapter classicChannelAdapter) {
        return classicChannelAdapter.context;
    }

    public static View getSelectedView(ClassicChannelAdapter classicChannelAdapter) {
        return classicChannelAdapter.selectedView;
    }

    public static View setSelectedView(ClassicChannelAdapter classicChannelAdapter, View itemView) {
        classicChannelAdapter.selectedView=itemView;
        return classicChannelAdapter.selectedView;
    }

    /**
     * Tests whether the storage tree chosen by the user can take writes by creating a throwaway
     * file there and then removing it; the result is true only when creation succeeds and cleanup
     * throws nothing.
     */
    public static boolean isExternalStorageWritable(Context context) {
        String external_url= MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:"+external_url );
        // No saved tree URI means nothing has been granted yet, so the method falls through to
        // false.
        if (external_url!=null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null" );
            //create or check file, check for existence
            DocumentFile directory = DocumentFile.fromTreeUri(context, Uri.parse(external_url));
            UtilMethods.logDebug("app1234_document", String.valueOf(directory));
            UtilMethods.logDebug("app1234_external_url", external_url);
            if (directory!=null) {
                try {
                    // createFile returns null when the provider refuses the write, which is
                    // treated as not writable.
                    DocumentFile testFile = directory.createFile("video/MP2T", "aaa");
                    UtilMethods.logDebug("app1234_apkFile", String.valueOf(testFile));
                    if (testFile != null) {
                        Log.e(TAG, "onRequestPermissionsResult: file created");
                        try {
                            Log.e(TAG, "delete: 2");
                            DocumentFile subFile = directory.findFile(testFile.getName());
                            Log.e(TAG, "delete: 3");
                            // Removal goes through findFile by the created name; a missing or
                            // already removed file is skipped without failing the check.
                            if (subFile != null && subFile.exists()) {
                                subFile.delete();
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, "delete: 4 catch:" + ex.getMessage());
                            return false;
                        }
                        // Reached only after a successful create and a cleanup that threw nothing.
                        return true;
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
            }
        }
        return false;
    }

    /**
     * Offers only the share targets that belong to the recording plugin, passing it the host
     * package, the recording path and whether an OTG path is selected.
     */
    public static void launchShareChooser(Context context) {

        List<Intent> targetShareIntents = new ArrayList<Intent>();
        PackageManager pm = context.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        // Asks the package manager for every activity that accepts ACTION_SEND with any MIME type,
        // then filters that list below.
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo resInfo = resInfos.get(i);
            String packageName = resInfo.activityInfo.packageName;

            Log.e("Package Name", packageName);

                // A substring match on the package name, so any package whose name contains the
                // plugin package string qualifies.
                if (packageName.contains(CastManager.RECORDING_PLUGIN_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // Every matched target gets the same extras, read from preferences at the
                    // moment of the call.
                    intent.putExtra("ispathotgselected",DashBoardActivity.isOtgPathSelected());
                    intent.putExtra("pkgname",context.getPackageName());
                    intent.putExtra("path",MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
        }
                // With no matching target nothing is launched; only a console line is printed.
                if (targetShareIntents.isEmpty()){
                    System.out.println("Do not Have Intent");

                }
                else
                {
                    // The first matched intent becomes the chooser's main target and the rest are
                    // offered as extra initial choices, so with one match the chooser shows just
                    // that target.
                    Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,targetShareIntents.toArray(new Parcelable[]{}));
                    context.startActivity(chooserIntent);
                }



    }

    /**
     * Entry point for recording a live channel: without the plugin it opens plugin settings; with
     * it, it launches the plugin chooser, corrects the recording path if needed and asks the user
     * to confirm.
     */
    public static void startRecording(LiveChannelModel channel,String programmeName, String playUrl, ConnectionInfoModel connectionInfoModel, Context mContext) {
        if (PlayerLauncher.isPackageInstalled(mContext, CastManager.RECORDING_PLUGIN_PACKAGE)) {
            // The plugin chooser opens before the URL and permission checks, so it shows even when
            // those later checks stop the recording.
            launchShareChooser(mContext);
            if (playUrl != null) {
                // The context is cast to Activity, so callers must pass an Activity; any other
                // Context throws ClassCastException here.
                PermissionHelper permissionHelper = PermissionHelper.forActivity((Activity) mContext);
                // Without storage permission the method ends silently and no confirmation dialog
                // appears.
                if (permissionHelper.hasPermissions(SplashActivity.STORAGE_PERMISSION)) {
                    String currentPath = MyApplication.getInstance().getPrefManager().getRecordingPath();
                    // Paths containing "emulated" are taken as internal storage and skip the
                    // probe; any other path is probed and, if it cannot be written, replaced with
                    // the default folder under the external storage root.
                    if (!currentPath.contains("emulated")) {
                        if (!isExternalStorageWritable(mContext)) {
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.defaultrecordpath);
                            MyApplication.getInstance().getPrefManager().setRecordingPath(path);
                        }
                    }
                    // Confirmation happens only after the recording path has been checked or
                    // reset, so the dialog sees the final path.
                    ConfirmDialogs.confirmRecording(mContext, channel, programmeName, playUrl, connectionInfoModel);
                }

            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            // Plugin missing: opens the plugin settings screen with the connection so the user can
            // install it.
            Intent i = new Intent(mContext, SettingsFragmentActivity.class);
            i.putExtra("req_name", PlayerConstants.PLUGIN_SETTINGS_REQUEST);
            i.putExtra("req_tag", 12);
            i.putExtra("connectionInfoModel", connectionInfoModel);
            i.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(i);
        }
    }

    /**
     * Same flow as startRecording, for the 24/7 channel model; only the channel type passed to the
     * confirmation dialog differs.
     */
    public static void startRecording247(LiveChannelModel247 channel, String programmeName,String playUrl, ConnectionInfoModel connectionInfoModel, Context mContext) {
        if (PlayerLauncher.isPackageInstalled(mContext, CastManager.RECORDING_PLUGIN_PACKAGE)) {
            launchShareChooser(mContext);
            if (playUrl != null) {
                PermissionHelper permissionHelper = PermissionHelper.forActivity((Activity) mContext);
                if (permissionHelper.hasPermissions(SplashActivity.STORAGE_PERMISSION)) {
                    String currentPath = MyApplication.getInstance().getPrefManager().getRecordingPath();
                    if (!currentPath.contains("emulated")) {
                        if (!isExternalStorageWritable(mContext)) {
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.defaultrecordpath);
                            MyApplication.getInstance().getPrefManager().setRecordingPath(path);
                        }
                    }
                    ConfirmDialogs.confirmRecording(mContext, channel, programmeName, playUrl, connectionInfoModel);
                }

            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent i = new Intent(mContext, SettingsFragmentActivity.class);
            i.putExtra("req_name", PlayerConstants.PLUGIN_SETTINGS_REQUEST);
            i.putExtra("req_tag", 12);
            i.putExtra("connectionInfoModel", connectionInfoModel);
            i.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(i);
        }
    }




    /**
     * Keeps the context for inflation, Glide, database access and launching activities, and
     * snapshots recording names from preferences; remoteConfig is already set by its field
     * initializer.
     */
    public ClassicChannelAdapter(Context mContext, List<BaseModel> items, BaseModel selectedItem, boolean cardLayoutEnabled, ChannelActionListener channelActionListener, ConnectionInfoModel connectionInfoModel) {
        Log.e(TAG, "ClassicChannelAdapter: called:" + mContext.getClass());
        this.context = mContext;
        this.items = items;
        this.listener = channelActionListener;
        this.cardLayoutEnabled = cardLayoutEnabled;
        this.selectedItem = selectedItem;
        inflater = LayoutInflater.from(mContext);
        // The preference set is copied into a list so onBindViewHolder can walk it by index.
        Set<String> recordingNamesSet = MyApplication.getInstance().getPrefManager().getRecordingNames();
        recordingNames = new ArrayList<String>(recordingNamesSet);
        UtilMethods.logDebug("currentRecording123_", Arrays.toString(new List[]{recordingNames}));
        this.connectionInfo = connectionInfoModel;
    }

    /**
     * Returning true consumes the long press, so the row's click listener does not also fire; the
     * popup opens only after the background player query finishes.
     */
    private boolean handleLongPress(ChannelViewHolder holder, LiveChannelModel channel, int position, View v) {
        loadPlayersAndShow(v, holder, channel, items.get(position), position);
        return true;
    }

    /**
     * Only gaining focus counts: the position is stored and a ChannelFocusEvent is posted on the
     * default EventBus, while losing focus does nothing.
     */
    private void handleFocusChange(int position, LiveChannelModel channel, View v, boolean hasFocus) {
        if (hasFocus) {
            focusedPosition=position;
            EventBus.getDefault().post(new ChannelFocusEvent(position,channel));
        }
    }

    public static BaseModel getSelectedItem(ClassicChannelAdapter classicChannelAdapter) {
        return classicChannelAdapter.selectedItem;
    }

    public static BaseModel setSelectedItem(ClassicChannelAdapter classicChannelAdapter, BaseModel liveChannelModel) {
        classicChannelAdapter.selectedItem=liveChannelModel;
        return classicChannelAdapter.selectedItem;
    }

    public static ChannelActionListener getListener(ClassicChannelAdapter classicChannelAdapter) {
        return classicChannelAdapter.listener;
    }

    public static boolean isCardLayoutEnabled(ClassicChannelAdapter classicChannelAdapter) {
        return classicChannelAdapter.cardLayoutEnabled;
    }

    public static void toggleFavouriteAction(ClassicChannelAdapter classicChannelAdapter, String action, LiveChannelModel channel, ChannelViewHolder holder, int position) {
        classicChannelAdapter.toggleFavourite(action,channel,holder,position);
    }

    public static void removeRecentAction(ClassicChannelAdapter classicChannelAdapter, LiveChannelModel channel, int position) {
        classicChannelAdapter.removeFromRecent(channel,position);
    }

    public static void showMxPluginAlertAction(ClassicChannelAdapter classicChannelAdapter, ConnectionInfoModel connectionInfo, BaseModel baseModel) {
        classicChannelAdapter.alertUserToInstallMxPlugin(connectionInfo,baseModel);
    }

    public static void setDefaultPlayAction(ClassicChannelAdapter classicChannelAdapter, LiveChannelModel channel) {
        classicChannelAdapter.setDefaultPlay(channel);
    }

    public static void toggleArchiveAction(ClassicChannelAdapter classicChannelAdapter, String action, LiveChannelModel channel, ChannelViewHolder holder, int position, BaseModel baseModel) {
        classicChannelAdapter.toggleArchive(action,channel,holder,position,baseModel);
    }

    public static void openMxPluginSettingsAction(ClassicChannelAdapter classicChannelAdapter, ConnectionInfoModel connectionInfo) {
        classicChannelAdapter.openMxPluginSettings(connectionInfo);
    }

    public static List getItems(ClassicChannelAdapter classicChannelAdapter) {
        return classicChannelAdapter.items;
    }

    public static LiveChannelModel getCurrentChannel(ClassicChannelAdapter classicChannelAdapter) {
        return classicChannelAdapter.selectedChannel;
    }

    public static ConnectionInfoModel getConnectionInfo(ClassicChannelAdapter classicChannelAdapter) {
        return classicChannelAdapter.connectionInfo;
    }

    /**
     * Both branches inflate the same classic layout, so cardLayoutEnabled does not change the row
     * view here; it only gates the EPG progress bar in showCurrentProgramme.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        if (cardLayoutEnabled) {
            view = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        } else {
            view = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        }
        return new ChannelViewHolder(view);
    }

    /**
     * Writes the archive flag to the database and the channel object off the main thread, then
     * updates the archive icon and redraws the row; the UI step runs only when a model was passed
     * in.
     */
    @SuppressLint("StaticFieldLeak")
    public final void toggleArchive(String action, LiveChannelModel channel, ChannelViewHolder holder, int position, BaseModel model) {
        new BackgroundTask<Void, Void>() {

            LiveChannelWithEpgModel channelWithEpgModel = null;

            @Override
            public Void doInBackground(Void... params) {
                // Any action other than a case-insensitive "add" is treated as removal.
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + channel);
                    AppDatabase.getInstance(getContext(ClassicChannelAdapter.this))
                            .setChannelArchive(channel.getConnection_id(), channel.getStream_id(),
                                    true, channel.getName());
                    channel.setChannelarchive(true);
                } else {
                    AppDatabase.getInstance(getContext(ClassicChannelAdapter.this))
                            .setChannelArchive(channel.getConnection_id(), channel.getStream_id(),
                                    false, channel.getName());
                    channel.setChannelarchive(false);
                }
                // A bare channel is wrapped with its EPG list read from the database using -1 for
                // both bounds; a channel already carrying EPG is used as is.
                if (model != null) {
                    if (!LiveTVActivity.isChannelWithEpg(model)) {
                        LiveChannelModel liveChannelModel = (LiveChannelModel) model;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveChannelModel.toString());
                        channelWithEpgModel = new LiveChannelWithEpgModel();
                        channelWithEpgModel.setLiveTVModel(liveChannelModel);
                        channelWithEpgModel.setEpgDes_list(AppDatabase.getInstance(getContext(ClassicChannelAdapter.this)).
                                getEpgList(liveChannelModel.getEpg_channel_id(), -1, -1));
                    } else {
                        channelWithEpgModel = (LiveChannelWithEpgModel) model;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A null model leaves channelWithEpgModel null, so the database write still
                // happens but the icon, list entry and row are not updated.
                if (channelWithEpgModel != null) {
                    if (action.equalsIgnoreCase("add")) {
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
                        channelWithEpgModel.getLiveTVModel().setChannelarchive(true);
                        // The list slot receives the passed model, not the wrapper built above;
                        // the wrapper's live model is that same channel object, so the flag set
                        // just above is visible through the list.
                        getItems(ClassicChannelAdapter.this).set(position, model);
                    } else {
                        channelWithEpgModel.getLiveTVModel().setChannelarchive(false);
                        getItems(ClassicChannelAdapter.this).set(position, model);
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
                    }


                    // Redrawing the row makes onBindViewHolder read the new archive flag from the
                    // model.
                    notifyItemChanged(position);
                }
            }
        }.execute();
    }

    public final void reset() {

    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    /**
     * Sets or clears the favourite flag in the database and on the channel in the background, then
     * updates the heart icon, notifies the listener and posts FavouriteChangedEvent; cloud sync
     * starts right away without waiting for the database write.
     */
    @SuppressLint("StaticFieldLeak")
    public final void toggleFavourite(String action, LiveChannelModel channel, ChannelViewHolder holder, int position) {
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                // Only a case-insensitive "add" adds; every other action string removes.
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + channel);
                    AppDatabase.getInstance(getContext(ClassicChannelAdapter.this))
                            .setChannelFavourite(channel.getConnection_id(), channel.getStream_id(),
                                    true, channel.getName());
                    channel.setFavourite(true);

                } else {
                    AppDatabase.getInstance(getContext(ClassicChannelAdapter.this))
                            .setChannelFavourite(channel.getConnection_id(), channel.getStream_id(),
                                    false, channel.getName());
                    channel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The icon is switched from the action string rather than from the channel's
                // stored flag.
                if (action.equalsIgnoreCase("add")) {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                }
                // Exactly one listener callback fires: onFavouriteAdded for "add",
                // onFavouriteRemoved for anything else.
                if (getListener(ClassicChannelAdapter.this) != null && action.equalsIgnoreCase("add")) {
                    getListener(ClassicChannelAdapter.this).onFavouriteAdded(position);
                }

                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // Posted after every toggle, added or removed, so other screens can refresh their
                // favourite lists.
                EventBus.getDefault().post(new FavouriteChangedEvent());

            }
        };
        backgroundTask.execute();
        // Cloud sync runs only when the remote config exists and its cloud flag is exactly "true",
        // compared case-sensitively.
        if(remoteConfig!=null)
            if(remoteConfig.getCloud_recent_fav()!=null)
                if(remoteConfig.getCloud_recent_fav().equals("true")){
                    sendFavouriteToServer(action.equalsIgnoreCase("add"),channel);
                }
    }


    /**
     * Finds the programme for one row off the main thread and fills the programme title and, in
     * card mode, an elapsed-time progress bar.
     */
    @SuppressLint("StaticFieldLeak")
    public final void showCurrentProgramme(LiveChannelWithEpgModel channelWithEpg, ChannelViewHolder holder) {
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            EPGModel currentProgramme;

            @Override
            public Void doInBackground(Void... params) {

                // Takes the first entry in list order whose end time is after now, so for a list
                // sorted by time this is the programme on air or, in a gap, the next one.
                if (channelWithEpg.getEpg_list() != null) {
                    for (int i = 0; i < channelWithEpg.getEpg_list().size(); i++) {
                        EPGModel epgModel = channelWithEpg.getEpg_list().get(i);
                        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                            currentProgramme = epgModel;
                            break;
                        }
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // With no current entry both the programme text and the EPG detail block are
                // hidden.
                if (currentProgramme != null) {
                    ChannelViewHolder.getProgrammeView(holder).setText(currentProgramme.getProgramme_title());

                    // The title is shown only while the host is LiveTVActivity with
                    // LiveFullScreenFragment as its current fragment; anywhere else it is set but
                    // hidden.
                    if (getContext(ClassicChannelAdapter.this) instanceof LiveTVActivity
                            && ((LiveTVActivity) getContext(ClassicChannelAdapter.this)).currentFragment instanceof LiveFullScreenFragment) {
                        ChannelViewHolder.getProgrammeView(holder).setVisibility(View.VISIBLE);
                    } else {
                        ChannelViewHolder.getProgrammeView(holder).setVisibility(View.GONE);
                    }
                    // The progress bar is filled only in card mode; otherwise the EPG detail block
                    // keeps whatever visibility the layout gave it.
                    if (isCardLayoutEnabled(ClassicChannelAdapter.this)) {
                        long start = currentProgramme.getStart_time();
                        long end = currentProgramme.getEnd_time();
                        long current = System.currentTimeMillis();
                        long duration = end - start;
                        long progress = current - start;

                        // Both values are milliseconds cast to int, which holds for spans under
                        // about 24.8 days; for example a 3,600,000 ms programme 900,000 ms in
                        // shows a quarter-filled bar, and a programme not yet started gives
                        // negative progress.
                        ChannelViewHolder.getEpgProgress(holder).setMax((int) duration);
                        ChannelViewHolder.getEpgProgress(holder).setProgress((int) progress);
                        ChannelViewHolder.getEpgDetail(holder).setVisibility(View.VISIBLE);

                    }
                } else {
                    ChannelViewHolder.getEpgDetail(holder).setVisibility(View.GONE);
                    ChannelViewHolder.getProgrammeView(holder).setVisibility(View.GONE);

                }
            }
        };
        backgroundTask.execute();
    }

    /**
     * Fills one row from its model and wires click, long-press and focus listeners; several icons
     * are set later by background tasks that write into this same holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ChannelViewHolder) {
            final ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;


            LiveChannelModel channel;
            LiveChannelWithEpgModel epgModel = null;
            // Rows may hold a channel with EPG or a bare channel; both are reduced to the
            // LiveChannelModel used for the text and icons below.
            if (LiveTVActivity.isChannelWithEpg(this.items.get(position))) {
                epgModel = (LiveChannelWithEpgModel) this.items.get(position);

                channel = epgModel.getLiveTVModel();
            } else {
                channel = (LiveChannelModel) this.items.get(position);

            }
            final LiveChannelWithEpgModel finalEpgModel = epgModel;
            final LiveChannelModel finalChannel = channel;
            channelViewHolder.channelName.setText(channel.getName());
            ChannelViewHolder.getNumberView(channelViewHolder).setText(String.valueOf(channel.getNum()));
            // The recording icon is resolved by a database query and appears after this method has
            // returned.
            updateRecordingIcon(channel, channelViewHolder);

            UtilMethods.logDebug("stream_icon123", String.valueOf(channel.getStream_icon()));
            // Logos load through Glide only when the icon string contains "http"; any other value
            // leaves the layout's own image, and failed loads fall back to the TV drawable.
            if (channel.getStream_icon() != null) {
                if (channel.getStream_icon().contains("http")) {
                    UtilMethods.logDebug("stream_icon123", String.valueOf(channel.getStream_icon()));
                    RequestOptions placeHolderRequestOption = new RequestOptions();
                    placeHolderRequestOption.placeholder(R.drawable.ic_smart_tv_svg);
                    placeHolderRequestOption.error(R.drawable.ic_smart_tv_svg);
                    Log.e(TAG, "onBindViewHolder: mContext instance:" + context.getClass());
                    Glide.with(context)
                            .load(channel.getStream_icon())
                            .apply(placeHolderRequestOption)
                            .into(ChannelViewHolder.getLogo(channelViewHolder));
                }
            }

            // A recording counts for this row when its name contains the channel name, so "Sports
            // One_final" matches channel "Sports One"; with names present but no match, the icon
            // keeps the layout's default visibility.
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    if (recordingNames.get(i).contains(channel.getName())) {
                        //show the catchup here
                        ChannelViewHolder.getCatchupIcon(channelViewHolder).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                ChannelViewHolder.getCatchupIcon(channelViewHolder).setVisibility(View.GONE);
            }
            if (channel.isFavourite()) {
                ChannelViewHolder.getFavouriteIcon(channelViewHolder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getFavouriteIcon(channelViewHolder).setVisibility(View.GONE);
            }

            if (channel.isChannelarchive()) {
                ChannelViewHolder.getArchiveIcon(channelViewHolder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getArchiveIcon(channelViewHolder).setVisibility(View.GONE);
            }

            if (channel.isParental_control()) {
                ChannelViewHolder.getLockIcon(channelViewHolder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getLockIcon(channelViewHolder).setVisibility(View.GONE);
            }


            if (epgModel != null) {
                showCurrentProgramme(epgModel, channelViewHolder);

            } else {
                ChannelViewHolder.getEpgDetail(channelViewHolder).setVisibility(View.GONE);
                ChannelViewHolder.getProgrammeView(channelViewHolder).setVisibility(View.GONE);
            }

            // Selection is matched by channel number only, so every row with the same number as
            // the selected item is drawn as selected and the last one bound becomes selectedView.
            if (selectedItem != null) {
                LiveChannelModel selectedChannel = LiveTVActivity.isChannelWithEpg(selectedItem) ? ((LiveChannelWithEpgModel) selectedItem).getLiveTVModel() : (LiveChannelModel) selectedItem;
                if (selectedChannel.getNum() == channel.getNum()) {
                    channelViewHolder.itemView.setSelected(true);
                    selectedView = channelViewHolder.itemView;
                } else {
                    channelViewHolder.itemView.setSelected(false);

                }

            } else {
                channelViewHolder.itemView.setSelected(false);
            }

            // A click while LiveTVActivity is in full screen only leaves full screen; otherwise it
            // moves the highlight to this row and forwards the click to the listener.
            channelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full-screen check comes first, so the first click after full screen
                    // never changes the selection or reaches the listener.
                    if (getContext(ClassicChannelAdapter.this) instanceof LiveTVActivity &&
                            ((LiveTVActivity) getContext(ClassicChannelAdapter.this)).isFullScreen()) {
                        ((LiveTVActivity) getContext(ClassicChannelAdapter.this)).exitFullScreen();
                    } else {
                        /*remove selection from past selected item*/
                        if (getSelectedView(ClassicChannelAdapter.this) != null) {
                            getSelectedView(ClassicChannelAdapter.this).setSelected(false);
                        }

                        setSelectedView(ClassicChannelAdapter.this,channelViewHolder.itemView);
                        // The stored selection is replaced only when one already exists; an
                        // adapter built with a null selection keeps null and only the highlighted
                        // view changes.
                        if (getSelectedItem(ClassicChannelAdapter.this)!=null) {
                            BaseModel baseModel = finalEpgModel == null ? finalChannel : finalEpgModel;
                            setSelectedItem(ClassicChannelAdapter.this,baseModel);
                        }


                        getSelectedView(ClassicChannelAdapter.this).setSelected(true);
                        if (getListener(ClassicChannelAdapter.this) != null) {
                            // The listener gets the channel and the position captured when the row
                            // was bound, not a freshly looked-up adapter position.
                            getListener(ClassicChannelAdapter.this).onItemClicked(holder, finalChannel, position);
                        }
                    }
                }
            });
            // Long press shows the options popup for the channel bound to this row.
            channelViewHolder.itemView.setOnLongClickListener((view) -> handleLongPress(channelViewHolder, finalChannel, position, view));

            // Focus changes report the bound position, which drives focusedPosition and the
            // ChannelFocusEvent used for remote or keypad navigation.
            channelViewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    handleFocusChange(position,finalChannel,v,hasFocus);
                }
            });
        }

    }

    /**
     * The item id is just the position, so an id identifies a slot in the list rather than a
     * particular channel.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returning the position gives every row its own view type; onCreateViewHolder ignores the
     * value and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Queries the database by connection id and channel name in the background and shows the red
     * recording icon only when a recording is found.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateRecordingIcon(LiveChannelModel channel, ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {
            boolean recording = false;

            @Override
            public Void doInBackground(Void... params) {
                recording = AppDatabase.getInstance(getContext(ClassicChannelAdapter.this)).isRecording(channel.getConnection_id(), channel.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (recording)
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.VISIBLE);
                else
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.GONE);
            }
        }.execute();
    }

    /**
     * The external player list is read in the background and the popup opens on the main thread
     * with it; items.get(position) supplies the model used later for archive and catch-up actions.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadPlayersAndShow(View anchorView, ChannelViewHolder holder, LiveChannelModel channel, BaseModel selectedItem, int position) {
        new BackgroundTask<Void, Void>() {
            List<ExternalPlayerModel> players;

            @Override
            public Void doInBackground(Void... params) {
                players = AppDatabase.getInstance(getContext(ClassicChannelAdapter.this)).getExternalPlayers();

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupFor(ClassicChannelAdapter.this, anchorView, players, holder, selectedItem, channel, position);
            }
        }.execute();
    }


    /**
     * Builds the option labels for one channel, shows them in a popup list under the anchor view
     * and runs the chosen action; choices are matched by their text, so the list order only
     * affects display.
     */
    public final void showOptionsPopup(final View v, List<ExternalPlayerModel> players, final ChannelViewHolder holder, final BaseModel selectedItem, final LiveChannelModel channel, final int position) {

        // Closing any open popup first keeps popupWindow pointing at the only visible one.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //Inflate the view from a predefined XML layout
        View view = inflater.inflate(R.layout.layout_popup, null);
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The popup is focusable, so it takes key and touch input until dismissed; its width comes
        // from a dimension resource and its height wraps the list.
        popupWindow = new PopupWindow(
                view,
                (int) (context.getResources().getDimension(R.dimen.popup_dialog_width)),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        final List<String> options = new ArrayList<>();


        // Recording is offered only when the fresh remote config says "true" in any letter case.
        if (remoteConfigModel != null && remoteConfigModel.getRecording() != null && remoteConfigModel.getRecording().equalsIgnoreCase("true")) {
            options.add(context.getString(R.string.dialog_start_recording));
        }

        // Archive and favourite each show a single option that reverses the channel's current
        // flag; a null channel adds neither.
        if (channel != null) {
            if (!channel.isChannelarchive()) {
                options.add(context.getString(R.string.str_addarchive));
            } else {
                options.add(context.getString(R.string.str_removearchive));
            }

            if (channel.isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
        }
        // Cloud time shift and cloud catch-up need their remote flags and a LiveTVActivity host,
        // because both actions call into that activity.
        if (remoteConfigModel != null && remoteConfigModel.isCloudTimeShift() && context instanceof LiveTVActivity) {
            options.add(context.getString(R.string.str_cloud_time_shift));
        }
        if (remoteConfigModel != null && remoteConfigModel.isCloudcatchup() && context instanceof LiveTVActivity) {
            options.add(context.getString(R.string.str_cloud_catchup));
        }

        // The default-channel option also requires the theme layout to be L4, L5 or L6.
        if (remoteConfigModel != null && remoteConfigModel.isDefault_play()) {
            if (remoteConfigModel.getTheme_default_layout().equals("L4") ||
                    remoteConfigModel.getTheme_default_layout().equals("L5") ||
                    remoteConfigModel.getTheme_default_layout().equals("L6")
            ) {
                options.add(context.getString(R.string.str_default_channel));
            }

        }


        // Remove-from-recent appears only on the universal search history screen when its source
        // type is "universal_history".
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            if (((UniversalSearchHistoryLiveActivity) context).sourceType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        }
        // Casting is offered only while a cast session is active.
        if (CastManager.castSession != null) {
            options.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        // Each saved external player appears by its package name, except the one stored as
        // default; these names contain dots, which the click handler uses to treat them as
        // external players.
        if (players != null) {
            String defaultPlayerPckg = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
            for (int i = 0; i < players.size(); i++) {
                ExternalPlayerModel playerModel = players.get(i);
                if (!defaultPlayerPckg.equals(playerModel.getPlayer_package_name()))
                    options.add(playerModel.getPlayer_package_name());
            }
        }

        // Channel reporting needs the remote setting and a connection of type "portal", compared
        // case-insensitively.
        if (UtilMethods.isChannelReportingEnabled(remoteConfigModel)) {
            if (connectionInfo.getType().equalsIgnoreCase("portal")) {
                options.add(context.getString(R.string.channel_reporting));
            }
        }

        // Close always comes last; its click matches none of the actions and only dismisses the
        // popup.
        options.add(context.getString(R.string.popup_close));
        // Works out the stream URL first and then dispatches on the clicked label; each branch
        // relies on the labels added above.
        PopupMenuAdapter adapter = new PopupMenuAdapter(context, options, new PopupMenuAdapter.PopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupViewHolder viewHolder, int optionIndex) {
                String clickText = options.get(optionIndex);
                String url_media = null;
                ConnectionInfoModel connInfo = null;
                // A stream id containing "http" is already a full URL; otherwise connInfo is taken
                // from the host activity and an m3u8 live URL is built, so on other hosts both
                // stay null.
                if (channel.getStream_id().contains("http")) {
                    url_media = channel.getStream_id();
                } else {
                    if (getContext(ClassicChannelAdapter.this) instanceof LiveTVActivity) {
                        connInfo = ((LiveTVActivity) getContext(ClassicChannelAdapter.this)).connectionInfoModel;
                    } else if (getContext(ClassicChannelAdapter.this) instanceof UniversalSearchHistoryLiveActivity) {
                        connInfo = ((UniversalSearchHistoryLiveActivity) getContext(ClassicChannelAdapter.this)).connectionInfoModel;
                    }
                    if (connInfo != null) {
                        url_media = PlayerLauncher.buildStreamUrl(getContext(ClassicChannelAdapter.this), connInfo, "live", channel.getStream_id(), "m3u8");
                    }
                }
                if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.longpressed_popup_play))) {
                    // playing is handled by the regular item click
                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.dialog_start_recording))) {
                    // Recording needs both a URL and the host's connection; without them the click
                    // does nothing but close the popup.
                    if (url_media != null && connInfo != null) {
                        ClassicChannelAdapter.startRecording(channel,channel.getName(), url_media, connInfo, getContext(ClassicChannelAdapter.this));

                    }

                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.str_remove_from_favourite))) {
                    // Favourite changes go through toggleFavourite with the holder and position,
                    // so that row's icon updates in place.
                    ClassicChannelAdapter.toggleFavouriteAction(ClassicChannelAdapter.this, "remove", channel, holder, position);

                } else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.str_add_to_favourite))) {

                    ClassicChannelAdapter.toggleFavouriteAction(ClassicChannelAdapter.this, "add", channel, holder, position);

                } else if (clickText.equals(PlayerConstants.PLAYER_INTERNAL) || clickText.contains(".") || clickText.equals(PlayerConstants.PLAYER_EXO) || clickText.equals(PlayerConstants.PLAYER_VLC)) {
                    // Internal, Exo, VLC and any label containing a dot reach the listener; the
                    // last flag is true for every label except those three built-in players.
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    if (getListener(ClassicChannelAdapter.this) != null)
                        getListener(ClassicChannelAdapter.this).onPlayerActionRequested(holder, channel, position, clickText, !(clickText.equals(PlayerConstants.PLAYER_INTERNAL) || clickText.equals(PlayerConstants.PLAYER_EXO) || clickText.equals(PlayerConstants.PLAYER_VLC)));
                }else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.longpressed_popup_play_with_cast))) {
                    // Casting only goes ahead when a URL and the host connection were resolved,
                    // even though only the connection and channel are passed on.
                    if (url_media != null && connInfo != null) {
                        PlayerLauncher.playWithCast(getContext(ClassicChannelAdapter.this), connInfo, channel);
                    }
                }else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.longpressed_popup_remove_from_recent))) {
                    // Removes the live entry from recent history and lets the listener drop the
                    // row.
                    ClassicChannelAdapter.removeRecentAction(ClassicChannelAdapter.this, channel, position);
                }else if (clickText.equals(getContext(ClassicChannelAdapter.this).getString(R.string.str_cloud_time_shift))) {
                    // Time shift runs the plugin check, which either plays the catch-up with the
                    // plugin, shows the install prompt or plays with the preferred player;
                    // connInfo here is the one taken from the activity.
                    if(getContext(ClassicChannelAdapter.this) instanceof LiveTVActivity) {
                        ClassicChannelAdapter.showMxPluginAlertAction(ClassicChannelAdapter.this,connInfo, selectedItem);
                    }
                }else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                    // Sets LiveTVActivity's static cloud-catch-up flag before switching the
                    // activity to tab 1, so the tab can read the flag when it opens.
                    if(context instanceof LiveTVActivity) {
                        LiveTVActivity.cloudCatchupRequested=true;
                        ((LiveTVActivity) getContext(ClassicChannelAdapter.this)).showTab(1);
                    }
                }else if(clickText.equals(context.getString(R.string.str_default_channel))) {
                    // Stores this channel as default locally and, when configured, on the cloud
                    // service.
                    ClassicChannelAdapter.setDefaultPlayAction(ClassicChannelAdapter.this, channel);
                }else if (clickText.equals(context.getString(R.string.str_addarchive))) {
                    // The archive toggle receives the popup's model so the row's list entry can be
                    // replaced afterwards.
                    ClassicChannelAdapter.toggleArchiveAction(ClassicChannelAdapter.this, "add", channel, holder, position, selectedItem);
                }else if (!clickText.equals(context.getString(R.string.str_removearchive))) {
                   // Every label other than remove-archive lands in this branch, including Close
                   // and the play label; only the reporting label acts, and only when a connection
                   // is known and the activity is not destroyed.
                   if (clickText.equals(context.getString(R.string.channel_reporting))) {
                       popupWindow.dismiss();

                       if (connInfo != null && !((Activity) context).isDestroyed()) {
                           new ChannelReporter().reportChannel(channel, connInfo, context);
                       } else {
                           Toast.makeText(MyApplication.getContext(), "" + MyApplication.getContext().getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                       }
                    }
                } else{
                    // Reached only for the remove-archive label.
                    ClassicChannelAdapter.toggleArchiveAction(ClassicChannelAdapter.this, "remove", channel, holder, position, selectedItem);
                }
                // Runs after every branch, so each choice closes the popup.
                popupWindow.dismiss();
            }


        });
        recyclerView.setAdapter(adapter);

        // A null anchor leaves the popup built but never shown.
        if (popupWindow != null && v != null) {
            popupWindow.showAsDropDown(v, 0, 0);
        }
    }

    public void dismissPopup() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * Replaces one model and redraws its row; position must be within the list bounds.
     */
    public void updateItem(BaseModel selectedItem, int position) {
        items.set(position, selectedItem);
        notifyItemChanged(position);
    }

    /**
     * Plays the current programme of a channel through the server's timeshift endpoint, using the
     * preferred player: built-in players open VideoPlayerActivity, any other value is treated as
     * an external player package.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchup(ConnectionInfoModel connectionInfo, BaseModel baseModel) {

        new BackgroundTask<Void, Void>() {

            LiveChannelWithEpgModel channelWithEpgModel = null;
            XstreamUserInfoModel xstreamUserInfoModel;
            String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... params) {
                // Without a connection nothing is loaded, and onPostExecute sees null fields and
                // only logs.
                if (connectionInfo == null) return null;
                // User info comes from the parent profile or from the connection's own uid,
                // depending on the remote config; it supplies the timezone used to format the
                // start time.
                if(PlayerLauncher.usesParentProfile(getRemoteConfig(ClassicChannelAdapter.this))){
                    xstreamUserInfoModel = AppDatabase.getInstance(getContext(ClassicChannelAdapter.this)).getXstreamUserInfo(connectionInfo.getParent_profile_id());
                }else{
                    xstreamUserInfoModel = AppDatabase.getInstance(getContext(ClassicChannelAdapter.this)).getXstreamUserInfo(connectionInfo.getUid());
                }
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                // Same wrapping as in toggleArchive: a bare channel gets its EPG list from the
                // database, a wrapped one is used as is.
                if (baseModel != null) {
                    if (!LiveTVActivity.isChannelWithEpg(baseModel)) {
                        LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveChannelModel.toString());
                        channelWithEpgModel = new LiveChannelWithEpgModel();
                        channelWithEpgModel.setLiveTVModel(liveChannelModel);
                        channelWithEpgModel.setEpgDes_list(AppDatabase.getInstance(getContext(ClassicChannelAdapter.this)).
                                getEpgList(liveChannelModel.getEpg_channel_id(), -1, -1));
                    } else {
                        channelWithEpgModel = (LiveChannelWithEpgModel) baseModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Both the EPG wrapper and the user info must exist; a missing timezone source
                // stops playback.
                if (channelWithEpgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveTVModel = channelWithEpgModel.getLiveTVModel();
                    if (channelWithEpgModel.getEpg_list() != null && channelWithEpgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int count = 0;
                        for (int i = 0; i < channelWithEpgModel.getEpg_list().size(); i++
                        ) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = channelWithEpgModel.getEpg_list().get(i);
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");

                                // only the first programme that has not ended yet is played
                                if (count == 0) {
                                    count++;
                                    long start = epgModel.getStart_time();
                                    long end = epgModel.getEnd_time();

                                    // -1 marks an unknown start or end; such a programme is
                                    // skipped and, because the counter is already 1, no later
                                    // programme is tried.
                                    if (start != -1 && end != -1) {
                                        // Integer division truncates to whole minutes: 5,400,000
                                        // ms gives 90, and 5,430,000 ms also gives 90.
                                        long durationInMinutes = (end - start) / (60000);
                                        // The start is formatted in the account's timezone so it
                                        // matches the server's schedule.
                                        String startTime = UtilMethods.formatDateTime(start, xstreamUserInfoModel.getTimezone());
                                        UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start));
                                        UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.logDebug("catchplay12_duration", String.valueOf(durationInMinutes));
                                        UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));
                                        String preferredPlayer = MyApplication.getInstance().getPrefManager().getPreferredPlayer();
                                        if (connectionInfo != null) {
                                            Log.e(TAG, "onPostExecute: 123" + preferredPlayer);
                                            String domainUrl = connectionInfo.getDomain_url();
                                            // Username and password are URI-encoded, while the
                                            // stream id and formatted start are appended as they
                                            // are.
                                            url = domainUrl + "/streaming/timeshift.php?username=" + Uri.encode(connectionInfo.getUsername()) + "&password=" + Uri.encode(connectionInfo.getPassword()) + "&stream=" + liveTVModel.getStream_id() + "&start=" + startTime + "&duration=" + durationInMinutes;

                                            // Only the three built-in player names go to
                                            // VideoPlayerActivity; any other stored value is
                                            // passed on as an external player package.
                                            if (preferredPlayer.equals(PlayerConstants.PLAYER_INTERNAL) || preferredPlayer.equals(PlayerConstants.PLAYER_EXO) || preferredPlayer.equals(PlayerConstants.PLAYER_VLC)) {
                                                UtilMethods.logDebug("catchplay12_url", String.valueOf(url));
                                                PlayerModel model = new PlayerModel();
                                                model.setMedia_name(liveTVModel.getName());
                                                model.setMedia_url(url);
                                                model.setWhat(preferredPlayer);
                                                model.setUser_agent(liveTVModel.getUser_agent());
                                                Intent intent = new Intent(getContext(ClassicChannelAdapter.this), VideoPlayerActivity.class);
                                                intent.putExtra("player_model", model);
                                                intent.putExtra("whatfrom", "catchup");
                                                Bundle bundle = new Bundle();
                                                // The connection travels as Gson JSON inside a
                                                // bundle, next to the player model and the stream
                                                // id.
                                                bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfo));
                                                intent.putExtra("bundledata", bundle);
                                                intent.putExtra("Stream_ids", liveTVModel.getStream_id());
                                                getContext(ClassicChannelAdapter.this).startActivity(intent);
                                            } else {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                // External players receive just the timeshift URL
                                                // and the player package.
                                                ClassicChannelAdapter.playOnExternalPlayerFor(ClassicChannelAdapter.this, url, preferredPlayer);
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

                    }else{
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                }else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * Same timeshift lookup and URL as playCatchup, but always hands the URL to the given external
     * player package instead of reading the preferred player.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupWithPlayer(ConnectionInfoModel connectionInfo, BaseModel baseModel,String player) {

        new BackgroundTask<Void, Void>() {

            LiveChannelWithEpgModel channelWithEpgModel = null;
            XstreamUserInfoModel xstreamUserInfoModel;
            String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... params) {
                if (connectionInfo == null) return null;
                if(PlayerLauncher.usesParentProfile(getRemoteConfig(ClassicChannelAdapter.this))){
                    xstreamUserInfoModel = AppDatabase.getInstance(getContext(ClassicChannelAdapter.this)).getXstreamUserInfo(connectionInfo.getParent_profile_id());
                }else{
                    xstreamUserInfoModel = AppDatabase.getInstance(getContext(ClassicChannelAdapter.this)).getXstreamUserInfo(connectionInfo.getUid());
                }
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (baseModel != null) {
                    if (!LiveTVActivity.isChannelWithEpg(baseModel)) {
                        LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveChannelModel.toString());
                        channelWithEpgModel = new LiveChannelWithEpgModel();
                        channelWithEpgModel.setLiveTVModel(liveChannelModel);
                        channelWithEpgModel.setEpgDes_list(AppDatabase.getInstance(getContext(ClassicChannelAdapter.this)).
                                getEpgList(liveChannelModel.getEpg_channel_id(), -1, -1));
                    } else {
                        channelWithEpgModel = (LiveChannelWithEpgModel) baseModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (channelWithEpgModel != null && xstreamUserInfoModel != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel liveTVModel = channelWithEpgModel.getLiveTVModel();
                    if (channelWithEpgModel.getEpg_list() != null && channelWithEpgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int count = 0;
                        for (int i = 0; i < channelWithEpgModel.getEpg_list().size(); i++
                        ) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = channelWithEpgModel.getEpg_list().get(i);
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");

                                // only the first programme that has not ended yet is played
                                if (count == 0) {
                                    count++;
                                    long start = epgModel.getStart_time();
                                    long end = epgModel.getEnd_time();

                                    if (start != -1 && end != -1) {
                                        long durationInMinutes = (end - start) / (60000);
                                        String startTime = UtilMethods.formatDateTime(start, xstreamUserInfoModel.getTimezone());
                                        UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start));
                                        UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.logDebug("catchplay12_duration", String.valueOf(durationInMinutes));
                                        UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));
                                        String preferredPlayer = MyApplication.getInstance().getPrefManager().getPreferredPlayer();
                                        if (connectionInfo != null) {
                                            Log.e(TAG, "onPostExecute: 123" + preferredPlayer);
                                            String domainUrl = connectionInfo.getDomain_url();
                                            url = domainUrl + "/streaming/timeshift.php?username=" + Uri.encode(connectionInfo.getUsername()) + "&password=" + Uri.encode(connectionInfo.getPassword()) + "&stream=" + liveTVModel.getStream_id() + "&start=" + startTime + "&duration=" + durationInMinutes;

                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            // Unlike playCatchup, there is no built-in player
                                            // branch here.
                                            ClassicChannelAdapter.playOnExternalPlayerFor(ClassicChannelAdapter.this, url, player);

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

                    }else{
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                }else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * Hands a URL to an external player package through PlayerLauncher; a null URL does nothing.
     */
    public final void playOnExternalPlayer(String mediaUrl,String clickText) {
        // the url may carry the account credentials, so it is not written to the log
        Log.e(TAG, "playOnExternalPlayer: url set:" + (mediaUrl != null));
        if (mediaUrl != null) {
            PlayerLauncher.launchExternalPlayer(context, clickText, mediaUrl);
        }
    }

    /**
     * Deletes the channel's "live" entry from recent history in the background, then tells the
     * listener which position to remove.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(LiveChannelModel channel, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {

                AppDatabase.getInstance(getContext(ClassicChannelAdapter.this)).removeRecent(channel.getConnection_id(), channel.getStream_id(), "live");

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onRecentRemoved(position);
                }else{
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }

    /**
     * Posts the default channel to the cloud URL from the remote config; an empty or missing URL,
     * or a missing connection, skips the request.
     */
    public final void sendDefaultPlayToServer(LiveChannelModel channel) {
        // Must be set before the request, because defaultPlayCallback reads selectedChannel when
        // it builds the form.
        selectedChannel=channel;
        String auth_url = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (auth_url!=null && !auth_url.equals("")) {
            if (remoteConfig != null && connectionInfo != null) {
                Log.e(TAG, "sendtoserver:auth_url " + auth_url);

                // Logging the body calls getRequestBody, which already needs selectedChannel,
                // remoteConfig and connectionInfo to be non-null.
                Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayCallback.getRequestBody());


            // The request is asynchronous; its outcome is only logged by defaultPlayCallback.
            HttpTask httpTask = new HttpTask(context, 11111, auth_url, null, defaultPlayCallback);
            httpTask.execute();
                }
        }

    }

    /**
     * Posts a favourite add or delete to the cloud URL; adding chooses reqtype "add" or "del" in
     * the form.
     */
    public final void sendFavouriteToServer(boolean adding,LiveChannelModel channel) {
        selectedChannel=channel;
        // Both fields are read later by favouriteCallback.getRequestBody, so they are set before
        // anything else.
        favouriteAdding=adding;

                String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url!=null && !auth_url.equals("")) {
                if (remoteConfig != null && connectionInfo != null) {
                    Log.e(TAG, "sendtoserver:auth_url " + auth_url);
                    Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.getRequestBody());


                // Runs only with a non-empty URL and a known connection; favouriteAdding is
                // cleared when the callback reports success or error.
                HttpTask httpTask = new HttpTask(context, 11111, auth_url, null, favouriteCallback);
                httpTask.execute();
                }
        }
        }


    /**
     * Writes the default channel for this connection in the background and starts the cloud sync
     * at once, without waiting for the database write.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setDefaultPlay(LiveChannelModel channel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {

                AppDatabase.getInstance(getContext(ClassicChannelAdapter.this)).setDefaultChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute();
        // The sync checks for a cloud URL itself, so with none configured only the local change
        // happens.
        sendDefaultPlayToServer(channel);
    }

    /**
     * Opens the settings screen on the plugin-settings request for the MX plugin, passing the
     * connection along.
     */
    public final void openMxPluginSettings(ConnectionInfoModel connectionInfo) {
        Intent i = new Intent(context, SettingsFragmentActivity.class);
        i.putExtra("req_name", PlayerConstants.PLUGIN_SETTINGS_REQUEST);
        i.putExtra("req_tag", 12);
        i.putExtra("connectionInfoModel", connectionInfo);
        i.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(i);
    }

    /**
     * Catch-up entry point for the time-shift option: with the MX plugin installed it plays
     * through the plugin; without it the user is prompted once, and after that catch-up uses the
     * preferred player.
     */
    public final void alertUserToInstallMxPlugin(ConnectionInfoModel connectionInfo, BaseModel baseModel) {

        if (!PlayerLauncher.isPackageInstalled(context, CastManager.MX_PLUGIN_PACKAGE)) {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView textView = dialog.findViewById(R.id.text_instruction);
            TextView ok = dialog.findViewById(R.id.btn_ok);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            textView.setText(context.getResources().getString(R.string.external_plugin_warning));

            // Cancel remembers the dismissal and plays with the preferred player, so the prompt is
            // not shown again.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setMxAlertDismissed(true);
                    dialog.dismiss();
                    ClassicChannelAdapter.this.playCatchup(connectionInfo,baseModel);
                }
            });

            // OK also remembers the dismissal and opens the plugin settings instead of playing.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setMxAlertDismissed(true);
                    dialog.dismiss();
                    ClassicChannelAdapter.openMxPluginSettingsAction(ClassicChannelAdapter.this, connectionInfo);
                }
            });

            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            // The dialog is built every time but shown only until either button has been pressed
            // once; after that catch-up plays straight away.
            if (! MyApplication.getInstance().getPrefManager().isMxAlertDismissed()) {
                dialog.show();
            }else{
                ClassicChannelAdapter.this.playCatchup(connectionInfo,baseModel);
            }

        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            // With the plugin installed no dialog is built and the plugin package is used as the
            // external player.
            playCatchupWithPlayer(connectionInfo,baseModel,CastManager.MX_PLUGIN_PACKAGE);
        }

    }


    /**
     * Host-side hooks; positions are the adapter positions captured when the row was bound or the
     * popup opened.
     */
    public interface ChannelActionListener {

        void onItemClicked(RecyclerView.ViewHolder holder, LiveChannelModel item, int position);

        /**
         * request is the clicked popup label; isExternalPlayer is false only for the internal, Exo
         * and VLC labels.
         */
        void onPlayerActionRequested(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int position, String request, boolean isExternalPlayer);

        void onFavouriteAdded(int position);

        void onFavouriteRemoved(int position);

        void onRecentRemoved(int position);
    }

    /**
     * View references for one channel row, looked up once from the inflated layout.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        public final TextView channelName;
        public final TextView numberView;
        public final ImageView channelLogo;
        public final TextView currentProgramme;
        public final RelativeLayout epgDetail;
        public final ProgressBar epgProgress;
        public final ImageView catchupIcon;
        public final ImageView recordingIcon;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final ImageView archiveIcon;

        public ChannelViewHolder(View view) {
            super(view);
            channelName = view.findViewById(R.id.text_channel_name);
            currentProgramme = view.findViewById(R.id.text_current_epg_programme);
            epgProgress = view.findViewById(R.id.progressBar_epg);
            numberView = view.findViewById(R.id.text_num);
            epgDetail = view.findViewById(R.id.relative_epg_detail);
            channelLogo = view.findViewById(R.id.channel_logo);
            catchupIcon = view.findViewById(R.id.img_catch_up);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);
            recordingIcon = view.findViewById(R.id.img_recording);
            archiveIcon = view.findViewById(R.id.img_archive);
            // RecyclerView does not hand this holder to another position through its pool, so the
            // background tasks that write into it later still target the row they were started
            // for.
            setIsRecyclable(false);
        }


        /**
         * Static accessors used by the adapter's anonymous tasks; they return the views stored
         * above.
         */
        public static TextView getNumberView(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.numberView;
        }

        public static ImageView getLogo(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.channelLogo;
        }

        public static ProgressBar getEpgProgress(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.epgProgress;
        }

        public static ImageView getCatchupIcon(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.catchupIcon;
        }

        public static ImageView getRecordingIcon(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.recordingIcon;
        }

        public static ImageView getFavouriteIcon(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.favouriteIcon;
        }

        public static ImageView getArchiveIcon(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.archiveIcon;
        }

        public static ImageView getLockIcon(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.lockIcon;
        }

        public static RelativeLayout getEpgDetail(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.epgDetail;
        }

        public static TextView getProgrammeView(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.currentProgramme;
        }
    }


}
