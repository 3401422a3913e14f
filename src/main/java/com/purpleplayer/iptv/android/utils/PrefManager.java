/*
 * Wraps one private SharedPreferences file, opened when the instance is built, with a typed getter
 * or setter per key. A missing key never fails: each getter returns its own default, such as a
 * path under the storage root, the internal player label, sort type 2 or an empty PIN. Setters
 * write with apply, so later reads see the change at once while the disk write happens in the
 * background.
 */
package com.purpleplayer.iptv.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.phoenix.purplev13.R;

import java.util.HashSet;
import java.util.Set;

import player.PlayerConstants;

/** The app's preferences over SharedPreferences. */
public class PrefManager {

    private static final String PREFS = "purple_prefs";
    private static final String RECORDING_NAMES = "recording_names";
    private static final String RECORDING_PATH = "recording_path";
    private static final String EXTERNAL_URL = "external_url";
    private static final String DEFAULT_PLAYER_PACKAGE = "default_player_package";
    private static final String PREFERRED_PLAYER = "preferred_player";
    private static final String MX_ALERT_DISMISSED = "mx_alert_dismissed";
    private static final String DEFAULT_MOVIE_PLAYER = "default_movie_player";
    private static final String DEFAULT_SERIES_PLAYER = "default_series_player";
    private static final String MOVIE_SORT_TYPE = "movie_sort_type";
    private static final String SERIES_SORT_TYPE = "series_sort_type";
    private static final String PARENTAL_PIN = "parental_pin";

    private final Context context;
    private final SharedPreferences prefs;

    public PrefManager(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file to this app. Every PrefManager opened with the same file
        // name shares one store, so a value set through one instance is seen by another.
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Names of the channels being recorded. */
    public Set<String> getRecordingNames() {
        // Copied into a new HashSet because the set returned by getStringSet must not be modified;
        // addRecordingName then edits this copy.
        return new HashSet<>(prefs.getStringSet(RECORDING_NAMES, new HashSet<String>()));
    }

    public void addRecordingName(String name) {
        Set<String> names = getRecordingNames();
        names.add(name);
        // Writing back a new set object makes the change stick. Adding a name that is already
        // present changes nothing, since it is a Set.
        prefs.edit().putStringSet(RECORDING_NAMES, names).apply();
    }

    public String getRecordingPath() {
        // With no saved path, the default is the external storage root plus the defaultrecordpath
        // string, and it is built again on every call.
        return prefs.getString(RECORDING_PATH, Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + context.getString(R.string.defaultrecordpath));
    }

    public void setRecordingPath(String path) {
        prefs.edit().putString(RECORDING_PATH, path).apply();
    }

    /** Tree URI of the storage chosen for recordings, or null when none was chosen. */
    public String getExternalUrl() {
        return prefs.getString(EXTERNAL_URL, null);
    }

    /** Package of the player used by default for live channels; "" for none. */
    public String getDefaultPlayerPackage() {
        return prefs.getString(DEFAULT_PLAYER_PACKAGE, "");
    }

    /** The player chosen in the settings: a built-in label or an app package. */
    public String getPreferredPlayer() {
        return prefs.getString(PREFERRED_PLAYER, PlayerConstants.PLAYER_INTERNAL);
    }

    public boolean isMxAlertDismissed() {
        return prefs.getBoolean(MX_ALERT_DISMISSED, false);
    }

    public void setMxAlertDismissed(boolean dismissed) {
        prefs.edit().putBoolean(MX_ALERT_DISMISSED, dismissed).apply();
    }

    public String getDefaultMoviePlayer() {
        return prefs.getString(DEFAULT_MOVIE_PLAYER, "");
    }

    /** The default player of series episodes. */
    public String getDefaultSeriesPlayer() {
        return prefs.getString(DEFAULT_SERIES_PLAYER, "");
    }

    /** 1 = by number, 2 = by date added, 3 = A-Z, 4 = Z-A. */
    public int getMovieSortType() {
        // Defaults to 2 when nothing has been saved.
        return prefs.getInt(MOVIE_SORT_TYPE, 2);
    }

    public int getSeriesSortType() {
        return prefs.getInt(SERIES_SORT_TYPE, 2);
    }

    public String getParentalPin() {
        return prefs.getString(PARENTAL_PIN, "");
    }
}
