/*
 * Connection state changes of a room, each with an error code and room ID.
 */
package rtc;

public interface ConnectionListener {
    void onConnected(int errorCode, String roomID);

    void onDisconnected(int errorCode, String roomID);

    void onConnecting(int errorCode, String roomID);
}
