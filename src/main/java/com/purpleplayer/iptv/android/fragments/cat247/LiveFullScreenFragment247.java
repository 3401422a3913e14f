package com.purpleplayer.iptv.android.fragments.cat247;

import android.app.Fragment;

/** The full-screen player part of the 24/7 channels screen. */
public class LiveFullScreenFragment247 extends Fragment {
}
