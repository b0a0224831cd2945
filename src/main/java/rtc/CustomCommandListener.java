/*
 * Delivers custom commands and broadcast messages, each with its sender's ID and name, the content
 * and the room.
 */
package rtc;

public interface CustomCommandListener {
    void onCustomCommand(String fromUserID, String fromUserName, String content, String roomID);

    void onBroadcastMessage(String fromUserID, String fromUserName, String content, String roomID);
}
