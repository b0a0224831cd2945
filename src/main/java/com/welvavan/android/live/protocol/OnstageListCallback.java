/*
 * Delivers an error code together with the room's OnstageListInfo.
 */
package com.welvavan.android.live.protocol;

import com.welvavan.android.live.model.OnstageListInfo;

public interface OnstageListCallback {
    void onResult(int errorCode, OnstageListInfo info);
}
