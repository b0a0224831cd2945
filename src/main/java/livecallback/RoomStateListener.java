/*
 * Called when a room is opened and when it is closed.
 */
package livecallback;

public interface RoomStateListener {
    void onRoomOpened();

    void onRoomClosed();
}
