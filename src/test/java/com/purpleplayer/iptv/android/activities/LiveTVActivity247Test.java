/*
 * Robolectric tests drive the 24/7 channel screen through its real UI and database. setUp seeds
 * one portal connection with two 24/7 channels, one current programme for the first channel, and a
 * UTC timezone row. Each test launches the activity with that connection, then long-presses a row
 * to open its popup menu and picks an entry by its label. After every interaction, flush drains
 * the shared background executor and the main looper, so the assertions read settled database
 * rows, row views, started intents, dialogs and the posts the local CloudServer received. tearDown
 * resets the static cast session and catch-up flag, which would otherwise carry over into the next
 * test.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.PlayerModel;
import com.purpleplayer.iptv.android.utils.UtilMethods;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.channel.classic.ClassicChannelAdapter;
import cloud.CloudServer;
import events.FavouriteChangedEvent;
import player.CastManager;
import player.CastSession;
import tasks.BackgroundTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveTVActivity247Test {

    /**
     * Floors the clock to a whole minute by integer division, so 125_000 ms becomes 2 * 60000 =
     * 120_000. The epg row and timeshiftUrl both derive the programme start from this single
     * value, so the expected URL and the activity's URL use the same instant.
     */
    private static final long NOW = System.currentTimeMillis() / 60000 * 60000;
    /**
     * The expected stream URL of channel 7001, made from the domain, username, password and stream
     * id that setUp inserts. Several tests compare started intents and cast data against it
     * character for character.
     */
    private static final String URL_7001 = "http://host.example/247/demo/secret/7001.m3u8";

    private Application app;
    private SQLiteDatabase db;
    private ConnectionInfoModel connection;
    private LiveTVActivity247 activity;
    private CloudServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app).getWritableDatabase();
        // Connection uid 1 is typed "portal". Every channel, epg and user-info row below points at
        // connection_id 1, and start passes this connection to the activity.
        db.execSQL("INSERT INTO connections (uid, friendly_name, type, domain_url, username, password) VALUES (1, ?, ?, ?, ?, ?)",
                new Object[]{"Home", "portal", "http://host.example", "demo", "secret"});
        // The first channel leaves the favourite column out, so its favourite icon is expected
        // hidden and its menu offers "Add to Favourite".
        db.execSQL("INSERT INTO channels_247 (connection_id, num, name, stream_id, stream_type, epg_channel_id) VALUES (1, 1, ?, ?, ?, ?)",
                new Object[]{"Cartoons 24/7", "7001", "247", "cartoons"});
        // The second channel is inserted as a favourite. Its row shows the favourite icon, and it
        // has no epg row, so its programme detail stays hidden.
        db.execSQL("INSERT INTO channels_247 (connection_id, num, name, stream_id, stream_type, epg_channel_id, favourite) VALUES (1, 2, ?, ?, ?, ?, 1)",
                new Object[]{"Nature 24/7", "7002", "247", "nature"});
        // The programme runs from 30 minutes before NOW to 30 minutes after it. That is 3_600_000
        // ms in all, the progress maximum the first test checks, with at least 1_800_000 ms
        // already elapsed at launch.
        db.execSQL("INSERT INTO epg (epg_channel_id, programme_title, start_time, end_time) VALUES (?, ?, ?, ?)",
                new Object[]{"cartoons", "Morning Cartoons", NOW - 1800000, NOW + 1800000});
        // The UTC timezone is the same zone that timeshiftUrl passes to formatDateTime, so the
        // expected start string is formatted the way the activity formats it.
        db.execSQL("INSERT INTO xstream_user_info (connection_id, timezone) VALUES (1, ?)", new Object[]{"UTC"});
        // Reads the connection back from the database, so the model carried in the intent extra
        // matches the stored row.
        connection = AppDatabase.getInstance(app).getFirstConnection();
    }

    @After
    public void tearDown() {
        // The server is only created by tests that check cloud posts, so it may be null here.
        if (server != null) server.stop();
        // The cast session and the catch-up flag are statics that tests set, so they are cleared
        // to keep each test independent.
        CastManager.castSession = null;
        LiveTVActivity247.cloudCatchupRequested = false;
    }

    // The jobs

    @Test
    public void rowsShowNameNumberIconsAndTheCurrentProgramme() {
        start(connection);
        View cartoons = row(0);
        assertEquals("Cartoons 24/7", text(cartoons, R.id.text_channel_name));
        assertEquals("1", text(cartoons, R.id.text_num));
        assertEquals("Morning Cartoons", text(cartoons, R.id.text_current_epg_programme));
        // Only the cartoons channel has an epg row, so only its detail block is visible. The
        // nature row, checked below, keeps it GONE.
        assertEquals(View.VISIBLE, cartoons.findViewById(R.id.relative_epg_detail).getVisibility());
        android.widget.ProgressBar progress = cartoons.findViewById(R.id.progressBar_epg);
        assertEquals(3600000, progress.getMax());
        // Checked with >= because wall-clock time passes between setUp and binding. At least half
        // of the hour-long programme has already run.
        assertTrue(progress.getProgress() >= 1800000);
        assertEquals(View.GONE, cartoons.findViewById(R.id.img_favourite).getVisibility());
        View nature = row(1);
        assertEquals(View.VISIBLE, nature.findViewById(R.id.img_favourite).getVisibility());
        assertEquals(View.GONE, nature.findViewById(R.id.relative_epg_detail).getVisibility());
    }

    @Test
    public void rowsShowWithoutTheEpgFlagToo() {
        start(connection);
        RecyclerView list = activity.findViewById(R.id.recycler_channels_247);
        // Replaces the adapter with a ClassicChannelAdapter built over the same items with the
        // boolean argument false. The first row must still bind its name that way.
        list.setAdapter(new ClassicChannelAdapter(activity, activity.adapter.items, null, false, activity, connection));
        flush();
        assertEquals("Cartoons 24/7", text(row(0), R.id.text_channel_name));
    }

    @Test
    public void clickPlaysTheRowInTheFullScreenPartShowsItsProgrammeAndKeepsItSelected() {
        start(connection);
        // A click selects the row and opens the full-screen fragment, whose view text is checked
        // as the name, a newline and the stream URL.
        row(0).performClick();
        flush();
        assertTrue(row(0).isSelected());
        assertTrue(activity.fullScreenFragment instanceof LiveFullScreenFragment247);
        assertEquals("Cartoons 24/7\n" + URL_7001, ((TextView) activity.fullScreenFragment.getView()).getText().toString());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.text_current_epg_programme).getVisibility());
        // A favourite change refreshes the row. The selection and the visible programme title must
        // survive that rebind.
        pick(0, "Add to Favourite");
        assertTrue(row(0).isSelected());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.text_current_epg_programme).getVisibility());
    }

    @Test
    public void startRecordingWithThePluginOpensTheChooserAsksAndRecords() throws Exception {
        // Registers a fake plugin activity that answers ACTION_SEND for any MIME type, and grants
        // storage permission. With both in place, the recording path finds the plugin instead of
        // opening the settings.
        ComponentName plugin = new ComponentName(CastManager.RECORDING_PLUGIN_PACKAGE, CastManager.RECORDING_PLUGIN_PACKAGE + ".Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(plugin);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "*/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(plugin, filter);
        shadowOf(app).grantPermissions(SplashActivity.STORAGE_PERMISSION);
        start(connection);
        pick(0, "Start Recording");
        // The first started intent is only the chooser. Recording happens after the positive
        // button of the confirm dialog is clicked below.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        flush();
        Intent toPlugin = shadowOf(activity).getNextStartedActivity();
        assertEquals(CastManager.RECORDING_PLUGIN_PACKAGE, toPlugin.getPackage());
        assertEquals(URL_7001, toPlugin.getStringExtra("url"));
        // isRecording is looked up by connection id and channel name, not by stream id.
        assertTrue(AppDatabase.getInstance(app).isRecording(1, "Cartoons 24/7"));
    }

    @Test
    public void archiveEntryAddsAndRemovesTheArchive() {
        start(connection);
        pick(0, "Add to Archive");
        assertEquals(1, flag("channelarchive", "7001"));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.img_archive).getVisibility());
        pick(0, "Remove from Archive");
        assertEquals(0, flag("channelarchive", "7001"));
        assertEquals(View.GONE, row(0).findViewById(R.id.img_archive).getVisibility());
    }

    @Test
    public void favouriteEntryStoresShowsAnnouncesAndPostsIt() throws Exception {
        // The server listens on port 8765 and records each request the activity posts, as a path
        // and a body.
        server = new CloudServer(8765);
        Events events = new Events();
        // The subscriber is unregistered in finally because EventBus.getDefault() is shared across
        // tests, and a failed pick would otherwise leave it registered.
        EventBus.getDefault().register(events);
        try {
            start(connection);
            pick(0, "Add to Favourite");
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(1, flag("favourite", "7001"));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.img_favourite).getVisibility());
        // Exactly one FavouriteChangedEvent is expected for one pick.
        assertEquals(1, events.count);
        CloudServer.Received post = server.received.get(0);
        assertEquals("/recent_fav", post.path);
        // The body is a multipart form, and field extracts one part. The stream_id part carries a
        // "favorite_" prefix before the stream id.
        assertEquals("favorite_7001", field(post.body, "stream_id"));
        assertEquals("add", field(post.body, "reqtype"));
    }

    @Test
    public void cloudTimeShiftGoesToTheMxPluginWhenItIsInstalled() {
        // Installing only a PackageInfo is enough for the time-shift path, which checks that the
        // MX plugin package is present and then targets it.
        PackageInfo mx = new PackageInfo();
        mx.packageName = CastManager.MX_PLUGIN_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(mx);
        start(connection);
        pick(0, "Cloud Time Shift");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CastManager.MX_PLUGIN_PACKAGE, intent.getPackage());
        assertEquals(timeshiftUrl(), intent.getDataString());
    }

    @Test
    public void cloudTimeShiftWithoutTheMxPluginWarnsOnceThenPlaysInThePreferredPlayer() {
        start(connection);
        // Without the plugin, the first pick shows an alert. Its OK button opens the plugin
        // settings with reqfor naming the plugin.
        pick(0, "Cloud Time Shift");
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.btn_ok).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsFragmentActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Purple MX Plugin", settings.getStringExtra("reqfor"));

        // The second pick must not show a new dialog (the latest dialog is still the first alert).
        // It plays the time-shift URL in VideoPlayerActivity instead.
        pick(0, "Cloud Time Shift");
        assertTrue(ShadowDialog.getLatestDialog() == alert);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(timeshiftUrl(), ((PlayerModel) player.getSerializableExtra("player_model")).getMedia_url());
    }

    @Test
    public void cloudCatchUpModePlaysTheClickedChannelsCatchUpUntilBack() {
        start(connection);
        pick(0, "Cloud Catch Up");
        // Catch-up mode is a static flag, and the heading text switches to "Catch Up" while the
        // flag is set.
        assertTrue(LiveTVActivity247.cloudCatchupRequested);
        TextView heading = activity.findViewById(R.id.text_title_247);
        assertEquals("Catch Up", heading.getText().toString());
        row(0).performClick();
        flush();
        // In catch-up mode a row click starts the player with the time-shift URL and opens no
        // full-screen fragment.
        assertEquals(timeshiftUrl(), ((PlayerModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("player_model")).getMedia_url());
        assertNull(activity.fullScreenFragment);
        // The first back press leaves catch-up mode and restores the heading. After that, a click
        // plays full screen again, and a second back press finishes the activity.
        LiveTVActivityTest.back(activity);
        assertFalse(LiveTVActivity247.cloudCatchupRequested);
        assertEquals("24/7 Channels", heading.getText().toString());
        row(0).performClick();
        flush();
        assertTrue(activity.fullScreenFragment instanceof LiveFullScreenFragment247);
        LiveTVActivityTest.back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void defaultChannelIsStoredAndPostedAsDefaultplay() throws Exception {
        server = new CloudServer(8765);
        start(connection);
        // Picks the second channel first and then the first one. Only the last pick keeps
        // default_channel = 1, and received.get(1) is the second post.
        pick(1, "Set as Default Channel");
        pick(0, "Set as Default Channel");
        assertEquals(1, flag("default_channel", "7001"));
        assertEquals(0, flag("default_channel", "7002"));
        CloudServer.Received post = server.received.get(1);
        assertEquals("defaultplay", field(post.body, "type"));
        assertEquals("defaultplay_7001", field(post.body, "stream_id"));
    }

    @Test
    public void playWithCastSendsTheStreamToTheCastDevice() {
        CastManager.castSession = new CastSession();
        start(connection);
        pick(0, "Play with Cast");
        assertEquals(URL_7001, CastManager.castSession.mediaUrl);
        assertEquals("Cartoons 24/7", CastManager.castSession.title);
    }

    @Test
    public void externalPlayerEntryPlaysInThatPlayerAndTheDefaultPlayerIsNotListed() {
        // Adds two external players and makes VLC the default player package. The default one is
        // left out of the menu, and the other is listed under its package name.
        db.execSQL("INSERT INTO external_players (player_name, player_package_name) VALUES (?, ?)", new Object[]{"VLC", "org.videolan.vlc"});
        db.execSQL("INSERT INTO external_players (player_name, player_package_name) VALUES (?, ?)", new Object[]{"MX", "com.mxtech.videoplayer.ad"});
        app.getSharedPreferences("purple_prefs", 0).edit().putString("default_player_package", "org.videolan.vlc").commit();
        start(connection);
        assertFalse(menu(0).contains("org.videolan.vlc"));
        pick(0, "com.mxtech.videoplayer.ad");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.mxtech.videoplayer.ad", intent.getPackage());
        // An external player gets an ACTION_VIEW intent aimed at its package, with the stream URL
        // as data.
        assertEquals(URL_7001, intent.getDataString());
    }

    @Test
    public void channelReportingSendsTheIssueTheUserPicked() throws Exception {
        server = new CloudServer(8765);
        start(connection);
        pick(0, "Report Channel");
        // The report dialog's content holds a form. Its child 1 opens the issue list in a popup
        // and shows the chosen issue, and its child 2 sends the report.
        ViewGroup form = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        form.getChildAt(1).performClick();
        flush();
        click(popupRows(), "Channel is not loading");
        assertEquals("Channel is not loading", ((TextView) form.getChildAt(1)).getText().toString());
        form.getChildAt(2).performClick();
        flush();
        CloudServer.Received post = server.received.get(0);
        assertEquals("/report", post.path);
        assertEquals("Channel is not loading", field(post.body, "issue"));
        assertEquals("7001", field(post.body, "stream_id"));
    }

    @Test
    public void closeOnlyClosesTheMenu() {
        start(connection);
        pick(0, "Close");
        assertFalse(latestPopup().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The latest dialog is null because "Close" only dismisses the popup and no dialog was
        // ever opened in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // The rules and branches the jobs rest on

    @Test
    public void startRecordingWithoutThePluginOpensThePluginSettings() {
        start(connection);
        pick(0, "Start Recording");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsFragmentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Recording Plugin", intent.getStringExtra("reqfor"));
        assertFalse(AppDatabase.getInstance(app).isRecording(1, "Cartoons 24/7"));
    }

    @Test
    public void menuIsGatedByTheEntriesStateTheScreenAndTheConnection() {
        // Setting the type to xstream on the in-memory model, not the database row, produces the
        // menu expected below. That menu has no cast, report or external-player entries because
        // none of those are set up here.
        connection.setType("xstream");
        start(connection);
        List<String> cartoons = menu(0);
        assertEquals(List.of("Start Recording", "Add to Archive", "Add to Favourite", "Cloud Time Shift",
                "Cloud Catch Up", "Set as Default Channel", "Close"), cartoons);
        assertTrue(menu(1).contains("Remove from Favourite"));
    }

    @Test
    public void directUrlChannelPlaysItsUrlAndTimeShiftQuietlyDoesNothing() {
        // This channel's stream_id is a full URL and it has no stream_type. A click plays that URL
        // as it is, and time shift starts nothing, with or without the MX plugin.
        db.execSQL("INSERT INTO channels_247 (connection_id, num, name, stream_id, epg_channel_id) VALUES (1, 3, ?, ?, ?)",
                new Object[]{"Direct 24/7", "http://cdn.example/direct.m3u8", "cartoons"});
        // Marks the MX alert as already dismissed, so the first time-shift pick does not stop at
        // the alert.
        app.getSharedPreferences("purple_prefs", 0).edit().putBoolean("mx_alert_dismissed", true).commit();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions thrown on other threads, such as the background executor, so a
        // silent crash there fails the test at the end. The previous handler is restored in
        // finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            start(connection);
            row(2).performClick();
            flush();
            assertEquals("Direct 24/7\nhttp://cdn.example/direct.m3u8", ((TextView) activity.fullScreenFragment.getView()).getText().toString());
            pick(2, "Cloud Time Shift");
            PackageInfo mx = new PackageInfo();
            mx.packageName = CastManager.MX_PLUGIN_PACKAGE;
            shadowOf(app.getPackageManager()).installPackage(mx);
            pick(2, "Cloud Time Shift");
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of(), crashes);
    }

    // Helpers

    public static class Events {
        /**
         * Counts FavouriteChangedEvents delivered while this subscriber is registered.
         */
        int count;

        @Subscribe
        public void onFavouriteChanged(FavouriteChangedEvent event) {
            count++;
        }
    }

    private void start(ConnectionInfoModel connectionInfoModel) {
        Intent intent = new Intent(app, LiveTVActivity247.class).putExtra("connectionInfoModel", connectionInfoModel);
        // setup() takes the activity through create, start, resume and first layout. flush then
        // lets the channel list load.
        activity = Robolectric.buildActivity(LiveTVActivity247.class, intent).setup().get();
        flush();
    }

    /**
     * Each of five rounds waits for a no-op task on the background executor and then advances the
     * main looper by 20 ms. Repeating the round lets work handed back and forth between the two
     * threads settle before the assertions run.
     */
    static void flush() {
        try {
            for (int i = 0; i < 5; i++) {
                BackgroundTask.EXECUTOR.submit(() -> {
                }).get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (Exception e) {
            // Wraps a failed or interrupted wait as an AssertionError, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_channels_247);
        // Returns null, and the chain throws, when the position has no laid-out view holder, so
        // the row must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<String> menu(int position) {
        // Opens the row's popup, reads every label, then dismisses the popup so that the next
        // long-press opens a fresh one.
        row(position).performLongClick();
        flush();
        List<String> labels = new ArrayList<>();
        for (View row : popupRows()) labels.add(((TextView) row.findViewById(R.id.text_popup_item)).getText().toString());
        latestPopup().dismiss();
        return labels;
    }

    private void pick(int position, String label) {
        row(position).performLongClick();
        flush();
        // Long-press, wait for the popup, then click the entry whose label matches exactly.
        click(popupRows(), label);
    }

    static PopupWindow latestPopup() {
        // Robolectric tracks the most recently shown PopupWindow on the application, and that
        // popup is the row menu.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static List<View> popupRows() {
        View content = latestPopup().getContentView();
        // The popup content is measured at 800 px wide and at most 4000 px tall, then laid out by
        // hand, so its RecyclerView creates child rows before they are read.
        content.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 800, content.getMeasuredHeight());
        RecyclerView recycler = content.findViewById(R.id.recycler_popup);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(recycler.getChildAt(i));
        return rows;
    }

    static void click(List<View> rows, String label) {
        for (View row : rows) {
            // Matching is exact and case-sensitive on the text of text_popup_item.
            if (((TextView) row.findViewById(R.id.text_popup_item)).getText().toString().equals(label)) {
                row.performClick();
                flush();
                return;
            }
        }
        // An unknown label fails the test and names the label.
        throw new AssertionError("no entry " + label);
    }

    private long flag(String column, String streamId) {
        // The column name is joined into the SQL text, which works because callers pass only fixed
        // column literals. The stream id is bound as a parameter.
        try (Cursor c = db.rawQuery("SELECT " + column + " FROM channels_247 WHERE stream_id=?", new String[]{streamId})) {
            c.moveToFirst();
            // Reads the first matching row, and the query expects one. It returns the numeric
            // flag, for example 1 after "Add to Archive".
            return c.getLong(0);
        }
    }

    /** The value of one field of a posted multipart form. */
    static String field(String body, String name) {
        // Given ...name="issue"\r\n\r\nChannel is not loading\r\n..., this line cuts at the name
        // marker. The next line skips past the first blank line (+4 for \r\n\r\n), and the last
        // keeps text up to the next CRLF, giving "Channel is not loading". A missing name makes
        // indexOf return -1, so substring throws.
        String rest = body.substring(body.indexOf("name=\"" + name + "\""));
        rest = rest.substring(rest.indexOf("\r\n\r\n") + 4);
        return rest.substring(0, rest.indexOf("\r\n"));
    }

    private String timeshiftUrl() {
        // The start is the programme start, NOW - 1_800_000, formatted in UTC. duration=60 is the
        // programme's length in minutes, 3_600_000 ms / 60_000.
        return "http://host.example/streaming/timeshift.php?username=demo&password=secret&stream=7001&start="
                + UtilMethods.formatDateTime(NOW - 1800000, "UTC") + "&duration=60";
    }
}
