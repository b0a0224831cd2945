// Stand-in for ZEGO ZIM (im.zego.zim), a native cloud chat SDK no registry here serves.
package im.zego.zim.entity;


public class ZIMAppConfig {
    public long appID;
    public String appSign;
}
