package com.purpleplayer.iptv.android.activities;

import android.Manifest;
import android.app.Activity;

/** The start screen. */
public class SplashActivity extends Activity {

    /** The permissions recording needs. */
    public static final String[] STORAGE_PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
}
