// Stand-in for ZEGO Express (im.zego.zegoexpress), a native cloud live-video SDK no registry here serves:
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED, CONNECTING, CONNECTED
}
