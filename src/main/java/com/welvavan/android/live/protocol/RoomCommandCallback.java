/*
 * Splits ResultCallback's code into onSuccess for 0 and onError for any other code, so
 * implementers write only those two methods.
 */
package com.welvavan.android.live.protocol;

public interface RoomCommandCallback extends ResultCallback {
    void onSuccess();

    void onError(int errorCode);

    @Override
    default void onResult(int code) {
        if (code == 0) {
            onSuccess();
        } else {
            onError(code);
        }
    }

    @Override
    default void onFailure(int code) {
        onError(code);
    }
}
