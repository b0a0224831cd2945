package com.welvavan.android.live.protocol;

/**
 * A room request's result code (0 = success); onSuccess/onFailure take the code apart for those
 * who want it so.
 */
public interface ResultCallback {
    void onResult(int code);

    default void onSuccess() {
    }

    default void onFailure(int code) {
    }
}
