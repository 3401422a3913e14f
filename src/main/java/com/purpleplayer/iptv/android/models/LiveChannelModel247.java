package com.purpleplayer.iptv.android.models;

/** A 24/7 channel (row of the channels_247 table); same fields as a live channel. */
public class LiveChannelModel247 extends LiveChannelModel {
}
