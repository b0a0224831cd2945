/*
 * Receives the error code that the room login reports.
 */
package rtc;

public interface RtcCallback {
    void onRTCCallback(int errorCode);
}
