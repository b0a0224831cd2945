/*
 * Hands over a token string once one is obtained.
 */
package com.welvavan.android.live.protocol;

public interface TokenCallback {
    void onToken(String token);
}
