package com.purpleplayer.iptv.android.fragments;

import android.app.Fragment;

/** The full-screen player part of the live channels screen. */
public class LiveFullScreenFragment extends Fragment {
}
