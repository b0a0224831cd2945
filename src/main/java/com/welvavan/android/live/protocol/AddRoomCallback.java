/*
 * Hands back the result code and RoomInfo of an add-room request.
 */
package com.welvavan.android.live.protocol;

import com.welvavan.android.live.entity.RoomInfo;

public interface AddRoomCallback {
    void onAddRoom(String code, RoomInfo roomInfo);
}
