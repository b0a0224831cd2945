// Stand-in for ZEGO ZIM (im.zego.zim), a native cloud chat SDK no registry here serves.
package im.zego.zim.enums;

public enum ZIMRoomEvent {
    SUCCESS, NETWORK_INTERRUPTED, NETWORK_DISCONNECTED, ROOM_NOT_EXIST, ACTIVE_CREATE, CREATE_FAILED, ACTIVE_ENTER, ENTER_FAILED, KICKED_OUT
}
