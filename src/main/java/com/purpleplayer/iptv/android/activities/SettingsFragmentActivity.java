/*
 * Shows a single text view holding the reqfor extra followed by the word settings.
 */
package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;


/** The settings screen; req_name, req_tag and reqfor name the part to open, which it shows. */
public class SettingsFragmentActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("reqfor") + " settings");
        setContentView(view);
    }
}
