/*
 * Delivers the room login's error code and the full room info.
 */
package com.welvavan.android.live.protocol;

import com.welvavan.android.live.model.RoomFullInfo;

public interface RoomLoginCallback {
    void onLogin(int errorCode, RoomFullInfo info);
}
