// Stand-in for ZEGO ZIM (im.zego.zim), a native cloud chat SDK no registry here serves.
package im.zego.zim.entity;


public class ZIMTextMessage extends ZIMMessage {
    public String message;

    public ZIMTextMessage() {
    }

    public ZIMTextMessage(String message) {
        this.message = message;
    }
}
