/*
 * Immutable event carrying the focused row's position and its channel; both fields are final and
 * set once.
 */
package events;

import com.purpleplayer.iptv.android.models.LiveChannelModel;

/** Posted on EventBus when a channel row gains focus. */
public class ChannelFocusEvent {

    public final int position;
    public final LiveChannelModel channel;

    public ChannelFocusEvent(int position, LiveChannelModel channel) {
        this.position = position;
        this.channel = channel;
    }
}
