package player;

/**
 * Stand-in for the cast device behind CastManager.castSession: no cast receiver exists here, so
 * this session only keeps what it was asked to play.
 */
public class CastSession {

    public String mediaUrl;
    public String title;

    public void load(String mediaUrl, String title) {
        this.mediaUrl = mediaUrl;
        this.title = title;
    }
}
