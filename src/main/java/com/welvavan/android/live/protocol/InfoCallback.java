/*
 * Takes ApiClient.requestInfo's answer: the numeric code, the message and the decoded data.
 */
package com.welvavan.android.live.protocol;

public interface InfoCallback<T> {
    void onResponse(int code, String msg, T info);
}
