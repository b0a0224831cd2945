/*
 * Takes ApiClient.requestData's answer: tag "00000" on success, the message and the wrapped data.
 */
package com.welvavan.android.live.protocol;

import com.welvavan.base.http.mode.BaseDataResponse;

public interface DataResponseCallback<T> {
    void onResponse(String tag, String msg, BaseDataResponse<T> response);
}
