/*
 * Callbacks for a chat room's connection state, a kick-out and a missing room.
 */
package listener;

public interface ChatRoomStateListener {
    void onKickedOut();

    void onRoomNotExist();

    void onConnecting();

    void onConnected();

    void onDisconnected();
}
