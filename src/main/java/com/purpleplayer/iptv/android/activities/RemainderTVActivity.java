package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;

import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

/** The reminders screen; it plays the reminded channel given as currentPlayingChannel. */
public class RemainderTVActivity extends Activity {

    public ConnectionInfoModel connectionInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
    }
}
