package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;

import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

/** The search and history screen; sourceType "universal_history" when it shows the history. */
public class UniversalSearchHistoryLiveActivity extends Activity {

    public ConnectionInfoModel connectionInfoModel;
    public String sourceType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        String source = getIntent().getStringExtra("sourceType");
        if (source != null) sourceType = source;
    }
}
