package com.purpleplayer.iptv.android.fragments.cat247;

import com.purpleplayer.iptv.android.fragments.LiveFullScreenFragment;

/**
 * Stand-in for the full-screen player of the 24/7 channels screen: there is no video renderer
 * here, so, like LiveFullScreenFragment, it shows the name and the URL of the channel it plays.
 */
public class LiveFullScreenFragment247 extends LiveFullScreenFragment {
}
