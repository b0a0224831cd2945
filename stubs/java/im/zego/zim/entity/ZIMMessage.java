// Stand-in for ZEGO ZIM (im.zego.zim), a native cloud chat SDK no registry here serves.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageSentStatus;

public class ZIMMessage {
    public long messageID;
    public String senderUserID;
    public String conversationID;
    public ZIMConversationType conversationType;
    public ZIMMessageSentStatus sentStatus;
    public long timestamp;
}
