/*
 * Reads the connection's reminders on a background thread and sorts each into one of five sections
 * by comparing its start and end time with the current clock. The sections go to ReminderAdapter
 * with five header items typed 99 to 103. The adapter gets loadReminders as its reload callback,
 * so each reload reads the database again and replaces the adapter. In live_fullscreen mode none
 * of this runs; the screen shows the channel's name and its m3u8 live stream URL.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.models.BaseFakeModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModelforsc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.channels.ReminderAdapter;
import helpers.PlayerLauncher;
import tasks.BackgroundTask;

/**
 * The reminders screen: the connection's reminders on five pages (running now, today, tomorrow,
 * later, reminded and ended). Started with media_type "live_fullscreen" it plays the reminded
 * channel given as currentPlayingChannel; no renderer here, so a stand-in shows what it plays.
 */
public class RemainderTVActivity extends Activity {

    public ConnectionInfoModel connectionInfoModel;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        if ("live_fullscreen".equals(getIntent().getStringExtra("media_type"))) {
            // This branch expects currentPlayingChannel in the intent; recyclerView stays null in
            // this mode.
            LiveChannelModelforsc channel = (LiveChannelModelforsc) getIntent().getSerializableExtra("currentPlayingChannel");
            TextView view = new TextView(this);
            view.setText(channel.getChannel_name() + "\n"
                    + PlayerLauncher.buildStreamUrl(this, connectionInfoModel, "live", channel.getStream_id(), "m3u8"));
            setContentView(view);
            return;
        }
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        loadReminders();
    }

    /** Reads the connection's reminders and shows them, one page per section. */
    public void loadReminders() {
        new BackgroundTask<Void, List<LiveChannelModelforsc>>() {
            @Override
            public List<LiveChannelModelforsc> doInBackground(Void... params) {
                return AppDatabase.getInstance(RemainderTVActivity.this).getReminders(connectionInfoModel.getUid());
            }

            @Override
            public void onPostExecute(List<LiveChannelModelforsc> reminders) {
                // One clock reading serves every reminder, so all of them are judged against the
                // same instant.
                long now = System.currentTimeMillis();
                List<List<LiveChannelModelforsc>> sections = new ArrayList<>();
                ArrayList<BaseFakeModel> items = new ArrayList<>();
                for (int viewType = 99; viewType <= 103; viewType++) {
                    sections.add(new ArrayList<>());
                    items.add(new BaseFakeModel(viewType));
                }
                // getSection returns 99 to 103, so subtracting 99 gives the section index 0 to 4,
                // in the same order as the headers.
                for (LiveChannelModelforsc reminder : reminders) sections.get(getSection(reminder, now) - 99).add(reminder);
                // The sections are passed in this argument order: ended, after tomorrow, today,
                // tomorrow, running.
                recyclerView.setAdapter(new ReminderAdapter(connectionInfoModel, items, sections.get(4), sections.get(3),
                        sections.get(1), sections.get(2), sections.get(0), RemainderTVActivity.this,
                        RemainderTVActivity.this::loadReminders));
            }
        }.execute();
    }

    /**
     * The page of a reminder at the time now: 99 running, 100 starts later today, 101 tomorrow,
     * 102 after tomorrow, 103 ended.
     */
    private static int getSection(LiveChannelModelforsc reminder, long now) {
        // Ended is tested first, so a reminder whose end is at or before now is 103 whatever its
        // start.
        if (reminder.getEnd_time() <= now) return 103;
        if (reminder.getStart_time() <= now) return 99;
        // day becomes local midnight at the start of tomorrow. For example, with now at 14:00 on
        // the 10th, a start of 23:30 on the 10th is before midnight of the 11th, so the result is
        // 100.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, 1);
        if (reminder.getStart_time() < day.getTimeInMillis()) return 100;
        // This is midnight at the start of the day after tomorrow. A start at 09:00 on the 11th is
        // before midnight of the 12th, so it gives 101; a start at 09:00 on the 12th gives 102.
        day.add(Calendar.DATE, 1);
        return reminder.getStart_time() < day.getTimeInMillis() ? 101 : 102;
    }
}
