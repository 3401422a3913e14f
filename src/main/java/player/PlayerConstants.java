/*
 * PlayerLauncher.play treats these four labels as built-in players, and since none of them has a
 * dot, none is taken for a package name.
 */
package player;

/** Labels of the built-in players and the request name of the plugin settings screen. */
public class PlayerConstants {

    public static final String PLAYER_INTERNAL = "Internal Player";
    public static final String PLAYER_EXO = "Exo Player";
    public static final String PLAYER_VLC = "VLC Player";
    public static final String DEFAULT_PLAYER = "Default Player";

    public static final String PLUGIN_SETTINGS_REQUEST = "plugin_settings";
}
