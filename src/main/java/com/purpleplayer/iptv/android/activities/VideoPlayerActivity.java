package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.PlayerModel;

/** The player screen: it plays the "player_model" extra; no renderer here, so it shows it. */
public class VideoPlayerActivity extends Activity {

    public ConnectionInfoModel connectionInfoModel;
    public PlayerModel playerModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        playerModel = (PlayerModel) getIntent().getSerializableExtra("player_model");
        TextView view = new TextView(this);
        if (playerModel != null) view.setText(playerModel.getMedia_name() + "\n" + playerModel.getMedia_url());
        setContentView(view);
    }
}
