/*
 * Delivers an error code together with the room's OnlineInfo.
 */
package com.welvavan.android.live.protocol;

import com.welvavan.android.live.model.OnlineInfo;

public interface OnlineInfoCallback {
    void onOnlineInfo(int errorCode, OnlineInfo info);
}
