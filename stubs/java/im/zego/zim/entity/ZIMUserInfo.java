// Stand-in for ZEGO ZIM (im.zego.zim), a native cloud chat SDK no registry here serves.
package im.zego.zim.entity;


public class ZIMUserInfo {
    public String userID;
    public String userName;
}
