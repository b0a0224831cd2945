// Stand-in for ZEGO ZIM (im.zego.zim), a native cloud chat SDK no registry here serves.
package im.zego.zim.enums;

public enum ZIMErrorCode {
    SUCCESS(0), FAILED(1), NETWORK_ERROR(6000002), USER_IS_NOT_LOGGED(6000121), USER_IS_NOT_IN_THE_ROOM(6000322);

    private final int value;

    ZIMErrorCode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
