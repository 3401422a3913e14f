/*
 * Holds the remote settings as strings and booleans, with getters only. Nothing in this class
 * writes the fields, so each stays null or false unless whatever reads the file fills it in. Some
 * switches are kept as text rather than booleans. For example,
 * UtilMethods.isChannelReportingEnabled counts channel_reporting as on only when it equals true,
 * ignoring case, so a null value or any other text means off.
 */
package com.purpleplayer.iptv.android.models;

/** The app's remote settings, read from assets/remote_config.json by MyApplication. */
public class RemoteConfigModel {

    private String about_name;
    private String recording;
    private boolean cloud_time_shift;
    private boolean cloud_catchup;
    private boolean default_play;
    private String theme_default_layout;
    private String channel_reporting;
    private String channel_report_url;
    private String cloud_recent_fav;
    private String cloud_recent_fav_url;
    private boolean use_parent_profile;

    public String getAbout_name() {
        return about_name;
    }

    public String getRecording() {
        return recording;
    }

    public boolean isCloudTimeShift() {
        return cloud_time_shift;
    }

    public boolean isCloudcatchup() {
        return cloud_catchup;
    }

    public boolean isDefault_play() {
        return default_play;
    }

    public String getTheme_default_layout() {
        return theme_default_layout;
    }

    public String getChannel_reporting() {
        return channel_reporting;
    }

    public String getChannel_report_url() {
        return channel_report_url;
    }

    public String getCloud_recent_fav() {
        return cloud_recent_fav;
    }

    public String getCloud_recent_fav_url() {
        return cloud_recent_fav_url;
    }

    public boolean isUse_parent_profile() {
        return use_parent_profile;
    }
}
