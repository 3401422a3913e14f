/*
 * Static, stateless helpers shared by the screens. Each call builds what it needs, such as a fresh
 * SimpleDateFormat, so nothing carries over between calls.
 */
package com.purpleplayer.iptv.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.purpleplayer.iptv.android.models.RemoteConfigModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Small helpers shared by the screens. */
public class UtilMethods {

    public static void logDebug(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it is logged.
        Log.d(tag, String.valueOf(msg));
    }

    /** The provider's time-shift start format, "yyyy-MM-dd:HH-mm", in the given time zone. */
    public static String formatDateTime(long millis, String timezone) {
        // A new format is made on each call because SimpleDateFormat is not thread-safe. For
        // example, 0 ms with zone UTC gives 1970-01-01:00-00.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        // An unknown zone id makes TimeZone.getTimeZone return GMT.
        if (timezone != null && !timezone.isEmpty()) format.setTimeZone(TimeZone.getTimeZone(timezone));
        return format.format(new Date(millis));
    }

    public static boolean isChannelReportingEnabled(RemoteConfigModel remoteConfig) {
        return remoteConfig != null && "true".equalsIgnoreCase(remoteConfig.getChannel_reporting());
    }

    public static int dpToPx(int dp) {
        // Scales by the system display density; for example, 10 dp at density 1.5 gives 15 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isPinSet(String pin) {
        return pin != null && !pin.isEmpty();
    }

    /** An epoch-seconds date as "dd-MMM-yyyy HH:mm:ss"; any other text is returned as it is. */
    public static String normalizeDate(String date) {
        if (date == null) return "";
        try {
            long seconds = Long.parseLong(date.trim());
            // Seconds times 1000 gives the milliseconds that Date needs. Surrounding spaces are
            // trimmed first, and text that is not a whole number goes to the catch.
            return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            return date;
        }
    }
}
