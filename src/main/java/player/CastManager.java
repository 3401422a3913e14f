package player;

/** The cast session and the package names of the plugins the app reaches by intent. */
public class CastManager {

    /** The connected cast device, or null when nothing is connected. */
    public static CastSession castSession;

    /** Package of the recording plugin; also matched as a substring of share targets. */
    public static final String RECORDING_PLUGIN_PACKAGE = "com.purpleplayer.recordingplugin";

    /** Package of the MX plugin that plays catch-up streams. */
    public static final String MX_PLUGIN_PACKAGE = "com.purpleplayer.mxplugin";
}
