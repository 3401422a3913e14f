/*
 * Shows the name and URL of a live channel as two lines of text in a single TextView, which is the
 * fragment's whole view. Both values arrive through the argument Bundle that newInstance fills.
 */
package com.purpleplayer.iptv.android.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the full-screen player of the live channels screen: there is no video renderer
 * here, so it shows the name and the URL of the channel it was asked to play.
 */
public class LiveFullScreenFragment extends Fragment {

    /**
     * Putting the values in the arguments lets them survive the system recreating the fragment
     * through its no-argument constructor. onCreateView reads back the same two keys.
     */
    public static LiveFullScreenFragment newInstance(String name, String url) {
        Bundle args = new Bundle();
        args.putString("media_name", name);
        args.putString("media_url", url);
        LiveFullScreenFragment fragment = new LiveFullScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        // A missing key reads as null, which the concatenation prints as the text "null".
        view.setText(getArguments().getString("media_name") + "\n" + getArguments().getString("media_url"));
        return view;
    }
}
