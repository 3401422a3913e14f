/*
 * Robolectric tests that drive the movie and series browser end to end against a seeded local
 * database and a local cloud server. setUp fills one connection with three movies, two series and
 * two episodes, and the tests then start the activity, interact with cards, long-press menus,
 * search and PIN dialogs, and assert on views, database rows, started intents, dialogs and cloud
 * request bodies. Most of the work finishes asynchronously, so every interaction is followed by
 * settle(), which alternates between draining the background executor and idling the main looper.
 * Static state in CastManager and MovieSeriesDetailFragment is reset after each test so it cannot
 * leak into the next one.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.fragments.MovieSeriesDetailFragment;
import com.purpleplayer.iptv.android.fragments.MovieSeriesListFragment;
import com.purpleplayer.iptv.android.models.PlayerModel;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.channels.VodSeriesListAdapter;
import app.channels.VodSeriesListAdapter2;
import cloud.CloudServer;
import events.FavouriteChangedEvent;
import player.CastManager;
import player.CastSession;
import tasks.BackgroundTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MovieSeriesActivityTest {

    /**
     * Prefix for every icon URL seeded here, so tests can compare poster URLs exactly.
     */
    private static final String POSTERS = "http://posters.test/";

    private Context context;
    private SQLiteDatabase db;
    private CloudServer cloud;
    /**
     * Counts FavouriteChangedEvent posts received through the default EventBus while this test
     * instance is registered.
     */
    private int favouriteEvents;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(context).getWritableDatabase();
        // All seeded rows use connection_id 1 to match this single connection, which start()
        // passes in as the first connection.
        db.execSQL("INSERT INTO connections (uid, friendly_name, type, domain_url, username, password)"
                + " VALUES (1, 'Home', 'xstream', 'http://iptv.test', 'user', 'pass')");
        // Each movie gets one distinct trait for the card tests: Bravo has no icon, alpha is a
        // favourite with an icon and the newest added value, and Charlie is parental-locked. Name
        // case differs on purpose so the sort tests can show case-insensitive ordering.
        movie(1, "Bravo", "101", "1700000000", "", false, false);
        movie(2, "alpha", "102", "1720000000", POSTERS + "102.png", true, false);
        movie(3, "Charlie", "103", "1710000000", "", false, true);
        series(1, "Zulu Show", "201", "1700000000");
        series(2, "Echo Show", "202", "1720000000");
        // Both episodes belong to series 201 but differ in season, watched flag and image, so the
        // episode list can show a season label, a watched frame only on the first, and a drawable
        // even when movie_image is NULL.
        db.execSQL("INSERT INTO episodes (connection_id, series_id, episode_id, title, season, movie_image,"
                + " container_extension, watched) VALUES (1, '201', '2011', 'Pilot', 1, ?, 'mkv', 1)", new Object[]{POSTERS + "s1.png"});
        db.execSQL("INSERT INTO episodes (connection_id, series_id, episode_id, title, season, movie_image,"
                + " container_extension, watched) VALUES (1, '201', '2012', 'Return', 2, NULL, 'mkv', 0)");
        cloud = new CloudServer(8765);
        // Registration lets onFavouriteChanged count events; it must be paired with the unregister
        // in tearDown, or the bus would keep a reference to a finished test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        cloud.stop();
        EventBus.getDefault().unregister(this);
        // These statics outlive the test instance, so a cast session or poster URL set by one test
        // would otherwise change the menus and assertions of the next.
        CastManager.castSession = null;
        MovieSeriesDetailFragment.posterUrl = null;
    }

    @Subscribe
    public void onFavouriteChanged(FavouriteChangedEvent event) {
        favouriteEvents++;
    }

    private void movie(int num, String name, String streamId, String added, String icon, boolean favourite, boolean locked) {
        // The boolean flags are stored as 1 or 0 because the favourite and parental_control
        // columns are read back as integers.
        db.execSQL("INSERT INTO movies (connection_id, num, name, stream_id, stream_icon, category_name, added,"
                        + " container_extension, favourite, parental_control) VALUES (1, ?, ?, ?, ?, 'Action', ?, 'mp4', ?, ?)",
                new Object[]{num, name, streamId, icon, added, favourite ? 1 : 0, locked ? 1 : 0});
    }

    private void series(int num, String name, String seriesId, String modified) {
        db.execSQL("INSERT INTO series (connection_id, num, name, series_id, stream_icon, category_name, last_modified)"
                + " VALUES (1, ?, ?, ?, ?, 'Drama', ?)", new Object[]{num, name, seriesId, POSTERS + seriesId + ".png", modified});
    }

    private void pref(String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("purple_prefs", Context.MODE_PRIVATE).edit();
        // Only Integer values are written as ints; any other value is cast to String, so passing
        // another type fails with a ClassCastException. commit() writes synchronously, so the
        // activity sees the value at once.
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, (String) value);
        editor.commit();
    }

    private void settle() throws Exception {
        // Background tasks post results to the main looper, and main-looper callbacks may queue
        // more background work, so five rounds let chains of up to about five hops finish. Each
        // round waits on a no-op task, which returns only after the work queued ahead of it on the
        // executor has run.
        for (int i = 0; i < 5; i++) {
            BackgroundTask.EXECUTOR.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MovieSeriesActivity start(String mediaType) throws Exception {
        Intent intent = new Intent(context, MovieSeriesActivity.class)
                .putExtra("connectionInfoModel", AppDatabase.getInstance(context).getFirstConnection())
                .putExtra("media_type", mediaType);
        // setup() runs the activity through create, start and resume, so the list fragment exists
        // before settle() lets its data load.
        MovieSeriesActivity activity = Robolectric.buildActivity(MovieSeriesActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static MovieSeriesListFragment list(MovieSeriesActivity activity) {
        // The list fragment is looked up in android.R.id.content with the framework fragment
        // manager, so this cast fails if another fragment type occupies that container.
        return (MovieSeriesListFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static VodSeriesListAdapter2.VodViewHolder card(MovieSeriesActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // callers assume the card is on screen.
        return (VodSeriesListAdapter2.VodViewHolder) list(activity).binding.listRecycler.findViewHolderForAdapterPosition(position);
    }

    private static List<String> titles(MovieSeriesActivity activity) {
        List<String> titles = new ArrayList<>();
        RecyclerView grid = list(activity).binding.listRecycler;
        // Reads every adapter position through its view holder, so it only works while all items
        // fit on screen; the small seeded lists keep that true.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) titles.add(card(activity, i).titleView.getText().toString());
        return titles;
    }

    /** Long-presses the card and returns the labels of the menu that opens. */
    private List<String> longPress(MovieSeriesActivity activity, int position) throws Exception {
        // The menu is shown as a PopupWindow, found afterwards as the latest one recorded by the
        // Robolectric application shadow.
        card(activity, position).itemView.performLongClick();
        settle();
        List<String> labels = new ArrayList<>();
        RecyclerView rows = popup().getContentView().findViewById(R.id.recycler_popup);
        // Labels come only from the child views the popup's RecyclerView has attached, which is
        // every row for menus this short.
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((TextView) rows.getChildAt(i).findViewById(R.id.text_popup_item)).getText().toString());
        }
        return labels;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void menu(MovieSeriesActivity activity, int position, String label) throws Exception {
        // If the label is not in the menu, indexOf gives -1, getChildAt(-1) returns null and the
        // click throws a NullPointerException, so a missing entry fails the test loudly.
        int index = longPress(activity, position).indexOf(label);
        RecyclerView rows = popup().getContentView().findViewById(R.id.recycler_popup);
        rows.getChildAt(index).performClick();
        settle();
    }

    /** Picks the menu entry while the background thread is held, so the click's own code runs before any background step. */
    private void pickHeld(String label) throws Exception {
        CountDownLatch hold = new CountDownLatch(1);
        // This blocking task occupies the executor so that any background work the click submits
        // queues behind it. The hold delays that work only if it shares the same thread, as the
        // helper's comment expects.
        BackgroundTask.EXECUTOR.submit(() -> { hold.await(); return null; });
        RecyclerView rows = popup().getContentView().findViewById(R.id.recycler_popup);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.text_popup_item)).getText().toString().equals(label)) row.performClick();
        }
        // The latch must be released before settle(), whose no-op task would otherwise wait
        // forever behind the held one.
        hold.countDown();
        settle();
    }

    private static PlayerModel played(MovieSeriesActivity activity) {
        // getNextStartedActivity consumes the recorded intent, so each started activity can be
        // checked only once, and null here means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        return (PlayerModel) intent.getSerializableExtra("player_model");
    }

    /** The bodies the cloud server got on the path. */
    private List<String> received(String path) {
        List<String> bodies = new ArrayList<>();
        // Requests are kept in arrival order, so tests can index the list by the order of their
        // menu actions.
        for (CloudServer.Received request : cloud.received) if (request.path.equals(path)) bodies.add(request.body);
        return bodies;
    }

    private int favourite(String table, String idColumn, String id) {
        try (Cursor c = db.rawQuery("SELECT favourite FROM " + table + " WHERE " + idColumn + "=?", new String[]{id})) {
            // The helper expects the row to exist; with no match, moveToFirst returns false and
            // getInt throws.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void moviesShowAsCardsSizedByColumnCount() throws Exception {
        MovieSeriesActivity activity = start("movie");
        MovieSeriesListFragment list = list(activity);
        assertEquals(View.GONE, list.binding.progressBar.getVisibility());
        assertEquals(View.GONE, list.binding.textNoDataFound.getVisibility());
        assertEquals(Arrays.asList("Bravo", "alpha", "Charlie"), titles(activity));
        VodSeriesListAdapter2.VodViewHolder bravo = card(activity, 0);
        assertEquals("Action", bravo.descriptionView.getText().toString());
        // Bravo has an empty icon, so its card must show the cover_vod placeholder resource.
        assertEquals(R.drawable.cover_vod, shadowOf(bravo.getMediaImage().getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, bravo.getFavouriteIcon().getVisibility());
        assertEquals(View.VISIBLE, card(activity, 1).getFavouriteIcon().getVisibility());
        assertEquals(View.VISIBLE, card(activity, 2).getLockIcon().getVisibility());
        int width = bravo.itemView.getLayoutParams().width;
        // The card width must equal the screen width divided by columnCount, within 30 dp
        // converted to pixels. For example, a 1080 px screen with 5 columns expects 216 px, give
        // or take 30 * density.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / MovieSeriesListFragment.columnCount,
                width, 30 * activity.getResources().getDisplayMetrics().density);
        // Height keeps a fixed 154:231 ratio using integer arithmetic: a width of 216 gives 216 *
        // 231 / 154 = 324.
        assertEquals(width * 231 / 154, bravo.itemView.getLayoutParams().height);
    }

    @Test
    public void theFirstAdapterShowsMovieCardsAndSendsTheirFavouriteToTheCloud() throws Exception {
        MovieSeriesActivity activity = start("movie");
        RecyclerView grid = list(activity).binding.listRecycler;
        // Replaces the default adapter with the other adapter class on the same movie rows, so the
        // favourite flow is checked through its view holder as well.
        grid.setAdapter(new VodSeriesListAdapter(activity, new ArrayList<>(AppDatabase.getInstance(context).getMovies(1)),
                null, activity.connectionInfoModel));
        settle();
        VodSeriesListAdapter.VodItemViewHolder bravo = (VodSeriesListAdapter.VodItemViewHolder) grid.findViewHolderForAdapterPosition(0);
        assertEquals("Bravo", bravo.textName.getText().toString());
        assertEquals("Action", bravo.textDescription.getText().toString());
        bravo.itemView.performLongClick();
        settle();
        // Adding a favourite through this adapter must update the row, show the heart on the same
        // holder and post a body naming favorite_101 to /recent_fav.
        pickHeld("Add to Favourite");
        assertEquals(1, favourite("movies", "stream_id", "101"));
        assertEquals(View.VISIBLE, bravo.imgFavourite.getVisibility());
        assertTrue(received("/recent_fav").get(0).contains("favorite_101"));
    }

    @Test
    public void anEmptyListShowsTheNoDataText() throws Exception {
        // With no movie rows, loading must still end by hiding the progress bar and showing the
        // empty text.
        db.delete("movies", null, null);
        MovieSeriesListFragment list = list(start("movie"));
        assertEquals(View.VISIBLE, list.binding.textNoDataFound.getVisibility());
        assertEquals(View.GONE, list.binding.progressBar.getVisibility());
    }

    @Test
    public void focusZoomsTheFocusedCardOnly() throws Exception {
        MovieSeriesActivity activity = start("movie");
        View first = card(activity, 0).itemView;
        View second = card(activity, 1).itemView;
        first.requestFocus();
        // A focused card grows to 1.16 times its size. Moving focus to another card must return
        // the first card to 1.0 and mark the new one selected.
        assertEquals(1.16f, first.getScaleX(), 0.001);
        second.requestFocus();
        assertEquals(1.0f, first.getScaleY(), 0.001);
        assertEquals(1.16f, second.getScaleY(), 0.001);
        assertTrue(second.isSelected());
    }

    @Test
    public void aTappedMoviePlaysInThePlayer() throws Exception {
        MovieSeriesActivity activity = start("movie");
        card(activity, 0).itemView.performClick();
        PlayerModel played = played(activity);
        assertEquals("Bravo", played.getMedia_name());
        assertEquals("http://iptv.test/movie/user/pass/101.mp4", played.getMedia_url());
    }

    @Test
    public void aTappedSeriesOpensItsEpisodesAndAnEpisodePlays() throws Exception {
        MovieSeriesActivity activity = start("series");
        assertEquals(Arrays.asList("Zulu Show", "Echo Show"), titles(activity));
        card(activity, 0).itemView.performClick();
        settle();
        // Opening a series stores that series' icon as the detail poster, which is why tearDown
        // clears this static.
        assertEquals(POSTERS + "201.png", MovieSeriesDetailFragment.posterUrl);
        // The same grid now lists the series' episodes. Their cards reuse the movie view holder,
        // with the season shown as the description.
        assertEquals(Arrays.asList("Pilot", "Return"), titles(activity));
        assertEquals("Season 2", card(activity, 1).descriptionView.getText().toString());
        assertEquals(View.VISIBLE, card(activity, 0).getWatchedFrame().getVisibility());
        assertEquals(View.GONE, card(activity, 1).getWatchedFrame().getVisibility());
        assertNotNull(card(activity, 1).getMediaImage().getDrawable());
        card(activity, 1).itemView.performClick();
        // Episode URLs use /series/ with episode_id and the episode's own container_extension, so
        // 2012 with mkv gives .../series/user/pass/2012.mkv.
        assertEquals("http://iptv.test/series/user/pass/2012.mkv", played(activity).getMedia_url());
    }

    @Test
    public void longPressOpensTheMenuOfEachKind() throws Exception {
        db.execSQL("INSERT INTO external_players (player_name, player_package_name) VALUES ('VLC', 'org.videolan.vlc')");
        db.execSQL("INSERT INTO external_players (player_name, player_package_name) VALUES ('MX', 'com.mxtech.videoplayer')");
        // Making MX the default movie player must drop it from the movie menu: only VLC is listed,
        // at index 3.
        pref("default_movie_player", "com.mxtech.videoplayer");
        MovieSeriesActivity movies = start("movie");
        assertEquals(Arrays.asList("Play", "Movie Info", "Add to Favourite", "org.videolan.vlc", "Close"), longPress(movies, 0));
        // For an existing favourite, the third entry flips to a remove label.
        assertEquals("Remove from Favourite", longPress(movies, 1).get(2));
        CastManager.castSession = new CastSession();
        // While a cast session exists, the cast entry is inserted before the external players and
        // shifts them down by one.
        assertEquals("Play with Cast", longPress(movies, 0).get(3));
        MovieSeriesActivity series = start("series");
        // A series card menu offers only info, favourite and close, even though the cast session
        // from above is still set.
        assertEquals(Arrays.asList("Series Info", "Add to Favourite", "Close"), longPress(series, 0));
        card(series, 0).itemView.performClick();
        settle();
        // Episode menus list every external player, including the default movie player, and show
        // cast because the session is still set.
        assertEquals(Arrays.asList("Play", "Play with Cast", "org.videolan.vlc", "com.mxtech.videoplayer", "Close"),
                longPress(series, 0));
    }

    @Test
    public void menuPlayPlaysTheMovie() throws Exception {
        MovieSeriesActivity activity = start("movie");
        menu(activity, 0, "Play");
        assertEquals("http://iptv.test/movie/user/pass/101.mp4", played(activity).getMedia_url());
        // Choosing an entry must also dismiss the popup.
        assertFalse(popup().isShowing());
    }

    @Test
    public void menuInfoShowsTheItemsDetails() throws Exception {
        MovieSeriesActivity movies = start("movie");
        menu(movies, 0, "Movie Info");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bravo", shadowOf(dialog).getTitle().toString());
        // The info dialog shows the name as its title and the category as its message.
        assertEquals("Action", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        MovieSeriesActivity series = start("series");
        menu(series, 1, "Series Info");
        assertEquals("Echo Show", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void menuFavouriteUpdatesDatabaseIconEventAndCloud() throws Exception {
        MovieSeriesActivity activity = start("movie");
        longPress(activity, 0);
        // pickHeld is used here so that the click's own updates are made before any background
        // step runs. The database row, the heart icon, one event and a cloud body containing
        // favorite_101, movie and add must all follow.
        pickHeld("Add to Favourite");
        assertEquals(1, favourite("movies", "stream_id", "101"));
        assertEquals(View.VISIBLE, card(activity, 0).getFavouriteIcon().getVisibility());
        assertEquals(1, favouriteEvents);
        String body = received("/recent_fav").get(0);
        assertTrue(body, body.contains("favorite_101") && body.contains("movie") && body.contains("add"));
        menu(activity, 0, "Remove from Favourite");
        assertEquals(0, favourite("movies", "stream_id", "101"));
        assertEquals(View.GONE, card(activity, 0).getFavouriteIcon().getVisibility());
        assertEquals(2, favouriteEvents);
        // The second request body records the removal with del. The series favourite below becomes
        // the third body, named by series_id.
        assertTrue(received("/recent_fav").get(1).contains("del"));
        MovieSeriesActivity series = start("series");
        menu(series, 0, "Add to Favourite");
        assertEquals(1, favourite("series", "series_id", "201"));
        assertTrue(received("/recent_fav").get(2).contains("favorite_201"));
    }

    @Test
    public void menuPlayWithCastSendsTheStreamToTheCastDevice() throws Exception {
        CastManager.castSession = new CastSession();
        MovieSeriesActivity activity = start("movie");
        menu(activity, 0, "Play with Cast");
        // Casting hands the same stream URL and title to the session, which stores them in its
        // public fields.
        assertEquals("http://iptv.test/movie/user/pass/101.mp4", CastManager.castSession.mediaUrl);
        assertEquals("Bravo", CastManager.castSession.title);
    }

    @Test
    public void menuExternalPlayerPlaysInThatApp() throws Exception {
        db.execSQL("INSERT INTO external_players (player_name, player_package_name) VALUES ('VLC', 'org.videolan.vlc')");
        MovieSeriesActivity activity = start("movie");
        menu(activity, 0, "org.videolan.vlc");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The external player is launched with an intent restricted to its package and carrying
        // the stream URL as its data.
        assertEquals("org.videolan.vlc", intent.getPackage());
        assertEquals("http://iptv.test/movie/user/pass/101.mp4", intent.getDataString());
    }

    @Test
    public void menuCloseOnlyClosesTheMenu() throws Exception {
        MovieSeriesActivity activity = start("movie");
        menu(activity, 0, "Close");
        assertFalse(popup().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Null means no dialog was shown at all during this test, since Robolectric resets the
        // latest-dialog record between tests.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void searchFieldKeepsMatchesAndAnEmptyQueryRestoresAll() throws Exception {
        MovieSeriesActivity activity = start("movie");
        EditText search = activity.findViewById(R.id.edit_search);
        // Matching ignores case and matches substrings: "AR" matches only Charlie, not Bravo or
        // alpha.
        search.setText("AR");
        settle();
        assertEquals(Arrays.asList("Charlie"), titles(activity));
        // An empty query must bring back all three movies rather than filtering down to none.
        search.setText("");
        settle();
        assertEquals(3, titles(activity).size());
    }

    @Test
    public void aTappedLockedMoviePlaysOnlyAfterThePin() throws Exception {
        pref("parental_pin", "1234");
        MovieSeriesActivity activity = start("movie");
        card(activity, 2).itemView.performClick();
        settle();
        // A locked movie must not start playback on tap; it shows a PIN dialog first.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Charlie", played(activity).getMedia_name());
    }

    @Test
    public void anEmptyQuerySortsByThePreferredSortType() throws Exception {
        MovieSeriesActivity activity = start("movie");
        // Expected orders are indexed by sortType - 1. Type 1 keeps insertion order, type 2 puts
        // the newest added value first, type 3 sorts names A to Z ignoring case, and type 4 sorts
        // them Z to A.
        String[][] expected = {
                {"Bravo", "alpha", "Charlie"},
                {"alpha", "Charlie", "Bravo"},
                {"alpha", "Bravo", "Charlie"},
                {"Charlie", "Bravo", "alpha"}};
        // The same activity is reused across sort types, so the preference must be read again on
        // each filter call. Both null and an empty string count as an empty query.
        for (int sortType : new int[]{3, 4, 2, 1}) {
            pref("movie_sort_type", sortType);
            list(activity).adapter.filterByName(null);
            settle();
            assertEquals("sort type " + sortType, Arrays.asList(expected[sortType - 1]), titles(activity));
        }
        pref("series_sort_type", 2);
        MovieSeriesActivity series = start("series");
        list(series).adapter.filterByName("");
        settle();
        // Series sort type 2 also puts the newest first, using last_modified, so Echo Show comes
        // before Zulu Show.
        assertEquals(Arrays.asList("Echo Show", "Zulu Show"), titles(series));
    }

    @Test
    public void menuPlayOfALockedMovieAsksForThePin() throws Exception {
        pref("parental_pin", "1234");
        MovieSeriesActivity activity = start("movie");
        menu(activity, 2, "Play");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText pin = (EditText) shadowOf(dialog).getView();
        pin.setText("9999");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A wrong PIN shows a toast but keeps the dialog open and starts nothing, so the user can
        // try again.
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        pin.setText("1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Charlie", played(activity).getMedia_name());

        // With an empty PIN preference, a locked movie plays directly from the menu without any
        // new dialog.
        pref("parental_pin", "");
        MovieSeriesActivity noPin = start("movie");
        Dialog before = ShadowDialog.getLatestDialog();
        menu(noPin, 2, "Play");
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals("Charlie", played(noPin).getMedia_name());
    }
}
