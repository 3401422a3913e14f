/*
 * Robolectric tests for RemainderTVActivity, which sorts one connection's reminders into five
 * pages inside activity.recyclerView. Each test inserts reminder rows straight into AppDatabase,
 * with times measured from the single clock reading in now, and then calls start(). Pages are
 * found by item view type: 99 Running, 100 Today, 101 Tomorrow, 102 Future, 103 Ended. Any step
 * that sets off background work must be followed by settle() before the views are read. The row
 * menu is opened through a menu key event and read from the latest PopupWindow. Alarm cancelling
 * is checked through ShadowAlarmManager.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModelforsc;
import com.purpleplayer.iptv.android.services.MyIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.channels.ReminderAdapter;
import tasks.BackgroundTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * page() only searches the RecyclerView's attached children, so every page the tests read must be
 * laid out at once. The 1280dp screen height qualifier gives the list room for all five.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class RemainderTVActivityTest {

    /**
     * One minute in milliseconds, the unit every reminder time here is built from.
     */
    private static final long MINUTE = 60_000;

    private Context context;
    private ConnectionInfoModel connection;
    private RemainderTVActivity activity;
    /**
     * The test's single clock reading. Reminder times and midnight() are all taken from it. The
     * activity reads its own clock slightly later, so boundary cases keep a margin of at least a
     * second.
     */
    private long now;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        connection = new ConnectionInfoModel();
        // Uid 1 ties this connection to rows inserted with connectionId 1. Rows for any other
        // connection id must not be listed.
        connection.setUid(1);
        connection.setDomain_url("http://iptv.test");
        connection.setUsername("demo");
        connection.setPassword("secret");
        now = System.currentTimeMillis();
    }

    // The jobs

    @Test
    public void eachPageShowsItsTitleCountAndReminders() throws Exception {
        // Began ten minutes ago and ends in twenty, so it is running now.
        addReminder(1, "Running", now - 10 * MINUTE, now + 20 * MINUTE);
        // Starts halfway between now and tomorrow's midnight, so it is later today but has not
        // begun.
        addReminder(1, "Today", (now + midnight(1)) / 2, (now + midnight(1)) / 2 + MINUTE);
        // Runs 10:00 to 11:00 tomorrow: 600 minutes after tomorrow's midnight, one hour long.
        addReminder(1, "Tomorrow", midnight(1) + 600 * MINUTE, midnight(1) + 660 * MINUTE);
        // midnight(3) is past tomorrow, so this row belongs to Future.
        addReminder(1, "Later", midnight(3), midnight(3) + 60 * MINUTE);
        addReminder(1, "Ended", now - 120 * MINUTE, now - 60 * MINUTE);
        start();
        String[] titles = {"Currently Running Reminder", "Today", "Tomorrow", "Future", "Reminded and Ended"};
        String[] channels = {"Running", "Today", "Tomorrow", "Later", "Ended"};
        for (int i = 0; i < 5; i++) {
            // View types 99 to 103 follow the order of titles and channels, so index i checks page
            // 99 + i.
            ReminderAdapter.ReminderPageView page = page(99 + i);
            assertEquals(titles[i], page.titleText.getText().toString());
            // Each page holds exactly one of the five rows, so every count reads 1.
            assertEquals("1 Reminders", page.countText.getText().toString());
            assertEquals(View.GONE, page.emptyText.getVisibility());
            assertEquals(channels[i], channelOf(page.gridView.getChildAt(0)));
        }
    }

    /**
     * A click on a running reminder starts RemainderTVActivity again as a live player. A click on
     * an ended one starts nothing.
     */
    @Test
    public void clickOnRunningReminderPlaysItsChannel() throws Exception {
        long uid = addReminder(1, "News", now - 10 * MINUTE, now + 20 * MINUTE);
        // Gives the Ended page a row for the click at the end of the test.
        addReminder(1, "Old news", now - 120 * MINUTE, now - 60 * MINUTE);
        start();
        page(99).gridView.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemainderTVActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("live_fullscreen", intent.getStringExtra("media_type"));
        assertEquals("all", intent.getStringExtra("currentlySelectedGroupName"));
        assertEquals(1, ((ConnectionInfoModel) intent.getSerializableExtra("connectionInfoModel")).getUid());
        assertEquals(uid, ((LiveChannelModelforsc) intent.getSerializableExtra("currentPlayingChannel")).getUid());
        // Builds the player from the captured intent. Its content root's first child is the
        // TextView showing the channel name and the stream URL.
        RemainderTVActivity player = Robolectric.buildActivity(RemainderTVActivity.class, intent).setup().get();
        TextView shown = (TextView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("News\nhttp://iptv.test/live/demo/secret/1001.m3u8", shown.getText().toString());

        // Page 103 is Ended, so clicking its row must not queue another activity.
        page(103).gridView.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Close only dismisses the popup. Delete asks for confirmation, and a negative answer keeps
     * the reminder both in the database and in the grid.
     */
    @Test
    public void rowMenuOffersDeleteAndCloseAndDeletesOnlyWhenConfirmed() throws Exception {
        addReminder(1, "News", now - 10 * MINUTE, now + 20 * MINUTE);
        start();
        assertEquals("Delete|Close", openMenu(page(99).gridView.getChildAt(0)));
        clickMenu("Close");
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // No dialog has been shown yet, so Close did not fall through to the delete prompt.
        assertNull(ShadowDialog.getLatestDialog());

        openMenu(page(99).gridView.getChildAt(0));
        clickMenu("Delete");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative click may still post work, so settle before checking nothing was removed.
        settle();
        assertEquals(1, AppDatabase.getInstance(context).getReminders(1).size());
        assertEquals(1, page(99).gridView.getAdapter().getItemCount());
    }

    /**
     * Two reminders both run now, each with an alarm. The test deletes the second and expects only
     * its row and its alarm to go.
     */
    @Test
    public void confirmedDeleteRemovesTheReminderAndCancelsItsAlarm() throws Exception {
        long kept = addReminder(1, "News", now - 10 * MINUTE, now + 20 * MINUTE);
        long deleted = addReminder(1, "Sports", now - 5 * MINUTE, now + 20 * MINUTE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Registers each alarm under a request code equal to the reminder's uid. The activity must
        // build an equal PendingIntent for cancel() to find it.
        alarmManager.set(AlarmManager.RTC_WAKEUP, now + MINUTE, alarm(kept));
        alarmManager.set(AlarmManager.RTC_WAKEUP, now + MINUTE, alarm(deleted));
        start();
        // Row 1 is taken to be Sports. After the delete, row 0 is still News.
        openMenu(page(99).gridView.getChildAt(1));
        clickMenu("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(kept, AppDatabase.getInstance(context).getReminders(1).get(0).getUid());
        assertEquals(1, AppDatabase.getInstance(context).getReminders(1).size());
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // PendingIntent equality compares request code and intent, so this proves the alarm left
        // is the kept reminder's.
        assertEquals(alarm(kept), alarms.getScheduledAlarms().get(0).operation);
        assertEquals("Reminder Removed Successfully", ShadowToast.getTextOfLatestToast());
        // The page's count text is refreshed after the delete, not only the database.
        assertEquals("1 Reminders", page(99).countText.getText().toString());
        assertEquals("News", channelOf(page(99).gridView.getChildAt(0)));
    }

    // The rules the jobs rest on

    @Test
    public void remindersFallInTheirSectionByTheirTimesAgainstNow() throws Exception {
        // Started a minute ago and ends in a minute: Running. It is the only Running row, because
        // the connection 2 row below must be left out.
        addReminder(1, "Just started", now - MINUTE, now + MINUTE);
        addReminder(1, "Just ended", now - 60 * MINUTE, now - MINUTE);
        // Starts one second before tomorrow's midnight and runs past it. The start time alone
        // places it in Today.
        addReminder(1, "Before midnight", midnight(1) - 1000, midnight(1) + 60 * MINUTE);
        // Starting exactly at midnight(1) moves it to Tomorrow.
        addReminder(1, "At midnight", midnight(1), midnight(1) + 60 * MINUTE);
        // midnight(2) minus one second is still Tomorrow, while midnight(2) itself is Future. So
        // Tomorrow holds two rows.
        addReminder(1, "Tomorrow late", midnight(2) - 1000, midnight(2) + 60 * MINUTE);
        addReminder(1, "After tomorrow", midnight(2), midnight(2) + 60 * MINUTE);
        // Same times as Just started but a different connection, so it must not appear anywhere.
        addReminder(2, "Other connection", now - MINUTE, now + MINUTE);
        start();
        assertEquals("Just started", channelOf(page(99).gridView.getChildAt(0)));
        assertEquals("1 Reminders", page(99).countText.getText().toString());
        assertEquals("Before midnight", channelOf(page(100).gridView.getChildAt(0)));
        assertEquals("2 Reminders", page(101).countText.getText().toString());
        assertEquals("At midnight", channelOf(page(101).gridView.getChildAt(0)));
        assertEquals("Tomorrow late", channelOf(page(101).gridView.getChildAt(1)));
        assertEquals("After tomorrow", channelOf(page(102).gridView.getChildAt(0)));
        assertEquals("Just ended", channelOf(page(103).gridView.getChildAt(0)));
    }

    /**
     * With no reminders, every grid is hidden. Future also hides its title, count and empty text,
     * so it has no empty message to check.
     */
    @Test
    public void emptyPagesShowTheirEmptyTextAndFutureHidesItsHeader() throws Exception {
        start();
        // The null entry stands for Future (index 3), which the loop skips after the grid check.
        String[] empty = {"No Reminder found for Current", "No Reminder found for Today",
                "No Reminder found for Tomorrow", null, "No Reminder Found"};
        for (int i = 0; i < 5; i++) {
            ReminderAdapter.ReminderPageView page = page(99 + i);
            assertEquals(View.GONE, page.gridView.getVisibility());
            if (empty[i] == null) continue;
            assertEquals("0 Reminders", page.countText.getText().toString());
            assertEquals(View.VISIBLE, page.emptyText.getVisibility());
            assertEquals(empty[i], page.emptyText.getText().toString());
        }
        ReminderAdapter.ReminderPageView future = page(102);
        assertEquals(View.GONE, future.titleText.getVisibility());
        assertEquals(View.GONE, future.countText.getVisibility());
        assertEquals(View.GONE, future.emptyText.getVisibility());
    }

    // Shared setup

    private long addReminder(long connectionId, String channel, long start, long end) {
        // Writes the reminder row directly into the REMINDERS table, bypassing the activity. All
        // rows share stream id 1001.
        ContentValues values = new ContentValues();
        values.put("connection_id", connectionId);
        values.put("channel_name", channel);
        values.put("stream_id", "1001");
        values.put("programme_title", channel + " show");
        values.put("start_time", start);
        values.put("end_time", end);
        // Returns the row id from insert(). The tests compare it with getUid(), so they rely on
        // uid being that row id.
        return AppDatabase.getInstance(context).getWritableDatabase().insert(AppDatabase.REMINDERS, null, values);
    }

    /** Local midnight, the given number of days after today's start. */
    private long midnight(int days) {
        // Uses the default time zone, the same local day the activity is expected to use. For
        // example, midnight(1) is the start of tomorrow.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Calendar.add rolls over month and year ends, so midnight(3) on the 30th lands on the
        // next month.
        day.add(Calendar.DATE, days);
        return day.getTimeInMillis();
    }

    private PendingIntent alarm(long uid) {
        // The same context, request code, intent class and flags give an equal PendingIntent on
        // every call. That is why alarm(kept) can be compared with the scheduled alarm's
        // operation.
        return PendingIntent.getBroadcast(context, (int) uid, new Intent(context, MyIntentService.class), PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Passes the connection as the activity expects it. setup() runs create through resume and the
     * first layout. settle() then waits for the reminders to load.
     */
    private void start() throws Exception {
        Intent intent = new Intent(context, RemainderTVActivity.class).putExtra("connectionInfoModel", connection);
        activity = Robolectric.buildActivity(RemainderTVActivity.class, intent).setup().get();
        settle();
    }

    private void settle() throws Exception {
        // Each round waits on a no-op task on BackgroundTask.EXECUTOR, then idles the main looper
        // so posted results are applied. Three rounds cover a delivered result that queues more
        // background work.
        for (int i = 0; i < 3; i++) {
            BackgroundTask.EXECUTOR.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the attached page whose view holder has the given view type. The holder's itemView
     * is the ReminderPageView itself. A page that is not laid out fails with "no page".
     */
    private ReminderAdapter.ReminderPageView page(int viewType) {
        RecyclerView pages = activity.recyclerView;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            if (pages.getChildViewHolder(child).getItemViewType() == viewType) return (ReminderAdapter.ReminderPageView) child;
        }
        throw new AssertionError("no page " + viewType);
    }

    private static String channelOf(View row) {
        return ((TextView) row.findViewById(R.id.text_reminder_channel)).getText().toString();
    }

    /** Presses the menu key on a focused row; returns the popup's entries joined by '|'. */
    private String openMenu(View row) {
        // The key event acts on the focused row, so focus must move first.
        row.requestFocus();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // Lets the popup show before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = popupMenu();
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Entries are joined as "Delete|Close", with no separator before the first.
            entries.append(i == 0 ? "" : "|").append(((TextView) menu.getChildAt(i).findViewById(R.id.text_popup_item)).getText());
        }
        return entries.toString();
    }

    /**
     * Clicks every entry whose text matches. An unknown entry clicks nothing and does not fail
     * here; the later assertions catch that.
     */
    private void clickMenu(String entry) {
        RecyclerView menu = popupMenu();
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView text = menu.getChildAt(i).findViewById(R.id.text_popup_item);
            if (text.getText().toString().equals(entry)) menu.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView popupMenu() {
        // Takes the most recently shown popup. The assertion fails early if the menu never opened
        // or was already dismissed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.recycler_popup);
    }
}
