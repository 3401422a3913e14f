/*
 * Turns a channel, movie or episode into a stream URL and hands it to one of three places: an
 * outside app through an ACTION_VIEW intent, VideoPlayerActivity inside a PlayerModel extra, or
 * the shared cast session. getItemUrl is the common step, and when it gives null, play and
 * playWithCast stop without doing anything. The cast path reads CastManager.castSession, and the
 * rest keeps no state of its own.
 */
package helpers;

import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.widget.Toast;

import com.purpleplayer.iptv.android.activities.VideoPlayerActivity;
import com.purpleplayer.iptv.android.models.BaseModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel;
import com.purpleplayer.iptv.android.models.LiveChannelModel247;
import com.purpleplayer.iptv.android.models.PlayerModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.models.SeriesInfoModel;
import com.purpleplayer.iptv.android.models.VodModel;

import player.CastManager;
import player.PlayerConstants;

/** Builds stream URLs and starts playback: in the app's player, in another app, or on cast. */
public class PlayerLauncher {

    /**
     * Reads the package info with no flags; a NameNotFoundException means the package is not
     * installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** &lt;domain_url&gt;/&lt;type&gt;/&lt;username&gt;/&lt;password&gt;/&lt;streamId&gt;.&lt;ext&gt; */
    public static String buildStreamUrl(Context context, ConnectionInfoModel connection, String type, String streamId, String ext) {
        return connection.getDomain_url() + "/" + type + "/" + connection.getUsername() + "/"
                + connection.getPassword() + "/" + streamId + "." + ext;
    }

    /** The stream URL of a channel, movie or episode; a stream id that is a URL is used as it is. */
    public static String getItemUrl(Context context, ConnectionInfoModel connection, BaseModel item) {
        String streamId;
        String type;
        String ext;
        if (item instanceof LiveChannelModel) {
            streamId = ((LiveChannelModel) item).getStream_id();
            // A 24/7 channel gets the 247 path only if it also passes the LiveChannelModel check;
            // live streams always end in m3u8.
            type = item instanceof LiveChannelModel247 ? "247" : "live";
            ext = "m3u8";
        } else if (item instanceof VodModel) {
            streamId = ((VodModel) item).getStream_id();
            type = "movie";
            ext = ((VodModel) item).getContainer_extension();
        } else if (item instanceof SeriesInfoModel.Episodes) {
            streamId = ((SeriesInfoModel.Episodes) item).getId();
            type = "series";
            ext = ((SeriesInfoModel.Episodes) item).getContainer_extension();
        } else {
            // Other models have no URL, so playWithCast does nothing for them, and neither does
            // play when it is given no url.
            return null;
        }
        // A stream id that contains http anywhere is taken as a full address and returned as it
        // is, even when connection is null.
        if (streamId != null && streamId.contains("http")) return streamId;
        if (connection == null) return null;
        // A null movie or episode extension falls back to mp4.
        return buildStreamUrl(context, connection, type, streamId, ext == null ? "mp4" : ext);
    }

    /**
     * Gives the title for the player and for cast; episodes use getTitle, and unknown models give
     * an empty string rather than null.
     */
    private static String getItemName(BaseModel item) {
        if (item instanceof LiveChannelModel) return ((LiveChannelModel) item).getName();
        if (item instanceof VodModel) return ((VodModel) item).getName();
        if (item instanceof SeriesInfoModel.Episodes) return ((SeriesInfoModel.Episodes) item).getTitle();
        return "";
    }

    /** Sends the item to the connected cast device. */
    public static void playWithCast(Context context, ConnectionInfoModel connection, BaseModel item) {
        String url = getItemUrl(context, connection, item);
        // Nothing is sent when no device is connected or the item has no URL.
        if (CastManager.castSession == null || url == null) return;
        CastManager.castSession.load(url, getItemName(item));
    }

    /** True when the remote config says to read the provider info of the parent profile. */
    public static boolean usesParentProfile(RemoteConfigModel remoteConfig) {
        return remoteConfig != null && remoteConfig.isUse_parent_profile();
    }

    /** Opens the URL in the app with the given package. */
    public static void launchExternalPlayer(Context context, String packageName, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // setPackage limits the intent to that one app, so a missing app throws
        // ActivityNotFoundException, which the toast reports, instead of a chooser opening.
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, packageName + " is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Plays the item: with an app package (a name with a dot that is not a built-in player) in
     * that app, otherwise in the app's player. url overrides the item's stream URL when not null;
     * resume is passed on to the player.
     */
    public static void play(Context context, ConnectionInfoModel connection, BaseModel item, String playerPackage,
                            String url, boolean resume) {
        // An explicit url wins, so an item of any type can be played this way.
        String mediaUrl = url != null ? url : getItemUrl(context, connection, item);
        if (mediaUrl == null) return;
        // The value counts as a package only when it has a dot and is none of the four labels;
        // null and dot-free values stay in the app. Example: x.y goes to launchExternalPlayer,
        // while VLC Player opens VideoPlayerActivity.
        boolean builtIn = playerPackage == null || !playerPackage.contains(".")
                || playerPackage.equals(PlayerConstants.PLAYER_INTERNAL) || playerPackage.equals(PlayerConstants.PLAYER_EXO)
                || playerPackage.equals(PlayerConstants.PLAYER_VLC) || playerPackage.equals(PlayerConstants.DEFAULT_PLAYER);
        if (!builtIn) {
            launchExternalPlayer(context, playerPackage, mediaUrl);
            return;
        }
        PlayerModel playerModel = new PlayerModel();
        playerModel.setMedia_name(getItemName(item));
        playerModel.setMedia_url(mediaUrl);
        // The label travels in setWhat; null or empty becomes Internal Player.
        playerModel.setWhat(playerPackage == null || playerPackage.isEmpty() ? PlayerConstants.PLAYER_INTERNAL : playerPackage);
        // Only live channels pass a user agent on to the player.
        if (item instanceof LiveChannelModel) playerModel.setUser_agent(((LiveChannelModel) item).getUser_agent());
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("player_model", playerModel);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("resume", resume);
        context.startActivity(intent);
    }

    /**
     * A missing UI mode service counts as not a TV.
     */
    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
