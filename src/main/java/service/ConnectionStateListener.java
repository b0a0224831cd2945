/*
 * Receives each change of the ZIM chat connection state.
 */
package service;

import im.zego.zim.enums.ZIMConnectionState;

public interface ConnectionStateListener {
    void onConnectionStateChanged(ZIMConnectionState state);
}
