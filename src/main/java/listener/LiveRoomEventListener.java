package listener;

import livecallback.RoomStateListener;

/**
 * The room screen's side of the live state: opened, closed (RoomStateListener), ended, seat list changed.
 */
public interface LiveRoomEventListener extends RoomStateListener {
    @Override
    default void onRoomOpened() {
    }

    void onStatefulListChanged();

    void onEnded();
}
