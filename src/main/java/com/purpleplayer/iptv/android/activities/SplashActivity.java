package com.purpleplayer.iptv.android.activities;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

/** The start screen. */
public class SplashActivity extends Activity {

    /** The permissions recording needs. */
    public static final String[] STORAGE_PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public ConnectionInfoModel connectionInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
    }
}
