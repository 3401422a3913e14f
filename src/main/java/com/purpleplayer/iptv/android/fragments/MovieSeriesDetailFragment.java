package com.purpleplayer.iptv.android.fragments;

import android.app.Fragment;

/** The detail part of the movies and series screen. */
public class MovieSeriesDetailFragment extends Fragment {

    /** Poster of the series shown; episodes without an image show it. */
    public static String posterUrl;
}
