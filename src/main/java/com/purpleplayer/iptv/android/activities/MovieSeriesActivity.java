package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;

import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

/** The movies and series screen. */
public class MovieSeriesActivity extends Activity {

    public ConnectionInfoModel connectionInfoModel;
    public String pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        pin = MyApplication.getInstance().getPrefManager().getParentalPin();
    }
}
