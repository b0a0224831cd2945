/*
 * Delivers the whole stateful list, not split, with its error code.
 */
package com.welvavan.android.live.protocol;

import com.welvavan.android.live.model.StatefulListInfo;

public interface StatefulListCallback2 {
    void onResult(int errorCode, StatefulListInfo info);
}
