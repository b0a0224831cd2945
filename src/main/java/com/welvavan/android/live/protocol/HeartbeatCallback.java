/*
 * Delivers a heartbeat's error code and the server's HeartbeatRespInfo reply.
 */
package com.welvavan.android.live.protocol;

import com.welvavan.android.live.model.HeartbeatRespInfo;

public interface HeartbeatCallback {
    void onResult(int errorCode, HeartbeatRespInfo info);
}
