// Stand-in for ZEGO ZIM (im.zego.zim), a native cloud chat SDK no registry here serves.
package im.zego.zim.enums;

public enum ZIMConnectionEvent {
    SUCCESS, ACTIVE_LOGIN, LOGIN_TIMEOUT, INTERRUPTED, KICKED_OUT
}
