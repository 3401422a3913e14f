/*
 * Robolectric tests drive the live-TV activity through its channel list, long-press popup menu,
 * dialogs, started intents and database. setUp seeds an xstream connection with three channels (a
 * plain one, a favourite locked one, and one whose stream id is a URL), two programmes for the
 * first channel, and one external player. The test instance itself subscribes to favourite events.
 * Each test starts the activity from the stored first connection, acts through row and menu
 * helpers, and lets flush drain the background executor and main looper. tearDown undoes the
 * static state that tests change: the event subscription, cast session, catch-up flag and, by
 * reflection, the cached remote config.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.fragments.LiveFullScreenFragment;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelWithEpgModel;
import com.purpleplayer.iptv.android.models.PlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.channels.ClassicChannelAdapter2;
import app.channels.ClassicChannelAdapter2.ChannelViewHolder;
import cloud.CloudServer;
import events.FavouriteChangedEvent;
import player.CastManager;
import player.CastSession;
import player.PlayerConstants;
import tasks.BackgroundTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveTVActivityTest {

    /**
     * The expected URL of channel 101, made from the seeded connection's domain and credentials.
     */
    private static final String NEWS_URL = "http://tv.example/live/user/pass/101.m3u8";

    private Application app;
    private SQLiteDatabase db;
    private CloudServer cloud;
    /**
     * Incremented by onFavouriteChanged, because this test instance is registered on the default
     * EventBus in setUp.
     */
    private int favouriteEvents;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app).getWritableDatabase();
        long now = System.currentTimeMillis();
        db.execSQL("INSERT INTO connections (uid, friendly_name, type, domain_url, username, password)"
                + " VALUES (1, 'Home', 'xstream', 'http://tv.example', 'user', 'pass')");
        // Three channels. News is plain. Sports is a favourite and parental_control = 1, so its
        // lock icon shows. Radio has a URL as stream id and an empty epg id, which the time-shift
        // test uses to check the no-op path.
        db.execSQL("INSERT INTO live_channels (connection_id, num, name, stream_id, stream_type, stream_icon, epg_channel_id,"
                + " favourite, parental_control) VALUES (1, 1, 'News', '101', 'live', '', 'news', 0, 0),"
                + " (1, 2, 'Sports', '102', 'live', '', 'sports', 1, 1), (1, 3, 'Radio', 'http://radio.example/live', 'live', '', '', 0, 0)");
        // "Morning" ended 10 minutes ago. "Headlines" runs from 10 minutes ago to 20 minutes
        // ahead, so it is current: 1_800_000 ms long with about 600_000 ms elapsed, which is what
        // the progress bar is checked against.
        db.execSQL("INSERT INTO epg (epg_channel_id, programme_title, start_time, end_time) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
                new Object[]{"news", "Morning", now - 3_600_000, now - 600_000, "news", "Headlines", now - 600_000, now + 1_200_000});
        db.execSQL("INSERT INTO xstream_user_info (connection_id, timezone) VALUES (1, 'UTC')");
        // VLC appears in the menu under its package name, not under the player name.
        db.execSQL("INSERT INTO external_players (player_name, player_package_name) VALUES ('VLC', 'org.videolan.vlc')");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        if (cloud != null) cloud.stop();
        CastManager.castSession = null;
        LiveTVActivity.cloudCatchupRequested = false;
        // remoteConfig is a static cache on MyApplication that the menu test changes by
        // reflection. Setting it to null stops those changes from reaching later tests.
        Field config = MyApplication.class.getDeclaredField("remoteConfig");
        config.setAccessible(true);
        config.set(null, null);
    }

    @Subscribe
    public void onFavouriteChanged(FavouriteChangedEvent event) {
        favouriteEvents++;
    }

    @Test
    public void rowsShowTheChannelsWithTheirFlagsAndTheCurrentProgramme() throws Exception {
        // The recording is stored both in the database and in the pref manager, and the Sports row
        // then shows its recording icon.
        AppDatabase.getInstance(app).addRecording(1, "Sports");
        MyApplication.getInstance().getPrefManager().addRecordingName("Sports");
        LiveTVActivity activity = start();
        ChannelViewHolder news = row(activity, 0);
        ChannelViewHolder sports = row(activity, 1);
        assertEquals("News", news.channelName.getText().toString());
        assertEquals("1", news.channelNumber.getText().toString());
        assertEquals("Headlines", news.currentProgramme.getText().toString());
        // The current programme title is bound but stays GONE until the channel plays, as the
        // programme-title test below shows.
        assertEquals(View.GONE, news.currentProgramme.getVisibility());
        assertEquals(View.VISIBLE, news.epgDetail.getVisibility());
        assertEquals(1_800_000, news.epgProgress.getMax());
        // Allows 10 seconds of difference, because the clock moves between setUp and binding.
        assertEquals(600_000, news.epgProgress.getProgress(), 10_000);
        assertEquals(View.GONE, news.favouriteIcon.getVisibility());
        assertEquals(View.GONE, news.recordingIcon.getVisibility());
        assertEquals("Sports", sports.channelName.getText().toString());
        assertEquals(View.GONE, sports.epgDetail.getVisibility());
        assertEquals(View.VISIBLE, sports.favouriteIcon.getVisibility());
        assertEquals(View.VISIBLE, sports.lockIcon.getVisibility());
        assertEquals(View.VISIBLE, sports.recordingIcon.getVisibility());
        assertEquals(View.VISIBLE, sports.catchUpIcon.getVisibility());
    }

    @Test
    public void rowsShowWithoutTheCardLayoutToo() throws Exception {
        LiveTVActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_live_channels);
        // Binds the same channels through ClassicChannelAdapter2 with the boolean argument false,
        // then through the older ClassicChannelAdapter with a null listener. Both must show the
        // first channel's name.
        list.setAdapter(new ClassicChannelAdapter2(activity, activity.channels, null, false, activity, activity.connectionInfoModel, list));
        flush();
        assertEquals("News", row(activity, 0).channelName.getText().toString());
        list.setAdapter(new app.channels.ClassicChannelAdapter(activity, activity.channels, null, false, null, activity.connectionInfoModel));
        flush();
        assertEquals("News", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_channel_name)).getText().toString());
    }

    @Test
    public void clickPlaysTheChannelFullScreenAndTheNextClickLeavesFullScreen() throws Exception {
        LiveTVActivity activity = start();
        // The first click selects the row, shows the full-screen frame and plays News.
        row(activity, 0).itemView.performClick();
        flush();
        assertTrue(row(activity, 0).itemView.isSelected());
        assertTrue(activity.isFullScreen());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_live_fullscreen).getVisibility());
        assertEquals("News\n" + NEWS_URL, ((TextView) activity.currentFragment.getView()).getText().toString());
        // A click on another row while full screen leaves full screen and hides the frame. The
        // fragment still shows News, so this click does not switch channels.
        row(activity, 1).itemView.performClick();
        flush();
        assertFalse(activity.isFullScreen());
        assertEquals(View.GONE, activity.findViewById(R.id.frame_live_fullscreen).getVisibility());
        assertTrue(((TextView) activity.currentFragment.getView()).getText().toString().startsWith("News"));
    }

    @Test
    public void startRecordingWithThePluginConfirmsAndRecords() throws Exception {
        // Installs the recording plugin with a share activity for ACTION_SEND on any data type,
        // and grants storage permission. The chooser then wraps an intent aimed at that activity.
        ShadowPackageManager packages = installPackage(CastManager.RECORDING_PLUGIN_PACKAGE);
        ComponentName share = new ComponentName(CastManager.RECORDING_PLUGIN_PACKAGE, "ShareActivity");
        packages.addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        packages.addIntentFilterForActivity(share, filter);
        shadowOf(app).grantPermissions(SplashActivity.STORAGE_PERMISSION);
        LiveTVActivity activity = start();
        longPress(activity, 0);
        pick("Start Recording");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(share, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getComponent());
        // Nothing else starts until the confirm dialog's positive button is clicked.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        flush();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(CastManager.RECORDING_PLUGIN_PACKAGE, send.getPackage());
        assertEquals(NEWS_URL, send.getStringExtra("url"));
        // Confirming sends the stream URL to the plugin package and stores the recording by
        // connection id and channel name.
        assertTrue(AppDatabase.getInstance(app).isRecording(1, "News"));
    }

    @Test
    public void startRecordingWithoutThePluginOpensThePluginSettings() throws Exception {
        LiveTVActivity activity = start();
        longPress(activity, 0);
        pick("Start Recording");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsFragmentActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Recording Plugin", settings.getStringExtra("reqfor"));
        // The settings intent identifies the request by reqfor, req_name and req_tag extras.
        assertEquals(PlayerConstants.PLUGIN_SETTINGS_REQUEST, settings.getStringExtra("req_name"));
        assertEquals(12, settings.getIntExtra("req_tag", 0));
    }

    @Test
    public void archiveIsAddedAndRemoved() throws Exception {
        LiveTVActivity activity = start();
        longPress(activity, 0);
        pick("Add to Archive");
        assertEquals(1, flag("channelarchive", "101"));
        assertEquals(View.VISIBLE, row(activity, 0).archiveIcon.getVisibility());
        longPress(activity, 0);
        pick("Remove from Archive");
        assertEquals(0, flag("channelarchive", "101"));
        assertEquals(View.GONE, row(activity, 0).archiveIcon.getVisibility());
    }

    @Test
    public void favouriteIsStoredShownAnnouncedAndSentToTheCloud() throws Exception {
        cloud = new CloudServer(8765);
        LiveTVActivity activity = start();
        longPress(activity, 0);
        pick("Add to Favourite");
        assertEquals(1, flag("favourite", "101"));
        assertEquals(View.VISIBLE, row(activity, 0).favouriteIcon.getVisibility());
        assertEquals(1, favouriteEvents);
        // Adding posts to /recent_fav with reqtype "add". Removing sends a second post,
        // received.get(1), with reqtype "del".
        assertEquals("/recent_fav", cloud.received.get(0).path);
        assertEquals("favorite_101", field(cloud.received.get(0).body, "stream_id"));
        assertEquals("add", field(cloud.received.get(0).body, "reqtype"));
        longPress(activity, 0);
        pick("Remove from Favourite");
        assertEquals(0, flag("favourite", "101"));
        assertEquals(View.GONE, row(activity, 0).favouriteIcon.getVisibility());
        assertEquals("del", field(cloud.received.get(1).body, "reqtype"));
    }

    @Test
    public void cloudTimeShiftAlertsOnceThenPlaysTheCurrentProgrammeFromItsStart() throws Exception {
        LiveTVActivity activity = start();
        longPress(activity, 0);
        pick("Cloud Time Shift");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Cancel on the alert still plays, so the alert only informs.
        alert.findViewById(R.id.btn_cancel).performClick();
        flush();
        PlayerModel played = playerModel(shadowOf(activity).getNextStartedActivity());
        assertTrue(played.getMedia_url().startsWith("http://tv.example/streaming/timeshift.php?username=user&password=pass&stream=101&start="));
        // duration=30 is the current programme's length in minutes: Headlines runs from -10 to +20
        // minutes, which is 1_800_000 ms / 60_000.
        assertTrue(played.getMedia_url().endsWith("&duration=30"));
        longPress(activity, 0);
        pick("Cloud Time Shift");
        // On the second pick the alert is not shown again, and the same URL plays straight away.
        assertSame(alert, ShadowDialog.getLatestDialog());
        assertEquals(played.getMedia_url(), playerModel(shadowOf(activity).getNextStartedActivity()).getMedia_url());
    }

    @Test
    public void cloudCatchUpTabPlaysTheClickedChannelsCatchUpUntilBack() throws Exception {
        LiveTVActivity activity = start();
        TextView heading = activity.findViewById(R.id.text_title_live);
        assertEquals("Live TV", heading.getText().toString());
        longPress(activity, 0);
        pick("Cloud Catch Up");
        assertTrue(LiveTVActivity.cloudCatchupRequested);
        assertEquals("Catch Up", heading.getText().toString());
        row(activity, 0).itemView.performClick();
        flush();
        // In catch-up mode a click starts the player on a timeshift.php URL and does not go full
        // screen.
        assertTrue(playerModel(shadowOf(activity).getNextStartedActivity()).getMedia_url().contains("/streaming/timeshift.php?"));
        assertFalse(activity.isFullScreen());
        // The first back press clears catch-up mode and restores the "Live TV" heading. After a
        // normal full-screen play, the next back press finishes the activity.
        back(activity);
        assertFalse(LiveTVActivity.cloudCatchupRequested);
        assertEquals("Live TV", heading.getText().toString());
        row(activity, 0).itemView.performClick();
        flush();
        assertTrue(activity.isFullScreen());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void defaultChannelIsStoredAndSentToTheCloud() throws Exception {
        cloud = new CloudServer(8765);
        LiveTVActivity activity = start();
        longPress(activity, 0);
        pick("Set as Default Channel");
        // Exactly one channel, 101, must carry default_channel = 1 afterwards.
        try (Cursor c = AppDatabase.getInstance(app).getReadableDatabase().rawQuery(
                "SELECT stream_id FROM live_channels WHERE default_channel=1", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("101", c.getString(0));
        }
        // The default-channel post uses type "defaultplay" and prefixes the stream id with
        // "defaultplay_".
        assertEquals("defaultplay", field(cloud.received.get(0).body, "type"));
        assertEquals("defaultplay_101", field(cloud.received.get(0).body, "stream_id"));
    }

    @Test
    public void playWithCastSendsTheChannelToTheCastDevice() throws Exception {
        CastManager.castSession = new CastSession();
        LiveTVActivity activity = start();
        longPress(activity, 0);
        pick("Play with Cast");
        assertEquals(NEWS_URL, CastManager.castSession.mediaUrl);
        assertEquals("News", CastManager.castSession.title);
    }

    @Test
    public void storedExternalPlayerPlaysTheChannel() throws Exception {
        LiveTVActivity activity = start();
        longPress(activity, 0);
        // The external player seeded in setUp is picked by its package name.
        pick("org.videolan.vlc");
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("org.videolan.vlc", play.getPackage());
        assertEquals(NEWS_URL, play.getDataString());
    }

    @Test
    public void channelReportSendsThePickedIssue() throws Exception {
        cloud = new CloudServer(8765);
        // Only the portal type offers "Report Channel", so the row is changed before start reads
        // the connection.
        db.execSQL("UPDATE connections SET type = 'portal'");
        LiveTVActivity activity = start();
        longPress(activity, 0);
        pick("Report Channel");
        // Child 1 of the dialog's form opens the issue list, and child 2 sends the report. The
        // issue list is itself the latest popup, so pick selects from it.
        ViewGroup form = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        form.getChildAt(1).performClick();
        pick("Audio sync is off");
        form.getChildAt(2).performClick();
        flush();
        assertEquals("/report", cloud.received.get(0).path);
        assertEquals("Audio sync is off", field(cloud.received.get(0).body, "issue"));
        assertEquals("101", field(cloud.received.get(0).body, "stream_id"));
    }

    @Test
    public void closeDismissesTheMenu() throws Exception {
        LiveTVActivity activity = start();
        longPress(activity, 0);
        // The popup is captured before the pick, so the check applies to the menu itself even if
        // something else opens later.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pick("Close");
        assertFalse(menu.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuEntriesFollowTheRemoteConfigTheConnectionTheCastAndTheDefaultPlayer() throws Exception {
        // The first menu uses the defaults seeded above: xstream type, no cast session and no
        // default player. VLC is therefore listed.
        longPress(start(), 0);
        assertEquals(Arrays.asList("Start Recording", "Add to Archive", "Add to Favourite", "Cloud Time Shift", "Cloud Catch Up",
                "Set as Default Channel", "org.videolan.vlc", "Close"), menu());
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        set(config, "recording", "false");
        set(config, "cloud_time_shift", false);
        set(config, "theme_default_layout", "L1");
        // Portal type, a cast session and VLC as the default player change the second menu. It
        // gains Cast and Report, and loses VLC, Recording and Time Shift. It also offers "Remove
        // from Favourite", because row 1 is the favourite Sports channel.
        db.execSQL("UPDATE connections SET type = 'portal'");
        CastManager.castSession = new CastSession();
        app.getSharedPreferences("purple_prefs", Context.MODE_PRIVATE).edit()
                .putString("default_player_package", "org.videolan.vlc").commit();
        longPress(start(), 1);
        assertEquals(Arrays.asList("Add to Archive", "Remove from Favourite", "Cloud Catch Up", "Play with Cast",
                "Report Channel", "Close"), menu());
    }

    @Test
    public void programmeTitleShowsWhileAChannelPlaysAndItsHighlightSurvivesARowRefresh() throws Exception {
        LiveTVActivity activity = start();
        // Playing a channel reveals its programme title. A favourite change then rebinds the row,
        // and the title, the epg detail and the selection must all still be there afterwards.
        row(activity, 0).itemView.performClick();
        flush();
        assertTrue(activity.currentFragment instanceof LiveFullScreenFragment);
        assertEquals(View.VISIBLE, row(activity, 0).currentProgramme.getVisibility());
        longPress(activity, 0);
        pick("Add to Favourite");
        ChannelViewHolder news = row(activity, 0);
        assertEquals(View.VISIBLE, news.currentProgramme.getVisibility());
        assertEquals(View.VISIBLE, news.epgDetail.getVisibility());
        assertTrue(news.itemView.isSelected());
    }

    @Test
    public void builtInPlayerPicksPlayInTheAppsPlayer() throws Exception {
        // A player row whose package is PLAYER_INTERNAL routes to VideoPlayerActivity, and the
        // player model records it in getWhat.
        db.execSQL("INSERT INTO external_players (player_name, player_package_name) VALUES (?, ?)",
                new Object[]{"Internal", PlayerConstants.PLAYER_INTERNAL});
        LiveTVActivity activity = start();
        longPress(activity, 0);
        pick(PlayerConstants.PLAYER_INTERNAL);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(NEWS_URL, playerModel(play).getMedia_url());
        assertEquals(PlayerConstants.PLAYER_INTERNAL, playerModel(play).getWhat());
    }

    @Test
    public void timeShiftGoesToTheMxPluginOrElseThePreferredPlayerAndNeedsAConnection() throws Exception {
        // With the MX alert dismissed and VLC preferred, time shift goes straight to VLC until the
        // MX plugin is installed.
        app.getSharedPreferences("purple_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("mx_alert_dismissed", true).putString("preferred_player", "org.videolan.vlc").commit();
        LiveTVActivity activity = start();
        longPress(activity, 0);
        pick("Cloud Time Shift");
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.videolan.vlc", play.getPackage());
        assertTrue(play.getDataString().contains("timeshift.php"));
        // Radio, at row 2, has no usable stream id or epg, so its time shift must neither crash on
        // any thread nor start anything.
        assertEquals(new ArrayList<Throwable>(), crashesDuring(() -> {
            longPress(activity, 2);
            pick("Cloud Time Shift");
        }));
        assertNull(shadowOf(activity).getNextStartedActivity());
        installPackage(CastManager.MX_PLUGIN_PACKAGE);
        longPress(activity, 0);
        pick("Cloud Time Shift");
        assertEquals(CastManager.MX_PLUGIN_PACKAGE, shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void catchUpOfABareChannelPlaysInEachLiveAdapterAndWithoutAConnectionNothingRuns() throws Exception {
        LiveTVActivity activity = start();
        installPackage(CastManager.MX_PLUGIN_PACKAGE);
        LiveChannelModel news = ((LiveChannelWithEpgModel) activity.channels.get(0)).getLiveTVModel();
        // A second adapter of the older class, built with the boolean argument true, is used to
        // reach its catch-up methods directly.
        app.channels.ClassicChannelAdapter first = new app.channels.ClassicChannelAdapter(activity, activity.channels, null, true, null, activity.connectionInfoModel);
        // With a null connection, none of the three catch-up calls may start an activity or crash
        // on any thread.
        assertEquals(new ArrayList<Throwable>(), crashesDuring(() -> {
            activity.adapter.playCatchupViaPlugin(null, news, CastManager.MX_PLUGIN_PACKAGE);
            first.playCatchup(null, news);
            first.playCatchupWithPlayer(null, news, CastManager.MX_PLUGIN_PACKAGE);
            flush();
        }));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(new ArrayList<Throwable>(), crashesDuring(() -> {
            activity.adapter.playCatchupViaPlugin(activity.connectionInfoModel, news, CastManager.MX_PLUGIN_PACKAGE);
            first.playCatchup(activity.connectionInfoModel, news);
            first.playCatchupWithPlayer(activity.connectionInfoModel, news, CastManager.MX_PLUGIN_PACKAGE);
            flush();
        }));
        // With the connection given, the three calls start three intents in call order: plugin
        // data, a player model, then plugin data again. Each carries a time-shift URL for stream
        // 101.
        String timeshift = "http://tv.example/streaming/timeshift.php?username=user&password=pass&stream=101&start=";
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(timeshift));
        assertTrue(playerModel(shadowOf(activity).getNextStartedActivity()).getMedia_url().startsWith(timeshift));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(timeshift));
    }

    /**
     * Reads the first connection from the database at launch, so tests that update the connections
     * row must do it before calling start.
     */
    private LiveTVActivity start() throws Exception {
        Intent intent = new Intent(app, LiveTVActivity.class)
                .putExtra("connectionInfoModel", AppDatabase.getInstance(app).getFirstConnection());
        LiveTVActivity activity = Robolectric.buildActivity(LiveTVActivity.class, intent).setup().get();
        flush();
        return activity;
    }

    /**
     * A callback that may throw checked exceptions, so lambdas can call helpers such as longPress
     * and pick.
     */
    interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps and returns what was thrown meanwhile on other threads, the background thread among them. */
    private static List<Throwable> crashesDuring(Steps steps) throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler is restored in finally, even when a step throws.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            steps.run();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        return crashes;
    }

    /**
     * Each of five rounds waits for a no-op task on the background executor, then runs everything
     * due on the main looper. Repeating lets work handed back and forth between the threads
     * settle.
     */
    private static void flush() throws Exception {
        for (int i = 0; i < 5; i++) {
            BackgroundTask.EXECUTOR.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Presses and releases the back key. */
    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static ChannelViewHolder row(LiveTVActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_live_channels);
        // Cast to the holder type of ClassicChannelAdapter2, so tests reach the row's views as
        // fields. This returns null if the row is not laid out.
        return (ChannelViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void longPress(LiveTVActivity activity, int position) throws Exception {
        row(activity, position).itemView.performLongClick();
        flush();
    }

    private static List<View> menuRows() {
        // The popup's RecyclerView is measured at 600 px wide, at most 4000 px tall, and laid out
        // by hand, so its child rows exist before they are read.
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_popup);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<String> menu() {
        List<String> texts = new ArrayList<>();
        // In this screen's menu each row view is itself the TextView holding the label.
        for (View row : menuRows()) texts.add(((TextView) row).getText().toString());
        return texts;
    }

    private static void pick(String text) throws Exception {
        for (View row : menuRows()) {
            if (((TextView) row).getText().toString().equals(text)) {
                row.performClick();
                flush();
                return;
            }
        }
        // The failure message lists the entries that were present, so a wrong label is easy to
        // spot.
        fail("no menu entry " + text + " in " + menu());
    }

    private ShadowPackageManager installPackage(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Registers only the package info. That is enough where the code just checks that a
        // package is installed.
        packages.installPackage(info);
        return packages;
    }

    private int flag(String column, String streamId) {
        try (Cursor c = db.rawQuery("SELECT " + column + " FROM live_channels WHERE stream_id = ?",
                new String[]{streamId})) {
            c.moveToFirst();
            // Reads the first matching row's flag as an int.
            return c.getInt(0);
        }
    }

    private static PlayerModel playerModel(Intent intent) {
        return (PlayerModel) intent.getSerializableExtra("player_model");
    }

    private static String field(String form, String name) {
        // The lazy match skips from the name marker to the first blank line and captures up to the
        // next CRLF. For ...name="issue"\r\n\r\nAudio sync is off\r\n it yields "Audio sync is
        // off". A missing field gives null.
        Matcher m = Pattern.compile("name=\"" + name + "\"[\\s\\S]*?\\r\\n\\r\\n(.*?)\\r\\n").matcher(form);
        return m.find() ? m.group(1) : null;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField looks only at the target's own class, so the field must be declared
        // there and not inherited.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
