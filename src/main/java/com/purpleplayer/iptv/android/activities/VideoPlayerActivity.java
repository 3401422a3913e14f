/*
 * Reads the PlayerModel passed in the intent extra "player_model" and shows its media name and
 * URL, one per line, in a single TextView that fills the screen; with no extra, the view stays
 * empty.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.purpleplayer.iptv.android.models.PlayerModel;

/**
 * Stand-in for the video player: no renderer here, so it shows the name and the URL of the
 * "player_model" extra it was asked to play.
 */
public class VideoPlayerActivity extends Activity {

    public PlayerModel playerModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the extra is absent. The cast throws ClassCastException if the extra
        // holds another Serializable type.
        playerModel = (PlayerModel) getIntent().getSerializableExtra("player_model");
        TextView view = new TextView(this);
        if (playerModel != null) view.setText(playerModel.getMedia_name() + "\n" + playerModel.getMedia_url());
        setContentView(view);
    }
}
