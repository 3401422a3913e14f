package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannel247WithEpgModel;

/** The 24/7 channels screen. */
public class LiveTVActivity247 extends Activity {

    /** Set when the user asked for cloud catch-up; the catch-up tab reads it. */
    public static boolean cloudCatchupRequested;

    public ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;
    public boolean fullScreen;
    public int currentTab;

    /** True when the list item is a channel together with its guide. */
    public static boolean isChannelWithEpg(BaseModel model) {
        return model instanceof LiveChannel247WithEpgModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void exitFullScreen() {
        fullScreen = false;
    }

    /** Switches to a tab of the screen; 1 is catch-up. */
    public void showTab(int tab) {
        currentTab = tab;
    }
}
