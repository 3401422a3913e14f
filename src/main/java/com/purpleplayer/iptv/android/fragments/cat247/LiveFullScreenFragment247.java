package com.purpleplayer.iptv.android.fragments.cat247;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The full-screen player part of the 24/7 channels screen. Renderer stand-in: no video renderer
 * here, so it shows the channel name ("name") and the URL ("url") it was asked to play.
 */
public class LiveFullScreenFragment247 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText(getArguments().getString("name") + "\n" + getArguments().getString("url"));
        return view;
    }
}
