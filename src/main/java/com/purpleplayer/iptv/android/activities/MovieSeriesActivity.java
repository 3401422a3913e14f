/*
 * Reads the connection, the stored parental PIN and media_type from the intent and preferences
 * into public fields, and hosts MovieSeriesListFragment in the content view.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;

import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.fragments.MovieSeriesListFragment;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

/**
 * The movies and series screen; the extra "media_type" is "movie" or "series", and with "series" the
 * extra "seriesModel" opens that series' episodes.
 */
public class MovieSeriesActivity extends Activity {

    public ConnectionInfoModel connectionInfoModel;
    public String pin;
    public String mediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        pin = MyApplication.getInstance().getPrefManager().getParentalPin();
        mediaType = getIntent().getStringExtra("media_type");
        // After recreation the fragment manager restores the fragment itself, so adding it only on
        // a fresh start avoids two copies.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new MovieSeriesListFragment()).commit();
        }
    }
}
