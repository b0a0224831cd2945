// Stand-in for ZEGO ZIM (im.zego.zim), a native cloud chat SDK no registry here serves.
package im.zego.zim.enums;

public enum ZIMConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING
}
