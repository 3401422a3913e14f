/*
 * Keeps the running application in a static field so code without a context can reach it, and
 * installs a global Picasso instance. It lazily builds two shared objects: the remote config,
 * parsed from a bundled JSON asset, and the preference manager. getRemoteConfig returns null until
 * onCreate has set the instance.
 */
package com.purpleplayer.iptv.android;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.utils.PrefManager;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** The application: its preferences and its remote config (assets/remote_config.json). */
public class MyApplication extends Application {

    private static final String TAG = "MyApplication";
    private static final String REMOTE_CONFIG_FILE = "remote_config.json";

    private static MyApplication instance;
    private static RemoteConfigModel remoteConfig;
    private PrefManager prefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // setSingletonInstance throws IllegalStateException once a singleton exists; that case
            // is only logged, and the existing instance stays in use.
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            Log.d(TAG, "Picasso instance already set");
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static synchronized RemoteConfigModel getRemoteConfig() {
        if (remoteConfig == null && instance != null) {
            try (InputStream in = instance.getAssets().open(REMOTE_CONFIG_FILE);
                 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                remoteConfig = new Gson().fromJson(reader, RemoteConfigModel.class);
            } catch (Exception e) {
                Log.e(TAG, "remote config not readable: " + e);
            }
        }
        return remoteConfig;
    }

    public synchronized PrefManager getPrefManager() {
        if (prefManager == null) prefManager = new PrefManager(this);
        return prefManager;
    }
}
