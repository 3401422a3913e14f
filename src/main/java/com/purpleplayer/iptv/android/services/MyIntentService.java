/*
 * On each broadcast, starts RemainderTVActivity and copies over any extras the alarm carried.
 * FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an Activity, and starting
 * an activity from such a Context without that flag fails.
 */
package com.purpleplayer.iptv.android.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.purpleplayer.iptv.android.activities.RemainderTVActivity;

/**
 * Receives the reminder alarms (a broadcast PendingIntent per reminder, request code = the
 * reminder's uid) and opens the reminded channel with the extras the alarm carries.
 */
public class MyIntentService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent open = new Intent(context, RemainderTVActivity.class);
        if (intent.getExtras() != null) open.putExtras(intent.getExtras());
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
