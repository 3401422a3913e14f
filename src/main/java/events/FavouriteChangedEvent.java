package events;

/** Posted on EventBus after a favourite was added or removed. */
public class FavouriteChangedEvent {
}
