package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

/** The settings screen; req_name, req_tag and reqfor name the part to open, which it shows. */
public class SettingsFragmentActivity extends Activity {

    public ConnectionInfoModel connectionInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("reqfor") + " settings");
        setContentView(view);
    }
}
