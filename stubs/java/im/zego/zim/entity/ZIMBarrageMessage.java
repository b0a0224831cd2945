// Stand-in for ZEGO ZIM (im.zego.zim), a native cloud chat SDK no registry here serves.
package im.zego.zim.entity;


public class ZIMBarrageMessage extends ZIMMessage {
    public String message;

    public ZIMBarrageMessage() {
    }

    public ZIMBarrageMessage(String message) {
        this.message = message;
    }
}
