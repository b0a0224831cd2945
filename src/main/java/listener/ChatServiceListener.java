/*
 * Receives a chat room's messages and its joining and leaving members, as ZIM message and
 * user-info lists.
 */
package listener;

import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMUserInfo;
import java.util.ArrayList;

public interface ChatServiceListener {
    void onReceiveRoomMessage(ArrayList<ZIMMessage> messageList);

    void onRoomMemberJoined(ArrayList<ZIMUserInfo> memberList);

    void onRoomMemberLeft(ArrayList<ZIMUserInfo> memberList);
}
